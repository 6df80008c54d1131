/*
 * Abstract Service base that exposes a static SERVICE_FLAGS constant, assigned 0.
 */
package app.runtime;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int SERVICE_FLAGS;

    static {
        SERVICE_FLAGS = 0;
    }
}
