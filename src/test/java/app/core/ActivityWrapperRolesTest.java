/*
 * Tests ActivityWrapper in each of its roles, picked by the constructor that builds it and, for
 * most, by the int passed with the target: a field writer, a consent string, a session starter, an
 * event logger, a metrics reporter, a task remapper, a queue failure handler, an insets listener,
 * a component builder, an ad loader, an activity API, callback forwarders and a URL loader.
 * Robolectric supplies the application context and the main looper, which some tests idle to run
 * posted work. The ad test resets the static flags it sets before it ends.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.AnalyticsBridge;
import analytics.AnalyticsService;
import analytics.ConsentSource;
import analytics.ConsentType;
import analytics.EventRecorder;
import analytics.Flags;
import analytics.SessionTracker;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import org.robolectric.RuntimeEnvironment;

import a3.o_2;
import adclient.AdConfig;
import adrequest.AdKind;
import adrequest.BannerRequest;
import appset.AppSetIdClient;
import component.AppComponent;
import di.ContextHolder;
import gmsclient.ClientCallbacks;
import loader.ImageUrl;
import loader.LoadRequest;
import loader.LoaderRegistry;
import loader.UrlLoader;
import mediation.AdapterFactory;
import metrics.MetricsOwner;
import options.OptionSet;
import queue.QueuedTask;
import queue.TaskQueue;
import sheet.InsetAwareLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Bc;
import com.google.android.gms.internal.ads.He;
import com.google.android.gms.internal.ads.Q7;
import com.google.android.gms.internal.ads.jF;
import com.google.android.gms.internal.ads.q8;
import com.google.android.gms.internal.ads.zzaqj;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.measurement.q2_2;
import com.google.android.material.appbar.AppBarLayout;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityWrapperRolesTest {
    /**
     * Application context from Robolectric, used here for system services and for building views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Formats only as many bytes as the output reports written, each as two lowercase hex digits,
     * so the unused tail of the buffer is left out.
     */
    private static String hex(byte[] buffer, q2_2 output) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < output.out.getTotalBytesWritten(); i++) text.append(String.format("%02x", buffer[i]));
        return text.toString();
    }

    /**
     * Runs the work on a new single-thread executor and waits at most five seconds; an exception
     * inside comes back as an ExecutionException and a hang as a TimeoutException, and either
     * fails the test.
     */
    private static void onWorker(Runnable work) throws Exception {
        Executors.newSingleThreadExecutor().submit(work).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void protobufWriterWritesEachFieldKind() {
        byte[] buffer = new byte[128];
        q2_2 output = new q2_2(buffer);
        ActivityWrapper writer = new ActivityWrapper(output);
        // Building the writer on the output also stores the writer in output.b.
        assertSame(writer, output.b);
        // Fields 1 to 18 are each written once, one kind per field number, in rising order.
        writer.writeInt32(1, 150);
        writer.writeSInt32(2, -1);
        writer.writeSInt64(3, -2);
        writer.writeUInt32(4, 1);
        writer.writeInt64(5, 2);
        writer.writeUInt64(6, 3);
        writer.writeEnum(7, 4);
        writer.writeBool(8, true);
        writer.writeFixed32(9, 1);
        writer.writeSFixed32(10, -1);
        writer.writeFixed64(11, 1);
        writer.report(12, 2);
        writer.writeFloat(13, 1.0f);
        writer.writeDouble(14, 1.0);
        writer.writeBytes(15, new o2_2(new byte[] {1, 2}));
        // The schema reports a size of 2 and writes field 1 with value 5 inside, so the nested
        // message and the group each carry that inner field.
        j3_2 schema = new j3_2() {
            public int a(Object message) { return 2; }
            public void g(Object message, Object fields) { ((ActivityWrapper) fields).writeInt32(1, 5); }
        };
        writer.writeMessage(16, schema, new h2_2() {});
        writer.writeGroup(17, schema, new h2_2() {});
        writer.writeEndGroup(18);
        // Expected bytes in write order, one run per field written above, including the nested
        // content and the end marker for field 18.
        assertEquals("089601" + "1001" + "1803" + "2001" + "2802" + "3003" + "3804" + "4001" + "4d01000000" + "55ffffffff"
                + "590100000000000000" + "610200000000000000" + "6d0000803f" + "71000000000000f03f" + "7a020102"
                + "8201020805" + "8b0108058c01" + "9401", hex(buffer, output));
        // fieldOrder is 1 for a writer built on an output and 3 for one built from mode 0 and a
        // three-byte array in o2_2; the test pins only these two values.
        assertEquals(1, writer.fieldOrder());
        assertEquals(3, new ActivityWrapper(0, new o2_2(new byte[3])).fieldOrder());
        // A null output is rejected at construction with a NullPointerException.
        assertThrows(NullPointerException.class, () -> new ActivityWrapper((q2_2) null));
    }

    @Test
    public void consentStringRoundTrips() {
        // Parsing and then printing gives back the same five characters.
        ActivityWrapper consent = ActivityWrapper.parse("15370");
        assertEquals("15370", consent.toString());
        // Each consent type owns one character, the fourth for AD_USER_DATA and the fifth for
        // AD_PERSONALIZATION, so priorities -10 and 30 turn "15370" into "15334".
        consent.setSource(ConsentType.AD_PERSONALIZATION, 30);
        consent.setSource(ConsentType.AD_USER_DATA, -10);
        assertEquals("15334", consent.toString());
        // The second character follows AD_STORAGE: priorities -30, -20, 0, -10, 30 and 7 give 7,
        // 5, 5, 3, 4 and 0, which are the characters collected in codes.
        int[] priorities = {-30, -20, 0, -10, 30, 7};
        String codes = "";
        for (int priority : priorities) {
            consent.setSource(ConsentType.AD_STORAGE, priority);
            codes += consent.toString().charAt(1);
        }
        assertEquals("755340", codes);
        // ANALYTICS_STORAGE owns the third character, so after the loop leaves "10334", setting
        // the TCF source makes it "10734".
        consent.setSource(ConsentType.ANALYTICS_STORAGE, ConsentSource.TCF);
        assertEquals("10734", consent.toString());
        assertEquals("10734", ActivityWrapper.parse(consent.toString()).toString());
        // setSource on an instance built from a map leaves the caller's map as it was.
        EnumMap<ConsentType, ConsentSource> given = new EnumMap<>(ConsentType.class);
        given.put(ConsentType.AD_STORAGE, ConsentSource.API);
        new ActivityWrapper(given).setSource(ConsentType.AD_STORAGE, ConsentSource.TCF);
        assertEquals(ConsentSource.API, given.get(ConsentType.AD_STORAGE));
        // A first character other than 1, or a string only four characters long, parses to the
        // default "10000".
        assertEquals("10000", ActivityWrapper.parse("25370").toString());
        assertEquals("10000", ActivityWrapper.parse("1537").toString());
    }

    @Test
    public void analyticsSessionStartsAsItsCommentsSay() throws Exception {
        AnalyticsService service = new AnalyticsService();
        SessionTracker tracker = new SessionTracker(service);
        ActivityWrapper session = new ActivityWrapper(tracker);
        // On the test's own thread startSession throws IllegalStateException, which is why every
        // later call goes through onWorker.
        assertThrows(IllegalStateException.class, () -> session.startSession(1));
        // With the service disabled, a start logs nothing and leaves the pending new-session flag
        // set.
        service.enabled = false;
        tracker.prefs().startNewSession.set(true);
        onWorker(() -> session.startSession(5_000_123));
        assertTrue(service.recorder.events.isEmpty());
        assertTrue(tracker.prefs().startNewSession.get());
        service.enabled = true;
        // Setup for the enabled case: no pending flag, a stored referrer, the session flag
        // switched on and a stored entry that a start must clear.
        tracker.prefs().startNewSession.set(false);
        tracker.prefs().referrer.set("ref");
        tracker.config().enabled.add(Flags.sessionFlag);
        tracker.storage().putString("kept", "x");
        long time = 5_000_123;
        // Two starts one second apart. The session id is the start time in whole seconds
        // (5_000_123 / 1000 = 5000), and the last visible time ends at the later call's time.
        onWorker(() -> session.maybeStartSession(time, false));
        onWorker(() -> session.maybeStartSession(time + 1000, false));
        assertTrue(tracker.storage().isEmpty());
        // Exactly two events result: the "_s" start carrying _sid 5000, then one carrying the
        // stored referrer as _ffr; _sid is also set as a user property.
        assertEquals(2, service.recorder.events.size());
        EventRecorder.Event start = service.recorder.events.get(0);
        assertEquals("_s", start.name);
        assertEquals(5000L, start.params.getLong("_sid"));
        assertEquals("ref", service.recorder.events.get(1).params.getString("_ffr"));
        assertEquals(5000L, service.recorder.userProperties.get("_sid"));
        assertEquals(5000L, (long) tracker.prefs().sessionId.get());
        assertEquals(time + 1000, (long) tracker.prefs().lastVisibleTime.get());
        assertFalse(tracker.prefs().startNewSession.get());
        tracker.prefs().referrer.set(null);
        // Importance 400 is ActivityManager's cached level, so checkForeground, with the last
        // visible time at 0, only marks a new session as pending and logs no event.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("app", Process.myPid(), null);
        process.importance = 400;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(process));
        tracker.prefs().lastVisibleTime.set(0L);
        onWorker(session::checkForeground);
        assertTrue(tracker.prefs().startNewSession.get());
        assertEquals(2, service.recorder.events.size());
        // The pending flag makes the next maybeStartSession log a third event.
        onWorker(() -> session.maybeStartSession(1000, false));
        assertEquals(3, service.recorder.events.size());
        // At foreground importance (100), checkForeground logs the debug line and starts a session
        // at once, which is the fourth event.
        process.importance = 100;
        onWorker(session::checkForeground);
        assertTrue(service.logger.debug.lines.contains("Detected application was in foreground"));
        assertEquals(4, service.recorder.events.size());
    }

    @Test
    public void logEventRecordsOrPostsByMode() {
        EventRecorder recorder = new EventRecorder();
        // Mode 17 records straight into the recorder, and an empty origin is recorded as "auto".
        new ActivityWrapper(17, recorder).logEvent("", "opened", new Bundle());
        assertEquals("auto", recorder.events.get(0).origin);
        // In that mode a named origin such as "app" throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ActivityWrapper(17, recorder).logEvent("app", "x", null));
        AnalyticsService service = new AnalyticsService();
        // Mode 16 goes through AnalyticsBridge: an empty origin only logs a warning that names the
        // event, and a bridge with no service drops the event without throwing.
        ActivityWrapper bridge = new ActivityWrapper(16, new AnalyticsBridge(service));
        bridge.logEvent("", "lost", null);
        assertEquals(Arrays.asList("AppId not known when logging event: lost"), service.logger.warn.lines);
        new ActivityWrapper(16, new AnalyticsBridge(null)).logEvent(null, "dropped", null);
        // A named origin is posted to the main looper, so nothing is recorded until the looper is
        // idled; the recorded event then keeps its origin and name.
        bridge.logEvent("app1", "posted", new Bundle());
        assertTrue(service.recorder.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("app1", service.recorder.events.get(0).origin);
        assertEquals("posted", service.recorder.events.get(0).name);
    }

    @Test
    public void metricsReportTheElapsedTime() {
        MetricsOwner owner = new MetricsOwner();
        // Mode 5 reports to the owner's reporter as "success <id> <elapsed ms>" or "failure <id>
        // <elapsed ms> <message>", with the elapsed time measured from the start time passed in.
        ActivityWrapper metrics = new ActivityWrapper(5, owner);
        metrics.report(7, System.currentTimeMillis() - 250);
        metrics.reportError(8, System.currentTimeMillis() - 100, "boom");
        // The elapsed time is at least the time passed (a slow machine may add to it).
        String[] success = owner.reporter.calls.get(0).split(" ");
        assertTrue(success[0].equals("success") && success[1].equals("7") && Long.parseLong(success[2]) >= 250);
        String[] failure = owner.reporter.calls.get(1).split(" ");
        assertTrue(failure[0].equals("failure") && failure[1].equals("8") && Long.parseLong(failure[2]) >= 100 && failure[3].equals("boom"));
    }

    @Test
    public void appSetIdErrorsAreRemapped() {
        o_2 fallback = jF.g("fallback id");
        // Mode 11 remaps a failed app set ID lookup by its status code: 43001, 43002, 43003 and 17
        // give the fallback, while 43000 and 15 become errors with readable messages.
        ActivityWrapper remap = new ActivityWrapper(11, new AppSetIdClient(() -> fallback));
        for (int code : new int[] {43001, 43002, 43003, 17}) {
            assertSame(fallback, remap.then(jF.f(new ApiException(new Status(code, "", null, null)))));
        }
        o_2 internal = (o_2) remap.then(jF.f(new ApiException(new Status(43000, "", null, null))));
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.", internal.getException().getMessage());
        o_2 timeout = (o_2) remap.then(jF.f(new ApiException(new Status(15, "", null, null))));
        assertEquals("The operation to get app set ID timed out. Please try again later.", timeout.getException().getMessage());
        // Each of these comes back as the same object: status 8, an exception that is not an
        // ApiException, a task from jF.g, and a code-17 task marked cancelled, which is not
        // remapped even though an uncancelled 17 is.
        List<o_2> unchanged = new ArrayList<>(Arrays.asList(jF.f(new ApiException(new Status(8, "", null, null))),
                jF.f(new IllegalStateException()), jF.g("id"), jF.f(new ApiException(new Status(17, "", null, null)))));
        unchanged.get(3).cancelled = true;
        for (o_2 task : unchanged) assertSame(task, remap.then(task));
        // Mode 0 with a list returns from then a task that holds a copy of the list, so later
        // additions do not show in its result.
        List<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        o_2 copied = (o_2) new ActivityWrapper(0, items).then(null);
        items.add("c");
        assertEquals(Arrays.asList("a", "b"), copied.getResult());
    }

    @Test
    public void queueFailureRemovesOnlyTheHead() {
        TaskQueue queue = new TaskQueue();
        QueuedTask head = new QueuedTask(queue), next = new QueuedTask(queue), other = new QueuedTask(queue);
        queue.pending.add(head);
        queue.pending.add(next);
        // Two tasks wait with the counter at 3, and other is not in the queue.
        queue.counter = 3;
        Exception error = new Exception("failed");
        // A failure of a task that is not at the head still fails that task's completion but
        // leaves the queue and the counter untouched.
        new ActivityWrapper(0, other).onFailure(error);
        assertEquals(Arrays.asList(head, next), new ArrayList<>(queue.pending));
        assertEquals(3, queue.counter);
        assertSame(error, other.completion.a.getException());
        // A failure of the head removes only the head, resets the counter to 0 and starts the next
        // task once.
        new ActivityWrapper(0, head).onFailure(error);
        assertEquals(Arrays.asList(next), new ArrayList<>(queue.pending));
        assertEquals(0, queue.counter);
        assertEquals(1, next.starts);
        assertSame(error, head.completion.a.getException());
    }

    @Test
    public void insetsReachTheAppBarAndTheInsetAwareLayout() {
        // System window insets of left 1, top 24, right 3 and bottom 4.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(1, 24, 3, 4)).build();
        AppBarLayout bar = new AppBarLayout(context, null);
        bar.Q = new android.graphics.drawable.ColorDrawable();
        // Until fitsSystemWindows is set the bar keeps no insets, so C stays null.
        ViewCompat.dispatchApplyWindowInsets(bar, insets);
        assertNull(bar.C);
        bar.setFitsSystemWindows(true);
        // Mode 21 returns the insets it was given and stores them in the bar, and with a drawable
        // in Q it switches drawing on.
        assertSame(insets, new ActivityWrapper(21, bar).onApplyWindowInsets(bar, insets));
        assertSame(insets, bar.C);
        assertFalse(bar.willNotDraw());
        // The layout takes the left, top and right insets as padding but leaves the bottom at 0.
        InsetAwareLayout sheet = new InsetAwareLayout(context);
        ViewCompat.dispatchApplyWindowInsets(sheet, insets);
        assertEquals(Arrays.asList(1, 24, 3, 0), Arrays.asList(sheet.getPaddingLeft(), sheet.getPaddingTop(), sheet.getPaddingRight(), sheet.getPaddingBottom()));
    }

    @Test
    public void componentIsBuiltInItsOrder() {
        AppModule module = new AppModule(context);
        // Mode 29 builds a component from the module. The component refers to itself, and its
        // context provider hands out the same holder of the module's context on every call.
        AppComponent component = new ActivityWrapper(29, module).createComponent();
        assertSame(component, component.self);
        ContextHolder holder = (ContextHolder) component.contextProvider.get();
        assertSame(context, holder.context);
        assertSame(holder, component.contextProvider.get());
        // The output is nested lists in build order, and it is cached, so two gets return the same
        // object.
        List<Object> combined = Arrays.asList(20, module, holder);
        assertEquals(Arrays.asList(1, Arrays.asList(28, combined, Arrays.asList(0, module), module)), component.outputProvider.get());
        assertSame(component.outputProvider.get(), component.outputProvider.get());
        // Without a module, creation fails with IllegalStateException naming the module class;
        // with a null context, it fails only when the context is asked for, with a
        // NullPointerException.
        IllegalStateException unset = assertThrows(IllegalStateException.class, () -> new ActivityWrapper(29, null).createComponent());
        assertEquals("app.core.AppModule must be set", unset.getMessage());
        AppComponent noContext = new ActivityWrapper(29, new AppModule(null)).createComponent();
        NullPointerException missing = assertThrows(NullPointerException.class, noContext.contextProvider::get);
        assertEquals("Cannot return null from a non-@Nullable @Provides method", missing.getMessage());
    }

    @Test
    public void bannerLoadsOnTheBackgroundExecutorOnlyWithBothFlags() throws Exception {
        BannerRequest request = new BannerRequest("payload");
        List<String> threads = new ArrayList<>();
        CompletableFuture<Bc> loaded = new CompletableFuture<>();
        // With neither flag set, the callback runs at once on the calling thread with a BANNER ad
        // that carries the request's payload.
        ActivityWrapper.load(context, request, ad -> { threads.add(Thread.currentThread().getName()); loaded.complete(ad); });
        assertEquals(Arrays.asList(Thread.currentThread().getName()), threads);
        assertEquals(AdKind.BANNER, loaded.get().kind);
        assertEquals("payload", loaded.get().payload);
        // One flag alone still loads on the calling thread, so the second callback has already run
        // when the size is checked.
        q8.h.value = true;
        ActivityWrapper.load(context, request, ad -> threads.add(Thread.currentThread().getName()));
        assertEquals(2, threads.size());
        // With both flags on, the callback runs on the thread named "ads-background", and the test
        // waits up to five seconds for it.
        AdConfig.instance.settings.values.put(Q7.K9, true);
        CompletableFuture<String> background = new CompletableFuture<>();
        ActivityWrapper.load(context, request, ad -> background.complete(Thread.currentThread().getName()));
        assertEquals("ads-background", background.get(5, TimeUnit.SECONDS));
        // Both flags are reset because they are static and shared with other tests.
        q8.h.value = false;
        AdConfig.instance.settings.values.clear();
        // Mode 0 with an AdapterFactory reports the BANNER format.
        assertEquals("BANNER", new ActivityWrapper(0, new AdapterFactory(context)).a_7().format);
    }

    @Test
    public void audienceNetworkActivityRunsThroughItsApi() {
        ActivityController<AudienceNetworkActivity> controller = Robolectric.buildActivity(AudienceNetworkActivity.class).setup();
        AudienceNetworkActivity activity = controller.get();
        // The activity works through an ActivityWrapper held in api; the calls below check that
        // each hook passes through without failing.
        assertTrue(activity.api instanceof ActivityWrapper);
        controller.saveInstanceState(new Bundle());
        // A touch down is not consumed, the dump includes "Local Activity", and back finishes the
        // activity.
        assertFalse(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        StringWriter dump = new StringWriter();
        activity.dump("", null, new PrintWriter(dump), new String[0]);
        assertTrue(dump.toString().contains("Local Activity"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Ends the lifecycle so that the remaining callbacks also run.
        controller.pause().stop().destroy();
    }

    @Test
    public void callbacksHandOnToTheirTargets() {
        List<String> calls = new ArrayList<>();
        // Mode 0 with client callbacks forwards the connected and suspended calls, suspend cause
        // included.
        ActivityWrapper client = new ActivityWrapper(0, new ClientCallbacks() {
            public void onConnected() { calls.add("connected"); }
            public void onConnectionSuspended(int cause) { calls.add("suspended " + cause); }
        });
        client.onConnected();
        client.onConnectionSuspended(2);
        assertEquals(Arrays.asList("connected", "suspended 2"), calls);
        He receiver = new He();
        zzaqj value = new zzaqj();
        // With He as the target, j hands the value on to the receiver unchanged.
        new ActivityWrapper(0, receiver).j(value);
        assertSame(value, receiver.last);
    }

    @Test
    public void urlLoaderReusesAnEqualCachedUrl() {
        // Mode 9 builds a loader that caches through the registry, so a URL equal to one seen
        // before comes back as the first instance.
        UrlLoader loader = new ActivityWrapper(9).build(new LoaderRegistry());
        ImageUrl first = new ImageUrl("http://images.test/a.png");
        assertTrue(loader.handles(first));
        assertSame(first, loader.load(first, 10, 10, new OptionSet()).model);
        // A TIMEOUT option of 900 sets the fetch timeout; without that option the timeout is 2500.
        LoadRequest again = loader.load(new ImageUrl("http://images.test/a.png"), 10, 10, new OptionSet().set(GlideUrlModelLoader.TIMEOUT, 900));
        assertSame(first, again.model);
        assertEquals(900, again.fetcher.timeout);
        assertEquals(2500, loader.load(first, 1, 1, new OptionSet()).fetcher.timeout);
        // Mode 3 with no registry keeps no cache, so an equal URL comes back as itself.
        UrlLoader uncached = new ActivityWrapper(3).build(null);
        ImageUrl copy = new ImageUrl("http://images.test/a.png");
        uncached.load(first, 1, 1, new OptionSet());
        assertSame(copy, uncached.load(copy, 1, 1, new OptionSet()).model);
        // handles casts its argument, so a plain String throws ClassCastException.
        assertThrows(ClassCastException.class, () -> loader.handles("http://images.test/a.png"));
    }
}
