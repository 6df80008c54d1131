// Stand-in name: x5.f_2 is a minified spelling of Kotlin's Intrinsics and of kotlinx.coroutines'
// launch and withContext; each member hands on to the served one.
package x5;

import app.support.RuntimeSupport;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class f_2 {
    public static boolean b(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void h(Object value, String message) { Intrinsics.checkNotNull(value, message); }

    public static void i(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void j(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    /** launch; `defaults` 2 leaves the start at its default. */
    public static Job q(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) { return RuntimeSupport.launchJob(scope, context, block, defaults); }

    public static Object B(Continuation continuation, CoroutineContext context, Function2 block) { return BuildersKt.withContext(context, block, continuation); }
}
