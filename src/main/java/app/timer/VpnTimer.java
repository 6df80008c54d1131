package app.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A countdown of the connection's time, in the manner of Android's CountDownTimer, with its state
 * open to the code that restarts it: the deadline is stopTime, a tick comes every interval.
 */
public abstract class VpnTimer {
    public long duration;
    public final long interval = 1000L;
    public long stopTime;
    public boolean cancelled;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (VpnTimer.this) {
                if (cancelled) {
                    return;
                }
                long left = stopTime - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    onFinish();
                } else {
                    onTick(left);
                    sendMessageDelayed(obtainMessage(1), Math.min(left, interval));
                }
            }
        }
    };

    public abstract void onTick(long millisLeft);

    public abstract void onFinish();
}
