/*
 * Drives RunnableTask, which takes a target, an integer type and a payload and performs one action
 * per type when run. Robolectric supplies the main looper, services and contexts. Each test groups
 * types by the area they touch and checks what the run leaves on the target or payload: completed
 * or cancelled futures, invoked callbacks, counted-down latches, stored exceptions. Effects are
 * checked right after run, except where a type posts work to the main looper. One test covers
 * SerialExecutor separately; it hands queued tasks to a backing executor one at a time.
 */
package app.runtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.content.*;
import android.graphics.*;
import android.os.*;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.j_2;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import abt.ExperimentRegistry;
import app.ui2.*;
import callables.TaskHolder;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import completion.ResultCompleter;
import components.*;
import concurrent.PendingFuture;
import experiments.ExperimentUpdater;
import foreground.ForegroundTask;
import inject.Provider;
import invalidation.*;
import loaders.ValueLoader;
import payloads.ExperimentPayload;
import perfmetrics.*;
import perfprefs.PerfPreferences;
import perftransport.*;
import priority.Priority;
import sender.ForcedSender;
import threads.ThreadConfig;
import timelimit.TimeLimiter;
import tracking.ConstraintTracker;
import transport.*;
import workfutures.*;
import workresult.RetryResult;
import workrunner.*;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** RunnableTask's branches other than the main screen's (13), grouped by the library they serve. */
@RunWith(RobolectricTestRunner.class)
public class RunnableTaskTest {
    /**
     * Builds a new task and calls run directly on the test thread.
     */
    private static void run(Object target, int type, Object payload) {
        new RunnableTask(target, type, payload).run();
    }

    @Test
    public void serialExecutorRunsTasksOneAtATimeInOrderInBothModes() {
        for (int mode : new int[]{0, 1}) {
            List<Runnable> pool = new ArrayList<>();
            List<Integer> done = new ArrayList<>();
            // pool::add captures whatever the executor submits, so the test decides when each
            // runnable runs.
            SerialExecutor executor = new SerialExecutor(pool::add, mode);
            executor.execute(() -> done.add(1));
            executor.execute(() -> { throw new IllegalStateException(); });
            executor.execute(() -> done.add(3));
            // Three tasks are queued but only one has been handed to the pool. The others wait
            // until it finishes.
            assertEquals(1, pool.size());
            pool.remove(0).run();
            // The failing task's exception reaches the caller, yet the next task is still
            // scheduled, as the following remove shows.
            assertThrows(IllegalStateException.class, () -> pool.remove(0).run());
            pool.remove(0).run();
            assertEquals(Arrays.asList(1, 3), done);
            assertTrue(pool.isEmpty());
            // Once the queue drains, no task is marked active.
            assertNull(executor.active);
        }
    }

    @Test
    public void workAndFutureBranches() throws Exception {
        WorkRunner runner = new WorkRunner();
        PendingFuture inner = new PendingFuture();
        // The runner's result future is not cancelled, so the inner future is left alone.
        run(runner, 8, inner);
        assertFalse(inner.isCancelled());
        runner.resultFuture.cancel(true);
        // After the runner's result is cancelled, the same run cancels the inner future.
        run(runner, 8, inner);
        assertTrue(inner.isCancelled());

        List<Object> stopped = new ArrayList<>();
        StartToken token = new StartToken("w");
        // The launcher receives the token and reason 3, recorded as workId "w" followed by 3.
        run(new TimeLimiter((workrunner.WorkLauncher) (t, reason) -> stopped.add(t.workId + reason)), 9, token);
        assertEquals(Arrays.asList("w3"), stopped);

        ConstraintTracker tracker = new ConstraintTracker();
        tracker.currentState = "met";
        List<Object> states = new ArrayList<>();
        // Each listener in the list gets the tracker's current state once.
        run(Arrays.asList((listeners.StateListener) states::add, (listeners.StateListener) states::add), 10, tracker);
        assertEquals(Arrays.asList("met", "met"), states);

        PendingFuture info = new PendingFuture();
        ForegroundTask task = new ForegroundTask(() -> info);
        workfutures.SettableResult result = new workfutures.SettableResult();
        run(task, 11, result);
        // Completing the info future after run still fills the result, so type 11 links the two
        // futures.
        info.complete("info");
        assertEquals("info", result.get());
        // With the task's own future cancelled, the result goes to CancelledState instead.
        task.future.cancel(true);
        workfutures.SettableResult cancelled = new workfutures.SettableResult();
        run(task, 11, cancelled);
        assertTrue(cancelled.state instanceof CancelledState);

        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        run(worker, 12, info);
        assertEquals("info", worker.D.get());
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        // With C set, the worker records a RetryResult instead of the info value.
        unmet.C = true;
        run(unmet, 12, info);
        assertTrue(unmet.D.state instanceof RetryResult);

        TaskHolder holder = new TaskHolder();
        run((java.util.concurrent.Callable<Object>) () -> 7, 20, holder);
        assertEquals(7, holder.future.get());
        TaskHolder failing = new TaskHolder();
        // A throwing callable does not fail run; its exception becomes the future's state.
        run((java.util.concurrent.Callable<Object>) () -> { throw new IllegalStateException(); }, 20, failing);
        assertTrue(failing.future.state instanceof IllegalStateException);

        ResultCompleter completer = new ResultCompleter();
        run((ValueLoader) () -> "v", 26, completer);
        assertEquals("v", completer.result);
        // Reusing the completer, a loader failure is stored in exception.
        run((ValueLoader) () -> { throw new java.io.IOException(); }, 26, completer);
        assertTrue(completer.exception instanceof java.io.IOException);
    }

    @Test
    public void componentAndTransportBranches() throws Exception {
        List<Provider> handled = new ArrayList<>();
        DeferredProvider deferred = new DeferredProvider(handled::add);
        Provider provider = () -> "p";
        // The first run passes the provider to the handler and stores it as delegate.
        run(deferred, 16, provider);
        assertEquals(Arrays.asList(provider), handled);
        assertSame(provider, deferred.delegate);
        // A second run with a delegate already set throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(deferred, 16, provider));

        LazySet set = new LazySet();
        // While values is null, the provider is queued as pending.
        run(set, 17, provider);
        assertTrue(set.pendingProviders.contains(provider));
        set.values = new HashSet<>();
        // Once values exists, the provider is resolved and its "p" added directly.
        run(set, 17, provider);
        assertTrue(set.values.contains("p"));

        CountDownLatch latch = new CountDownLatch(2);
        run(new ForcedSender(new TransportClient(new TransportContext("cct", Priority.DEFAULT))), 21, latch);
        run(new ForcedSender(null), 21, latch);
        // Both sends count the latch down, including the one with a null client.
        assertEquals(0, latch.getCount());
        // The recorded upload carries HIGHEST priority although its context was built with
        // DEFAULT.
        assertEquals(Priority.HIGHEST, TransportRuntime.getInstance().uploader.uploads.get(0).priority);

        Context context = RuntimeEnvironment.getApplication();
        PerfPreferences preferences = new PerfPreferences();
        // A null context leaves the preferences unset without throwing.
        run(preferences, 27, null);
        assertNull(preferences.sharedPreferences);
        run(preferences, 27, context);
        assertTrue(preferences.sharedPreferences != null);

        List<String> ran = new ArrayList<>();
        // The runnable has run by the time run returns.
        run(new ThreadConfig(10, null), 19, (Runnable) () -> ran.add("run"));
        assertEquals(Arrays.asList("run"), ran);

        JobInfoSchedulerService jobs = Robolectric.buildService(JobInfoSchedulerService.class).create().get();
        run(jobs, 15, null);
        assertTrue(shadowOf(jobs).getIsJobFinished());
    }

    @Test
    public void fragmentFontAndProfileBranches() {
        j_2 transition = new j_2();
        run(transition, 2, new androidx.fragment.app.u0_2("f"));
        assertTrue(transition.completed);

        Violation violation = new Violation("v");
        // Type 4 rethrows the payload violation itself, not a wrapper.
        assertSame(violation, assertThrows(Violation.class, () -> run("tag", 4, violation)));

        List<Typeface> fonts = new ArrayList<>();
        // Type 1 hands the payload typeface to onFontRetrieved.
        run(new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) { fonts.add(typeface); }

            @Override
            public void onFontRetrievalFailed(int reason) { }
        }, 1, Typeface.DEFAULT);
        assertEquals(Arrays.asList(Typeface.DEFAULT), fonts);

        // The run counter is static, so the check compares against the value before this run.
        int before = ContextTask.runs;
        run(new ProfileInstallerInitializer(), 5, RuntimeEnvironment.getApplication());
        // Nothing has run after 4.9 seconds, but the task has run once by 6.0 seconds. The posted
        // delay is therefore over 4900 and at most 6000 milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(before, ContextTask.runs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(before + 1, ContextTask.runs);

        TableTracker tracker = new TableTracker();
        List<Set<String>> invalidated = new ArrayList<>();
        TableObserver observer = new TableObserver("servers") {
            @Override
            public void onInvalidated(Set<String> tables) { invalidated.add(tables); }
        };
        tracker.observerMap.put(observer, new ObserverWrapper(observer));
        // The observer for "servers" is told that set, and the observer map keeps its single
        // entry.
        run(new MultiInstanceClient(tracker), 6, new String[]{"servers"});
        assertEquals(1, tracker.observerMap.size());
        assertEquals("[[servers]]", invalidated.toString());
    }

    @Test
    public void metricExperimentBillingAndAnalyticsBranches() {
        MetricDispatcher dispatcher = new MetricDispatcher();
        TraceMetricBuilder builder = new TraceMetricBuilder();
        builder.name = "_as";
        run(new AppStartTrace(dispatcher), 28, builder);
        run(dispatcher, 99, new PendingMetric(builder, AppState.FOREGROUND));
        // The two runs together leave two sent metrics, and the second carries the builder's name.
        assertEquals(2, dispatcher.sent.size());
        assertEquals("_as", ((TraceMetric) dispatcher.sent.get(1)).name);

        ExperimentPayload payload = new ExperimentPayload("e", "v", "open", 1000, 10, 20);
        ExperimentRegistry registry = new ExperimentRegistry(true);
        // With analytics enabled, the registry keeps one active experiment, and its string map has
        // no triggerEvent key.
        run(new ExperimentUpdater(registry), 22, payload);
        assertEquals(1, registry.active.size());
        assertFalse(registry.active.get(0).toStringMap().containsKey("triggerEvent"));
        ExperimentRegistry noAnalytics = new ExperimentRegistry(false);
        run(new ExperimentUpdater(noAnalytics), 22, payload);
        // With analytics disabled, nothing becomes active.
        assertTrue(noAnalytics.active.isEmpty());

        List<String> connected = new ArrayList<>();
        // Type 14 invokes the connect callback once.
        run(BillingHolder.INSTANCE, 14, (ui.ConnectCallback) () -> connected.add("ready"));
        assertEquals(Arrays.asList("ready"), connected);

        Intent referrer = new Intent("referrer");
        run(new f0_2(), 25, referrer);
        // The receiver keeps the delivered intent in its static last field.
        assertSame(referrer, f0_2.last);
    }
}
