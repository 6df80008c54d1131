// Stand-in name: E5.l_2.j is a minified spelling of AndroidX's lifecycleScope.
package E5;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class l_2 {
    public static LifecycleCoroutineScope j(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }
}
