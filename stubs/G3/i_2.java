// Stand-in for Play Core's service client (the connection to the Play Store app): the lock, the
// pending task sources, the request counter, its logger and its handler.
package G3;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class i_2 {
    public final Object f = new Object();
    public final Set<Object> e = new HashSet<>();
    public final AtomicInteger k = new AtomicInteger();
    public final d1.a_2 b = new d1.a_2("ReviewService");

    public Handler a() { return new Handler(Looper.getMainLooper()); }
}
