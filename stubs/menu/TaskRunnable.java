// Stand-in for the measurement SDK's posted task (R8 merged several; mode 13 is the bridge's
// event): records the event through the bridge's service.
package menu;

import analytics.AnalyticsBridge;
import android.os.Bundle;
import app.core.ActivityWrapper;

public final class TaskRunnable implements Runnable {
    private final Object owner;
    private final Object first;
    private final Object second;
    private final Object third;
    private final int mode;

    public TaskRunnable(Object owner, Object first, Object second, Object third, int mode) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 13) {
            AnalyticsBridge bridge = (AnalyticsBridge) ((ActivityWrapper) owner).target;
            bridge.service.recorder.record((String) first, (String) second, (Bundle) third, true, true, System.currentTimeMillis());
        }
    }
}
