/*
 * Wraps one target object whose role is picked by the int mode chosen at construction; each method
 * reads target as the type its role needs. Roles include writing fields to a q2_2 output, holding
 * a ConsentType-to-ConsentSource map with a '1'-prefixed string form, starting analytics sessions
 * on a SessionTracker, forwarding lifecycle calls to an AudienceNetworkActivity, handling drawer
 * selection for a NavigationView, storing window insets, failing queued tasks, post-processing app
 * set ID results and assembling a provider graph. Methods that switch on mode send unlisted modes
 * to a default branch. The others cast target whatever the mode, so each must only be called on a
 * wrapper built for its role.
 */
package app.core;

import adclient.AdConfig;

import adrequest.AdKind;
import adrequest.BannerRequest;

import ads.BannerLoader;

import analytics.AnalyticsBridge;
import analytics.AnalyticsHost;
import analytics.AnalyticsPrefs;
import analytics.AnalyticsService;
import analytics.ConsentSource;
import analytics.ConsentType;
import analytics.EventRecorder;
import analytics.Flags;
import analytics.Logger;
import analytics.SessionTracker;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import appset.AppSetIdClient;

import callbacks.LoadCallback;
import callbacks.PairProvider;
import callbacks.TripleProvider;

import kotlin.jvm.internal.Intrinsics;

import com.dzboot.ovpn.activities.MainActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.Bc;
import com.google.android.gms.internal.ads.H3_2;
import com.google.android.gms.internal.ads.He;
import com.google.android.gms.internal.ads.Ox;
import com.google.android.gms.internal.ads.Q7;
import com.google.android.gms.internal.ads.aB;
import com.google.android.gms.internal.ads.jF;
import com.google.android.gms.internal.ads.q8;
import com.google.android.gms.internal.ads.ue;
import com.google.android.gms.internal.ads.zzaqj;
import com.google.android.gms.internal.measurement.C2_2;
import com.google.android.gms.internal.measurement.N4_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.measurement.q2_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;

import androidx.core.util.ObjectsCompat;

import component.AppComponent;

import connection.ConnectionListener;

import app.databinding.MainBinding;

import di.ContextHolder;
import di.MappedProvider;
import di.ModuleInstance;

import drawer.ItemSelectedListener;

import fragmenthost.FragmentEntry;
import fragmenthost.HostedFragment;

import app.ui.MainFragment;
import app.ui.AllowedAppsFragment;
import app.ui.NotificationsFragment;
import app.ui.SubscriptionFragment;
import app.ui.ServersFragment;
import app.ui.SettingsFragment;
import app.ui.WebDocumentFragment;

import gmsclient.ClientCallbacks;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.WeakHashMap;

import loader.LoaderRegistry;
import loader.UrlLoader;
import loader.UrlLoaderFactory;

import mediation.AdapterFactory;

import memo.UrlCache;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.TaskRunnable;

import metrics.MetricsOwner;

import queue.QueuedTask;
import queue.TaskQueue;

import kotlin.Unit;

import sheet.InsetAwareLayout;

import app.strings.StringDecryptor;

import support.Launcher;

import task.FailureListener;
import a3.o_2;
import task.ResultContinuation;

import timing.TimingCallback;

import app.base.BaseBindingFragment;
import androidx.fragment.app.Fragment;
import base.TitledScreen;

import viewcompat.BannerLoadTask;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ActivityWrapper implements UrlLoaderFactory, FragmentEntry, AudienceNetworkActivityApi, H3_2, Ox, aB, ConnectionListener, FailureListener, ResultContinuation, OnApplyWindowInsetsListener, TimingCallback, MenuBuilder.Callback, Provider {
    /**
     * Selects the role this wrapper plays. Methods that switch on it read target as the matching
     * type. It stays 27 when the no-argument constructor is used, which also leaves target null.
     */
    public int mode = 27;
    /**
     * The single wrapped object; its runtime type depends on mode. For example it is a q2_2 in
     * mode 12, an EnumMap keyed by ConsentType in mode 14 and an AnalyticsHost in mode 15.
     */
    public Object target;

    public ActivityWrapper() {
    }

    /**
     * Every n other than 3 and 14 gets a fresh UrlCache as target, so n = 0 yields a cache-backed
     * wrapper. 3 leaves target null and 14 starts an empty consent map.
     */
    public ActivityWrapper(int n) {
        this.mode = n;
        switch (n) {
            default: {
                this.target = new UrlCache();
                break;
            }
            case 3: {
                this.target = null;
                break;
            }
            case 14: {
                this.target = new EnumMap(ConsentType.class);
            }
        }
    }

    public ActivityWrapper(int n, Object object) {
        this.mode = n;
        this.target = object;
    }

    public ActivityWrapper(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(22, (Object)materialButtonToggleGroup);
    }

    public ActivityWrapper(AnalyticsHost host) {
        this.mode = 15;
        // Kotlin's checkNotNull throws on a null host before mode 15 gets a target.
        Intrinsics.checkNotNull(host);
        this.target = host;
    }

    public ActivityWrapper(q2_2 output) {
        this.mode = 12;
        Charset charset = C2_2.a;
        // Links output back to this wrapper through output.b, which writeMessage and writeGroup
        // later hand to the schema, so nested fields are written through this same wrapper. A null
        // output throws NullPointerException with the message output, and nothing is linked.
        if (output != null) {
            this.target = output;
            output.b = this;
            return;
        }
        throw new NullPointerException("output");
    }

    public ActivityWrapper(EnumMap enumMap) {
        this.mode = 14;
        // Copies into a fresh EnumMap so that later setSource calls on this wrapper leave the
        // caller's map unchanged.
        EnumMap sources = new EnumMap(ConsentType.class);
        this.target = sources;
        sources.putAll(enumMap);
    }

    public ActivityWrapper(SwipeDismissBehavior swipeDismissBehavior) {
        // Only configures the behavior. Both values pass through a clamp to the range 0 to 1,
        // which leaves 0.1 and 0.6 unchanged, and target stays null for mode 26.
        this.mode = 26;
        swipeDismissBehavior.C = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.D = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.A = 0;
    }

    /**
     * Calls Q7.a(context) first, then picks one path. When both flag reads return true, the
     * request goes to a BannerLoadTask on the ue.a executor and the method returns at once.
     * Otherwise a Bc built with the BANNER kind and the request payload runs directly with the
     * callback. The callback is handed to exactly one of the two paths.
     */
    public static void load(Context context, BannerRequest request, LoadCallback callback) {
        AdKind kind = AdKind.BANNER;
        Q7.a(context);
        if ((Boolean)q8.h.m() && (Boolean)AdConfig.instance.settings.read(Q7.K9)) {
            ue.a.execute(new BannerLoadTask(context, request, callback));
            return;
        }
        new Bc(context, kind, request.payload, null, 0).n(callback);
    }

    // Expects '1' followed by one source code per consent type.
    public static ActivityWrapper parse(String string) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        // Input that does not start with '1', or is shorter than the marker plus one code per type,
        // yields an empty consent map rather than an error.
        if (string.length() > ConsentType.values().length && string.charAt(0) == '1') {
            // Index 0 holds the '1' marker, so the first type's code sits at index 1, and
            // characters beyond one per type are ignored. The inner loop keeps the first
            // ConsentSource whose code matches and falls back to UNSET for an unknown character.
            // This is the same layout toString writes in mode 14.
            int index = 1;
            for (ConsentType type : ConsentType.values()) {
                char code = string.charAt(index);
                index++;
                ConsentSource source = ConsentSource.UNSET;
                for (ConsentSource candidate : ConsentSource.values()) {
                    if (candidate.code == code) {
                        source = candidate;
                        break;
                    }
                }
                enumMap.put(type, source);
            }
            return new ActivityWrapper(enumMap);
        }
        return new ActivityWrapper(14);
    }

    /**
     * After F(field, 2), the int that a(schema) computes for the message goes to G, the same call
     * writeUInt32 uses. Only then does the schema emit the message's own fields through output.b,
     * which is this wrapper when it was built from a q2_2.
     */
    public final void writeMessage(int field, j3_2 schema, Object value) {
        q2_2 output = (q2_2)this.target;
        Y2_2 message = (Y2_2)value;
        output.F(field, 2);
        output.G(((h2_2)message).a(schema));
        schema.g(message, output.b);
    }

    /**
     * Must run on the tracker's worker thread and does nothing when the analytics service is
     * disabled. The session id is the start time in whole seconds, so a time of 5,250 ms gives id
     * 5. It is set as the _sid user property and in prefs, startNewSession is cleared, and an _s
     * event carrying _sid is logged at that time. When prefs hold a non-empty referrer, a second
     * _ssr event carries it under _ffr.
     */
    public final void startSession(long time) {
        SessionTracker tracker = (SessionTracker)this.target;
        tracker.assertWorkerThread();
        if (!((AnalyticsService)tracker.service).isEnabled()) {
            return;
        }
        tracker.prefs().lastVisibleTime.set(time);
        // Read only for the debug log line; the session itself is keyed on the caller's time.
        Long elapsedRealtime = SystemClock.elapsedRealtime();
        Logger logger = tracker.logger();
        logger.debug.logValue(elapsedRealtime, "Session started, time");
        long sessionId = time / 1000L;
        Long boxedSessionId = sessionId;
        tracker.eventLogger().setUserProperty("auto", "_sid", boxedSessionId, time);
        tracker.prefs().sessionId.set(sessionId);
        // Clearing the flag stops maybeStartSession from starting the same session again until
        // prefs.shouldStartNewSession reports a new one is due.
        tracker.prefs().startNewSession.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        tracker.eventLogger().logEvent(time, bundle, "auto", "_s");
        String referrer = tracker.prefs().referrer.get();
        if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrer);
            tracker.eventLogger().logEvent(time, referrerBundle, "auto", "_ssr");
        }
    }

    /**
     * writeInt32 and writeEnum hand the value to E, while writeUInt32 passes it to G. All three
     * pair the field with code 0 in F.
     */
    public final void writeInt32(int field, int value) {
        q2_2 output = (q2_2)this.target;
        output.F(field, 0);
        output.E(value);
    }

    /**
     * Code 1 with F, then the value goes to A. writeDouble uses the same pair for its raw bits,
     * and so does the default branch of report.
     */
    public final void writeFixed64(int field, long value) {
        q2_2 output = (q2_2)this.target;
        output.F(field, 1);
        output.A(value);
    }

    /**
     * Code 5 with F, then the value goes to C. writeFloat and writeSFixed32 use the same pairing.
     */
    public final void writeFixed32(int field, int value) {
        q2_2 output = (q2_2)this.target;
        output.F(field, 5);
        output.C(value);
    }

    /**
     * ZigZag maps signed values to non-negative ones so that small magnitudes stay small. Via
     * (value >> 63) ^ (value << 1), -1 becomes 1, 1 becomes 2 and -2 becomes 3.
     */
    public final void writeSInt64(int field, long value) {
        q2_2 output = (q2_2)this.target;
        output.F(field, 0);
        // ZigZag encoding
        output.D(value >> 63 ^ value << 1);
    }

    /**
     * 32-bit form of the same mapping, passed to G. Value -1 gives (-1) ^ (-2) = 1, and value 2
     * gives 0 ^ 4 = 4.
     */
    public final void writeSInt32(int field, int value) {
        q2_2 output = (q2_2)this.target;
        output.F(field, 0);
        // ZigZag encoding
        output.G(value >> 31 ^ value << 1);
    }

    /**
     * writeInt64 and writeUInt64 are identical: both pass the raw long to D without the ZigZag
     * step.
     */
    public final void writeInt64(int field, long value) {
        q2_2 output = (q2_2)this.target;
        output.F(field, 0);
        output.D(value);
    }

    public final void writeUInt32(int field, int value) {
        q2_2 output = (q2_2)this.target;
        output.F(field, 0);
        output.G(value);
    }

    /**
     * Asks the AdapterFactory target for a BANNER adapter using the factory's own context, with
     * the other arguments null. It returns what that adapter's loader provider yields, cast to
     * BannerLoader.
     */
    @Override
    public final BannerLoader a_7() {
        AdapterFactory factory = (AdapterFactory)this.target;
        return (BannerLoader)factory.create(factory.context, null, "BANNER", null, null).loader.get();
    }

    @Override
    public final void report(int key, long value) {
        // Mode 5 reports success to the MetricsOwner's reporter with the time elapsed since value,
        // so a value of 1,000 read at clock 1,250 reports 250 ms. Every other mode treats target
        // as a q2_2 and writes value exactly as writeFixed64 does.
        switch (this.mode) {
            default: {
                q2_2 output = (q2_2)this.target;
                output.F(key, 1);
                output.A(value);
                return;
            }
            case 5: 
        }
        ((MetricsOwner)this.target).reporter.reportSuccess(key, System.currentTimeMillis() - value);
    }

    /**
     * Casts target to MetricsOwner without checking mode. It reports the failure with the time
     * elapsed since start, null for the two middle arguments, and the message.
     */
    @Override
    public final void reportError(int key, long start, String message) {
        ((MetricsOwner)this.target).reporter.reportFailure(key, System.currentTimeMillis() - start, null, null, message);
    }

    /**
     * Forwards straight to the ClientCallbacks target whatever the mode, as onConnected does.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        ((ClientCallbacks)this.target).onConnectionSuspended(cause);
    }

    /**
     * Each lifecycle and input callback in this class forwards its arguments unchanged to the
     * matching static access method on the wrapped AudienceNetworkActivity.
     */
    @Override
    public final void dump(String string, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] arrstring) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity)this.target, string, fileDescriptor, printWriter, arrstring);
    }

    /**
     * Returns 1 in mode 12. Any other mode reads target as an o2_2 and returns its z().
     */
    public final int fieldOrder() {
        switch (this.mode) {
            default: {
                return ((o2_2)this.target).z();
            }
            case 12: 
        }
        return 1;
    }

    /**
     * The int argument is dropped; only the activity is passed on.
     */
    @Override
    public final void finish(int n) {
        AudienceNetworkActivity.access$601((AudienceNetworkActivity)this.target);
    }

    /**
     * Creates a GlideUrlModelLoader that shares this wrapper's UrlCache, so loaders built by the
     * same factory reuse one cache; the registry is not consulted.
     */
    @Override
    public final UrlLoader build(LoaderRegistry registry) {
        return new GlideUrlModelLoader((UrlCache)this.target);
    }

    @Override
    public final void onConnected() {
        ((ClientCallbacks)this.target).onConnected();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Mode 21 serves an AppBarLayout and every other mode an InsetAwareLayout. Both branches
        // return the incoming insets unchanged, so views further down still receive them.
        switch (this.mode) {
            case 21: {
                AppBarLayout layout = (AppBarLayout)this.target;
                // Insets are kept only when the layout fits system windows; otherwise null is
                // stored, which lets the equality check detect a switch to not fitting.
                WindowInsetsCompat newInsets = ViewCompat.getFitsSystemWindows(layout) ? insets : null;
                if (!ObjectsCompat.equals(layout.C, newInsets)) {
                    layout.C = newInsets;
                    // Drawing is enabled only when Q is set and the top inset is positive.
                    // Identical repeated dispatches skip this block and trigger no relayout.
                    boolean bl = layout.Q != null && layout.getTopInset() > 0;
                    layout.setWillNotDraw(!bl);
                    layout.requestLayout();
                }
                return insets;
            }
            // The bottom inset is not stored. Left, top and right are all copied before
            // applyInsets runs, so it sees the three new values together.
            default: {
                ((InsetAwareLayout)this.target).leftInset = insets.getSystemWindowInsetLeft();
                ((InsetAwareLayout)this.target).topInset = insets.getSystemWindowInsetTop();
                ((InsetAwareLayout)this.target).rightInset = insets.getSystemWindowInsetRight();
                ((InsetAwareLayout)this.target).applyInsets();
                return insets;
            }
        }
    }

    /**
     * Raw bits keep NaN payloads as they are rather than folding them into one canonical NaN, then
     * go out exactly as in writeFixed64.
     */
    public final void writeDouble(int field, double value) {
        q2_2 output = (q2_2)this.target;
        long bits = Double.doubleToRawLongBits(value);
        output.F(field, 1);
        output.A(bits);
    }

    @Override
    public final void j(zzaqj value) {
        ((He)this.target).c(value);
    }

    /**
     * Under the pending queue's lock, only the task at the head is removed, and the counter is
     * reset before the next task is peeked. A failing task that is not at the head removes nothing
     * and starts nothing.
     */
    @Override
    public final void onFailure(Exception exception) {
        QueuedTask task = (QueuedTask)this.target;
        QueuedTask next;
        synchronized (task.queue.pending) {
            if (task.queue.pending.peek() == task) {
                task.queue.pending.remove();
                TaskQueue queue = task.queue;
                queue.counter = 0;
                next = (QueuedTask)queue.pending.peek();
            } else {
                next = null;
            }
        }
        // Both the exception and the start of the next task happen after the synchronized block,
        // so whatever they trigger runs without this thread holding the queue's lock.
        task.completion.setException(exception);
        if (next != null) {
            next.start();
        }
    }

    @Override
    public final Object then(o_2 result) {
        // The default branch copies the target collection into a new ArrayList and passes it to
        // jF.g. Mode 11 post-processes an app set ID task result.
        switch (this.mode) {
            default: {
                ArrayList list = new ArrayList();
                list.addAll((Collection)this.target);
                return jF.g(list);
            }
            case 11: 
        }
        AppSetIdClient client = (AppSetIdClient)this.target;
        // Successful and cancelled results pass through unchanged, and so do failures that are not
        // an ApiException. Status codes 43001, 43002, 43003 and 17 are replaced by the client's
        // fallback request, so code 43002 returns whatever fallback.request() yields. 43000 and 15
        // become a jF.f result carrying a readable message. Any other code keeps the original
        // failure.
        if (!result.isSuccessful() && !((o_2)result).cancelled) {
            Exception exception = result.getException();
            if (exception instanceof ApiException) {
                int code = ((ApiException)exception).w.statusCode;
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    if (code == 43000) {
                        result = jF.f(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (code == 15) {
                        result = jF.f(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    result = client.fallback.request();
                }
            }
        }
        return result;
    }

    /**
     * Same raw-bit treatment as writeDouble at 32 bits, sent with code 5 like writeFixed32.
     */
    public final void writeFloat(int field, float value) {
        q2_2 output = (q2_2)this.target;
        int bits = Float.floatToRawIntBits(value);
        output.F(field, 5);
        output.C(bits);
    }

    public final void writeEnum(int field, int value) {
        q2_2 output = (q2_2)this.target;
        output.F(field, 0);
        output.E(value);
    }

    /**
     * Code 2 with F, as writeMessage uses, then the o2_2 value goes to o.
     */
    public final void writeBytes(int field, o2_2 bytes) {
        q2_2 output = (q2_2)this.target;
        output.F(field, 2);
        output.o(bytes);
    }

    @Override
    public final void onActivityResult(int n, int n2, Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity)this.target, n, n2, intent);
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity)this.target);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity)this.target, configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity)this.target, bundle);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity)this.target);
    }

    // Drawer item selection: resolves the destination fragment or runs the item's action.
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Stays true whenever a listener exists, even when the item only runs an action. It
        // becomes false only when the NavigationView has no listener, and then nothing is opened
        // or closed.
        boolean handled = true;
        ItemSelectedListener listener = ((NavigationView)this.target).F;
        if (listener != null) {
            // The cast requires the listener to be the MainActivity itself.
            MainActivity activity = (MainActivity)listener;
            int itemId = item.getItemId();
            // Items that only run an action, such as launching or sharing, leave `destination` as
            // Unit. The drawer then just closes and no fragment opens.
            Object destination = Unit.INSTANCE;
            WebDocumentFragment page;
            switch (itemId) {
                case 2131296693: {
                    destination = new AllowedAppsFragment();
                    break;
                }
                case 2131296695: {
                    destination = new NotificationsFragment();
                    break;
                }
                case 2131296696: {
                    // Both web-document items store their argument under one shared key, read from
                    // the same decrypt id; only the argument value differs between them.
                    String argument = StringDecryptor.decrypt(-7819141272519636137L);
                    page = new WebDocumentFragment<>();
                    destination = page;
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecryptor.decrypt(-7819141332649178281L), argument);
                    page.setArguments(bundle);
                    break;
                }
                case 2131296697: {
                    destination = new SubscriptionFragment();
                    break;
                }
                case 2131296698: {
                    // Only runs the launcher for the activity; destination stays Unit.
                    Launcher.launch(activity);
                    break;
                }
                case 2131296699: {
                    destination = new ServersFragment();
                    break;
                }
                case 2131296700: {
                    destination = new SettingsFragment();
                    break;
                }
                case 2131296701: {
                    // Shares text built from a string resource that takes the package name as its
                    // format argument. When no app can handle the send intent, a short toast is
                    // shown instead of letting ActivityNotFoundException escape.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", activity.getString(2131886558, activity.getPackageName()));
                    intent.setType("text/plain");
                    try {
                        activity.startActivity(intent);
                    }
                    catch (ActivityNotFoundException exception) {
                        Toast.makeText(activity, 2131886454, 0).show();
                    }
                    break;
                }
                case 2131296702: {
                    String argument = StringDecryptor.decrypt(-7819141306879374505L);
                    page = new WebDocumentFragment<>();
                    destination = page;
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecryptor.decrypt(-7819141332649178281L), argument);
                    page.setArguments(bundle);
                    break;
                }
                default: {
                    destination = new MainFragment();
                    break;
                }
            }
            ((MainBinding)activity.binding()).drawer.close();
            // Unknown item ids still open MainFragment, because only Unit destinations
            // are skipped here.
            if (destination instanceof BaseBindingFragment || destination instanceof TitledScreen) {
                activity.openFragment((Fragment)destination, true);
            }
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity)this.target);
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity)this.target);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity)this.target, bundle);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity)this.target);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity)this.target);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity)this.target, motionEvent);
    }

    /**
     * Brackets the schema's output between F(field, 3) and F(field, 4) with no G value, unlike
     * writeMessage. writeEndGroup emits only the closing F(field, 4).
     */
    public final void writeGroup(int field, j3_2 schema, Object value) {
        q2_2 output = (q2_2)this.target;
        Y2_2 message = (Y2_2)value;
        output.F(field, 3);
        schema.g(message, output.b);
        output.F(field, 4);
    }

    /**
     * Sends a single byte, 1 for true and 0 for false, through h instead of E or G.
     */
    public final void writeBool(int field, boolean value) {
        q2_2 output = (q2_2)this.target;
        output.F(field, 0);
        output.h((byte)(value ? 1 : 0));
    }

    /**
     * When prefs.shouldStartNewSession(time) is true, the new-session flag is set, and storage is
     * cleared if sessionFlag is enabled. time is then recorded as the last visible time.
     * startSession runs whenever the persisted flag is set, including a flag left set by an
     * earlier checkForeground call that did not see importance 100.
     */
    public final void maybeStartSession(long time, boolean flag) {
        SessionTracker tracker = (SessionTracker)this.target;
        tracker.assertWorkerThread();
        tracker.checkInitialized();
        if (tracker.prefs().shouldStartNewSession(time)) {
            tracker.prefs().startNewSession.set(true);
            N4_2.a();
            if (tracker.config().isEnabled(null, Flags.sessionFlag)) {
                tracker.storage().clear();
            }
        }
        // Updated before the flag check, so the stored last visible time matches time even when no
        // session starts.
        tracker.prefs().lastVisibleTime.set(time);
        if (tracker.prefs().startNewSession.get()) {
            this.startSession(time);
        }
    }

    /**
     * Maps a priority to a source: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, and 30 to
     * INITIALIZATION. Any other value, such as 10 or -40, stores UNSET, overwriting any earlier
     * entry for that type.
     */
    public final void setSource(ConsentType type, int priority) {
        ConsentSource source = ConsentSource.UNSET;
        switch (priority) {
            case -30: {
                source = ConsentSource.TCF;
                break;
            }
            case -20: 
            case 0: {
                source = ConsentSource.API;
                break;
            }
            case -10: {
                source = ConsentSource.MANIFEST;
                break;
            }
            case 30: {
                source = ConsentSource.INITIALIZATION;
                break;
            }
        }
        ((EnumMap)this.target).put(type, source);
    }

    public final void setSource(ConsentType type, ConsentSource source) {
        ((EnumMap)this.target).put(type, source);
    }

    @Override
    public final String toString() {
        // Mode 14 produces the format parse reads: '1', then one code per ConsentType in
        // declaration order, with missing entries written as UNSET's code. Mode 1 appends the
        // hosted fragment, and every other mode uses Object's form.
        switch (this.mode) {
            default: {
                return super.toString();
            }
            case 14: {
                StringBuilder stringBuilder = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource)((EnumMap)this.target).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    stringBuilder.append(source.code);
                }
                return stringBuilder.toString();
            }
            case 1: 
        }
        return super.toString() + "{fragment=" + (HostedFragment)this.target + "}";
    }

    /**
     * Mode 17 rejects any non-empty appId with IllegalStateException, then records the event with
     * origin auto at the current time. Other modes need an appId. Without one the event is dropped
     * with a warning, or silently when the bridge has no service; with one, a TaskRunnable is
     * posted to the bridge's scheduler.
     */
    public final void logEvent(String appId, String name, Bundle params) {
        switch (this.mode) {
            case 17: {
                if (!TextUtils.isEmpty(appId)) {
                    throw new IllegalStateException("Unexpected call on client side");
                }
                EventRecorder recorder = (EventRecorder)this.target;
                recorder.record("auto", name, params, true, true, System.currentTimeMillis());
                return;
            }
            default: {
                if (TextUtils.isEmpty(appId)) {
                    AnalyticsService service = ((AnalyticsBridge)this.target).service;
                    if (service != null) {
                        Logger logger = service.logger;
                        AnalyticsService.checkInitialized(logger);
                        logger.warn.logValue(name, "AppId not known when logging event");
                    }
                } else {
                    ((AnalyticsBridge)this.target).scheduler().post(new TaskRunnable(this, appId, name, params, 13));
                }
                return;
            }
        }
    }

    /**
     * Requires an AppModule target, else throws IllegalStateException naming the class. Providers
     * are created in dependency order, because each constructor takes fields assigned just before
     * it: module, a mode 28 wrapper yielding ContextHolder, the pair of those two, a mapping of
     * the module, the triple of combined, derived and module, then a mapping of that. Each
     * DoubleCheck provider computes its value once per component and returns the cached instance
     * afterwards.
     */
    public final AppComponent createComponent() {
        AppModule module = (AppModule)this.target;
        if (module == null) {
            throw new IllegalStateException(String.valueOf(AppModule.class.getCanonicalName()).concat(" must be set"));
        }
        AppComponent appComponent = new AppComponent();
        appComponent.self = appComponent;
        ModuleInstance moduleInstance = (ModuleInstance)(appComponent.moduleProvider = new ModuleInstance(module));
        Provider contextProvider = (Provider)(appComponent.contextProvider = DoubleCheck.provider(new ActivityWrapper(28, moduleInstance)));
        Provider moduleProvider = (Provider)appComponent.moduleProvider;
        appComponent.combinedProvider = DoubleCheck.provider(new PairProvider(moduleProvider, contextProvider, 20));
        Provider derivedProvider = (Provider)(appComponent.derivedProvider = DoubleCheck.provider(new MappedProvider((Provider)appComponent.moduleProvider, 0)));
        Provider combinedProvider = (Provider)appComponent.combinedProvider;
        Provider mainProvider = DoubleCheck.provider(new TripleProvider(combinedProvider, derivedProvider, (Provider)appComponent.moduleProvider, 28, 0));
        appComponent.mainProvider = mainProvider;
        appComponent.outputProvider = DoubleCheck.provider(new MappedProvider(mainProvider, 1));
        return appComponent;
    }

    public final void writeEndGroup(int field) {
        ((q2_2)this.target).F(field, 4);
    }

    /**
     * Uses the current clock rather than a caller's time. When a new session is due, the flag is
     * set and persisted. The session starts now only if the process importance reads 100;
     * otherwise the flag stays set for maybeStartSession to act on later.
     */
    public final void checkForeground() {
        SessionTracker tracker = (SessionTracker)this.target;
        tracker.assertWorkerThread();
        AnalyticsPrefs prefs = tracker.prefs();
        if (prefs.shouldStartNewSession(System.currentTimeMillis())) {
            tracker.prefs().startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            if (info.importance == 100) {
                tracker.logger().debug.log("Detected application was in foreground");
                this.startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Passes the int unchanged to C with code 5, exactly as writeFixed32 does.
     */
    public final void writeSFixed32(int field, int value) {
        q2_2 output = (q2_2)this.target;
        output.F(field, 5);
        output.C(value);
    }

    public final void writeUInt64(int field, long value) {
        q2_2 output = (q2_2)this.target;
        output.F(field, 0);
        output.D(value);
    }

    /**
     * Serves the mode 28 role built in createComponent, so target must be a ModuleInstance. A null
     * module context throws NullPointerException. A new ContextHolder is made per call, but the
     * DoubleCheck wrapper in createComponent keeps only the first.
     */
    @Override
    public final Object get() {
        Context context = ((ModuleInstance)(Provider)this.target).module.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new ContextHolder(context);
    }
}
