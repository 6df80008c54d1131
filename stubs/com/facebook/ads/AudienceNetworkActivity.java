// Stand-in for Audience Network's ad activity: each call goes to its API (the default one when the
// SDK is not loaded), which comes back through the access$ methods to the Activity's own.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import app.core.ActivityWrapper;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Each lifecycle, touch, back-press, result and dump call goes to api, and the static access$
 * methods let api reach the Activity's own super versions, so api decides whether and when the
 * framework's default runs; finish hands over a fixed reason of 0.
 */
public class AudienceNetworkActivity extends Activity {
    public final AudienceNetworkActivityApi api = new ActivityWrapper(0, this);

    @Override protected void onCreate(Bundle bundle) { api.onCreate(bundle); }
    @Override protected void onStart() { api.onStart(); }
    @Override protected void onResume() { api.onResume(); }
    @Override protected void onPause() { api.onPause(); }
    @Override protected void onStop() { api.onStop(); }
    @Override protected void onDestroy() { api.onDestroy(); }
    @Override protected void onSaveInstanceState(Bundle bundle) { api.onSaveInstanceState(bundle); }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) { api.onActivityResult(requestCode, resultCode, data); }
    @Override public void onBackPressed() { api.onBackPressed(); }
    @Override public void onConfigurationChanged(Configuration configuration) { api.onConfigurationChanged(configuration); }
    @Override public boolean onTouchEvent(MotionEvent event) { return api.onTouchEvent(event); }
    @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { api.dump(prefix, fd, writer, args); }
    @Override public void finish() { api.finish(0); }

    public static void access$001(AudienceNetworkActivity activity, Bundle bundle) { activity.superOnCreate(bundle); }
    public static void access$101(AudienceNetworkActivity activity) { activity.superOnStart(); }
    public static void access$201(AudienceNetworkActivity activity) { activity.superOnPause(); }
    public static void access$301(AudienceNetworkActivity activity) { activity.superOnResume(); }
    public static void access$401(AudienceNetworkActivity activity) { activity.superOnStop(); }
    public static void access$501(AudienceNetworkActivity activity, Bundle bundle) { activity.superOnSaveInstanceState(bundle); }
    public static void access$601(AudienceNetworkActivity activity) { activity.superFinish(); }
    public static void access$701(AudienceNetworkActivity activity) { activity.superOnDestroy(); }
    public static void access$801(AudienceNetworkActivity activity) { activity.superOnBackPressed(); }
    public static void access$901(AudienceNetworkActivity activity, Configuration configuration) { activity.superOnConfigurationChanged(configuration); }
    public static boolean access$1001(AudienceNetworkActivity activity, MotionEvent event) { return activity.superOnTouchEvent(event); }
    public static void access$1101(AudienceNetworkActivity activity, int requestCode, int resultCode, Intent data) { activity.superOnActivityResult(requestCode, resultCode, data); }
    public static void access$1201(AudienceNetworkActivity activity, String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { activity.superDump(prefix, fd, writer, args); }

    private void superOnCreate(Bundle bundle) { super.onCreate(bundle); }
    private void superOnStart() { super.onStart(); }
    private void superOnPause() { super.onPause(); }
    private void superOnResume() { super.onResume(); }
    private void superOnStop() { super.onStop(); }
    private void superOnSaveInstanceState(Bundle bundle) { super.onSaveInstanceState(bundle); }
    private void superFinish() { super.finish(); }
    private void superOnDestroy() { super.onDestroy(); }
    private void superOnBackPressed() { super.onBackPressed(); }
    private void superOnConfigurationChanged(Configuration configuration) { super.onConfigurationChanged(configuration); }
    private boolean superOnTouchEvent(MotionEvent event) { return super.onTouchEvent(event); }
    private void superOnActivityResult(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data); }
    private void superDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { super.dump(prefix, fd, writer, args); }
}
