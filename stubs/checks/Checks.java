// Stand-in name: checks.Checks is another spelling of Kotlin's Intrinsics and of kotlinx.coroutines'
// launch; each member hands on to the served one.
package checks;

import app.support.RuntimeSupport;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class Checks {
    public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }

    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    /** launch; bit 1 of `defaults` leaves the context at its default, bit 2 the start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) { return RuntimeSupport.launchJob(scope, context, block, defaults); }
}
