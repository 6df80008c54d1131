// Stand-in for AndroidX's view model factories that R8 merged into one class, picked by kind:
// 0 makes the saved-state handles' view model.
package app.factory;

import androidx.lifecycle.V_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (kind == 0) {
            return (T) new V_2();
        }
        throw new IllegalArgumentException("unknown model kind " + kind);
    }
}
