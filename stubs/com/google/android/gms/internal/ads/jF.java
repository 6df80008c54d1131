// Stand-in name: jF.f is Play services' Tasks.forException (merged into this class by R8): a task
// already failed with the exception.
package com.google.android.gms.internal.ads;

public final class jF {
    public static a3.o_2 f(Exception exception) {
        a3.o_2 task = new a3.o_2();
        task.fail(exception);
        return task;
    }
}
