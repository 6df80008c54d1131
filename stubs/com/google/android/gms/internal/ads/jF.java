// Stand-in name: jF.f is Play services' Tasks.forException and, as g,
// Tasks.forResult (merged into this class by R8): a task already failed or done.
package com.google.android.gms.internal.ads;

public final class jF {
    public static a3.o_2 f(Exception exception) {
        a3.o_2 task = new a3.o_2();
        task.fail(exception);
        return task;
    }

    public static a3.o_2 g(Object result) {
        a3.o_2 task = new a3.o_2();
        task.succeed(result);
        return task;
    }
}
