// Stand-in name: Memoizer.wrap is another spelling of Dagger's DoubleCheck.provider (a provider that
// asks its source once and keeps the value); it hands on to the served one.
package inject;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class Memoizer {
    public static Provider wrap(Provider source) { return DoubleCheck.provider(source); }
}
