// Stand-in for Audience Network's activity API: the activity hands each call to it.
package com.facebook.ads.internal.api;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The calls an ad activity hands over; finish also carries an int reason.
 */
public interface AudienceNetworkActivityApi {
    void onCreate(Bundle bundle);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onSaveInstanceState(Bundle bundle);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onBackPressed();
    void onConfigurationChanged(Configuration configuration);
    boolean onTouchEvent(MotionEvent event);
    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
    void finish(int reason);
}
