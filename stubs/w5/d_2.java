// Stand-in name: w5.d_2.F is a minified spelling of Kotlin's throwOnFailure.
package w5;

import kotlin.ResultKt;

public final class d_2 {
    public static void F(Object result) { ResultKt.throwOnFailure(result); }
}
