// Stand-in for Play services' TaskExecutors (not served): `a` is MAIN_THREAD, running on the main looper.
package a3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class i_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
