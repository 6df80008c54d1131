// Stand-in for Material's alert-dialog builder (merged into this class by R8; Material is not
// used): each member hands on to AppCompat's AlertDialog.Builder.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class au extends AlertDialog.Builder {
    public au(Context context) { super(context); }

    public au r(int title) { setTitle(title); return this; }

    public au o(int message) { setMessage(message); return this; }

    public au m() { setCancelable(false); return this; }

    public au q(int text, DialogInterface.OnClickListener listener) { setPositiveButton(text, listener); return this; }

    public au p(DialogInterface.OnClickListener listener) { setNegativeButton(android.R.string.cancel, listener); return this; }

    public AlertDialog s() { return show(); }
}
