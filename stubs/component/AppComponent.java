// Stand-in for a generated dependency-injection component: its providers.
package component;

import javax.inject.Provider;

public final class AppComponent {
    public AppComponent self;
    public Provider moduleProvider;
    public Provider contextProvider;
    public Provider combinedProvider;
    public Provider derivedProvider;
    public Provider mainProvider;
    public Provider outputProvider;
}
