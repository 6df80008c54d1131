// Stand-in for Firebase analytics' install-referrer receiver step (R8-merged): it keeps the last intent handed on.
package com.google.android.gms.internal.measurement;

import android.content.Intent;

public final class f0_2 {
    public static volatile Intent last;

    public static void a(Intent intent) { last = intent; }
}
