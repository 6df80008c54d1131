// Stand-in for a dependency-injection wrapper of the application context.
package di;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
