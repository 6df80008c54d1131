// Stand-in name: ModelProvider is another spelling of AndroidX's ViewModelProvider; obtain hands on
// to its get.
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ModelProvider {
    private final ViewModelProvider provider;

    public ModelProvider(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) { provider = new ViewModelProvider(owner, factory); }

    public <T extends ViewModel> T obtain(Class<T> modelClass, String key) { return provider.get(key, modelClass); }
}
