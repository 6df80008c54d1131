// Stand-in name: RuntimeSupport is another spelling of Kotlin's Intrinsics and of kotlinx.coroutines'
// launch; each member hands on to the served one.
package app.support;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class RuntimeSupport {
    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    /** launch; where `defaults` has bit 1 set the context, and where it has bit 2 set the start, are left at their defaults. */
    public static Job launchJob(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) { return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block); }
}
