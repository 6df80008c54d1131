/*
 * Runnable whose run reads one static field, chosen by type, into a local and does nothing more
 * with it; InterstitialCallbacks posts it with type 0 three seconds after an ad error.
 */
package app.ui2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import app.core.InstanceHolder;

public final class DeferredRunnable implements Runnable
{
    public final int type;

    public DeferredRunnable(int type)
    {
        this.type = type;
    }

    @Override
    public final void run()
    {
        switch (this.type)
        {
            default:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;

            case 0:
                InstanceHolder holder = InterstitialAdManager.lazyLogger;
                break;
        }
    }
}
