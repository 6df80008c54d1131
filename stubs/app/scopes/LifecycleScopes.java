// Stand-in name: LifecycleScopes is another spelling of AndroidX's lifecycleScope.
package app.scopes;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class LifecycleScopes {
    public static LifecycleCoroutineScope of(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }
}
