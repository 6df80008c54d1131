// Stand-in for Firebase components' LazySet: providers wait until the values exist.
package components;

import inject.Provider;

import java.util.HashSet;
import java.util.Set;

public final class LazySet {
    public Set<Object> values;
    public final Set<Provider> pendingProviders = new HashSet<>();
}
