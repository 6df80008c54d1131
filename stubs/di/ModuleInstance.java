// Stand-in for a dependency-injection module instance provider: gives the module.
package di;

import app.core.AppModule;
import javax.inject.Provider;

public final class ModuleInstance implements Provider {
    public final AppModule module;

    public ModuleInstance(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module;
    }
}
