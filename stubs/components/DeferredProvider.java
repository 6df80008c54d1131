// Stand-in for Firebase components' OptionalProvider: empty until provided once, then its handler is told.
package components;

import inject.DeferredHandler;
import inject.Provider;

public final class DeferredProvider {
    public static final Provider EMPTY = () -> null;
    public volatile Provider delegate = EMPTY;
    public DeferredHandler handler;

    public DeferredProvider(DeferredHandler handler) { this.handler = handler; }
}
