// Stand-in for Material components' snackbar (x3.*): the manager's record of a bar and its timeout.
package x3;

import java.lang.ref.WeakReference;

public final class m_2 {
    public final WeakReference<g_2> a;
    public int b;

    public m_2(int duration, g_2 callback) {
        this.a = new WeakReference<>(callback);
        this.b = duration;
    }
}
