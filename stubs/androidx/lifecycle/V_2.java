// Stand-in name: androidx.lifecycle.V_2 is AndroidX's view model of saved-state handles
// (SavedStateHandlesVM, newer than the served lifecycle 2.3.1): the handles by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class V_2 extends ViewModel {
    public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
