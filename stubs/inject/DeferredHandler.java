// Stand-in for Firebase components' Deferred.DeferredHandler: told the provider once it is there.
package inject;

public interface DeferredHandler {
    void handle(Provider provider);
}
