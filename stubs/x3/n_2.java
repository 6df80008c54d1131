// Stand-in for Material components' snackbar (x3.*): the manager that shows one bar at a time
// (c the current, d the next) and dismisses it when its timeout ends.
package x3;

import android.os.Handler;
import android.os.Looper;

public final class n_2 {
    private static n_2 instance;
    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        timeout((m_2) message.obj);
        return true;
    });
    public m_2 c;
    public m_2 d;

    public static n_2 b() {
        if (instance == null) {
            instance = new n_2();
        }
        return instance;
    }

    /** Whether the callback's bar is the one shown. */
    public boolean c(g_2 callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    /** Dismisses the record's bar with the event; false when its bar is gone. */
    public boolean a(m_2 record, int event) {
        g_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Schedules the end of the record's time on screen (-2: until dismissed). */
    public void f(m_2 record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(android.os.Message.obtain(b, 0, record), millis);
    }

    /** Shows the next bar, if any. */
    public void g() {
        if (d != null) {
            c = d;
            d = null;
            g_2 callback = c.a.get();
            if (callback != null) {
                callback.show();
            } else {
                c = null;
            }
        }
    }

    void dismiss(g_2 callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d != null && d.a.get() == callback) {
                a(d, event);
            }
        }
    }

    void onShown(g_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                f(c);
            }
        }
    }

    void onDismissed(g_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                g();
            } else if (d != null && d.a.get() == callback) {
                d = null;
            }
        }
    }

    private void timeout(m_2 record) {
        synchronized (a) {
            if (c == record || d == record) {
                a(record, 2);
            }
        }
    }
}
