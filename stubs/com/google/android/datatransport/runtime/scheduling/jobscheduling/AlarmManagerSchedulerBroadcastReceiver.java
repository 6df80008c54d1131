// Stand-in for Google's datatransport AlarmManagerSchedulerBroadcastReceiver: a receiver whose alarms do nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static final int a = 0;

    @Override
    public void onReceive(Context context, Intent intent) { }
}
