// Stand-in for Google ads' ad loader (minified Bc): there is no ad network, so `n` hands the
// request straight back to the callback as loaded.
package com.google.android.gms.internal.ads;

import adrequest.AdKind;
import android.content.Context;
import callbacks.LoadCallback;

public final class Bc {
    public final Context context;
    public final AdKind kind;
    public final Object payload;

    public Bc(Context context, AdKind kind, Object payload, Object extras, int flags) {
        this.context = context;
        this.kind = kind;
        this.payload = payload;
    }

    public void n(LoadCallback callback) {
        callback.onLoaded(this);
    }
}
