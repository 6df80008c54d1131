/*
 * Packs an integer type, a target and a payload into one Runnable so that many unrelated callbacks
 * share a single class. run() switches on type, casts target and payload to the pair that case
 * expects, and performs one action: running a queued command, settling a future, notifying
 * listeners, updating the connection status screen, forcing an upload or sending a metric.
 * SerialExecutor builds types 0 and 7, which run a command and then ask the executor for its next
 * task. Type and arguments are never checked against each other, so a mismatch fails in run() with
 * a ClassCastException, and a type with no case, such as 3, takes the default branch.
 */
package app.runtime;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.os.HandlerCompat;

import androidx.fragment.app.u0_2;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import abt.ExperimentInfo;
import abt.ExperimentRegistry;
import callables.TaskHolder;
import completion.ResultCompleter;
import components.DeferredProvider;
import components.LazySet;
import concurrent.PendingFuture;
import config.AppConfig;
import experiments.ExperimentUpdater;
import foreground.ForegroundTask;
import futures.AbstractResult;
import inject.DeferredHandler;
import inject.Provider;
import invalidation.InvalidationCallback;
import invalidation.MultiInstanceClient;
import invalidation.ObserverWrapper;
import invalidation.TableObserver;
import invalidation.TableTracker;
import iteration.SafeIterator;
import listeners.StateListener;
import loaders.ValueLoader;
import logtags.LogTags;
import payloads.ExperimentPayload;
import perflog.PerfLogger;
import perfmetrics.AppState;
import perfmetrics.TraceMetric;
import perfmetrics.TraceMetricBuilder;
import perfprefs.PerfPreferences;
import perftransport.MetricDispatcher;
import perftransport.PendingMetric;
import perfutil.ClockSource;
import priority.Priority;
import app.strings.StringDecryptor;
import app.databinding.StatsBinding;
import sender.ForcedSender;
import strictmode.FragmentStrictMode;
import strictmode.ViolationPolicy;
import app.ui2.BillingHolder;
import app.ui2.PrefsStore;
import app.ui2.SettingsClickListener;
import threads.DelegatingFuture;
import threads.ThreadConfig;
import timelimit.TimeLimiter;
import tracking.ConstraintTracker;
import transport.TransportClient;
import transport.TransportContext;
import transport.TransportRuntime;
import ui.ConnectCallback;
import app.ui.MainFragment;
import app.ui.ConnectionStateSwitchMap;
import app.vpn.ConnectionState;
import timber.log.Timber;
import vpnstatus.ConnectionManager;
import workers.WorkerTags;
import workfutures.CancelledState;
import workfutures.SettableResult;
import workresult.RetryResult;
import workrunner.StartToken;
import workrunner.WorkLauncher;
import workrunner.WorkRunner;

import com.dzboot.ovpn.data.models.Server;
import com.dzboot.ovpn.services.VPNService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.firebase.abt.AbtException;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class RunnableTask
                    implements Runnable {
        
        /**
         * Selects the branch of run(). The two-argument constructor fixes it at 7, and the
         * three-argument one accepts any int.
         */
        public final int type;
        
        /**
         * Object the chosen branch acts on, such as an executor, a fragment or a future holder.
         * Its runtime class must match the cast made in that branch.
         */
        public final Object target;
        
        /**
         * Second argument of the branch, such as the command to run, a context or a result future.
         * It is cast the same way as target.
         */
        public final Object payload;
        
        /**
         * Used by SerialExecutor outside mode 0. Type 7 runs payload and then calls scheduleIfIdle
         * on target, so the executor moves on to its next queued task.
         */
        public RunnableTask(SerialExecutor target, Runnable payload) {
            this.type = 7;
            this.payload = payload;
            this.target = target;
        }
        
        /**
         * The argument order here is target, type, payload, which differs from the field order.
         * Nothing is validated until run() casts the values.
         */
        public RunnableTask(Object target, int type, Object payload) {
            this.type = type;
            this.target = target;
            this.payload = payload;
        }
        
        /**
         * Copies the table array before use, so later writes to the caller's array don't reach
         * this walk. The observer map's monitor is held for the whole iteration, each wrapper is
         * told of the tables, and the method returns once the iterator is exhausted.
         */
        private final void notifyObserversForTables() {
            // Runs as type 6, with a MultiInstanceClient target and a String[] payload of table
            // names.
            MultiInstanceClient client = (MultiInstanceClient) target;
            String[] tables = (String[]) payload;
            int callbackFlags = InvalidationCallback.FLAGS;
            // These checks fail fast on a null client or table array, before the tracker's lock is
            // taken.
            Intrinsics.checkNotNullParameter(client, "this$0");
            Intrinsics.checkNotNullParameter(tables, "$tables");
            TableTracker tracker = client.tracker;
            String[] tableNames = Arrays.copyOf(tables, tables.length);
            // getClass() on a null reference throws NullPointerException, so this line acts as a
            // null check on the tracker. The same idiom recurs in later branches.
            tracker.getClass();
            Intrinsics.checkNotNullParameter(tableNames, "tables");
            synchronized (tracker.observerMap) {
                Iterator iterator = tracker.observerMap.iterator();
                while (true) {
                    SafeIterator entries = (SafeIterator) iterator;
                    if (!entries.hasNext()) {
                        // Returning from inside the synchronized block releases the monitor. An
                        // empty map returns on the first pass without notifying anyone.
                        return;
                    }
                    Map.Entry entry = (Map.Entry) entries.next();
                    Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                    TableObserver observer = (TableObserver) entry.getKey();
                    ObserverWrapper wrapper = (ObserverWrapper) entry.getValue();
                    // The observer key is only null-checked. The notification goes to its wrapper,
                    // which receives the copied array rather than the caller's.
                    observer.getClass();
                    wrapper.notifyByTableNames(tableNames);
                }
            }
        }
        
        /**
         * Type 12 adopts innerFuture only while worker.C is false. Once C is true, the worker's
         * result is set to a RetryResult and innerFuture is left unused.
         */
        private final void completeInnerFuture() {
            ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
            PendingFuture innerFuture = (PendingFuture) payload;
            Intrinsics.checkNotNullParameter(worker, "this$0");
            Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
            // The check of worker.C and the completion of worker.D both run under the monitor of
            // worker.B. They therefore form one step relative to any other code holding that
            // monitor.
            synchronized (worker.B) {
                if (worker.C) {
                    SettableResult future = worker.D;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    String tag = WorkerTags.TAG;
                    future.set(new RetryResult());
                } else {
                    worker.D.setFuture(innerFuture);
                }
            }
        }
        
        /**
         * Type 16 installs value as the provider's delegate exactly once, then hands it to the
         * handler that was waiting for it.
         */
        private final void provideValue() {
            DeferredProvider provider = (DeferredProvider) target;
            Provider value = (Provider) payload;
            // The once-only check compares against the EMPTY sentinel. A second call throws
            // IllegalStateException before any state is touched.
            if (provider.delegate != DeferredProvider.EMPTY) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            DeferredHandler handler;
            // Taking out the handler and setting the delegate happen together under the provider's
            // monitor. Code synchronized on the provider therefore never sees one change without
            // the other.
            synchronized (provider) {
                handler = provider.handler;
                provider.handler = null;
                provider.delegate = value;
            }
            // The handler is invoked after the monitor is released, so its code runs without
            // holding the provider's lock. It is dereferenced without a null check, so
            // provider.handler must be set before this runs.
            handler.handle(value);
        }
        
        /**
         * Each case casts target and payload to its own types and returns when done, except type
         * 4, which always throws.
         */
        @Override
        public final void run() {
            switch (type) {
              // Type 0 is built by SerialExecutor in mode 0. The finally block schedules the next
              // queued task even when task throws, and the exception still propagates to the
              // thread running this.
              case 0: {
                SerialExecutor executor = (SerialExecutor) target;
                Runnable task = (Runnable) payload;
                executor.getClass();
                try {
                    task.run();
                    return;
                } finally {
                    executor.scheduleIfIdle();
                }
              }
              
              case 1: {
                // Type 1 delivers the retrieved Typeface to the font callback on whichever thread
                // runs this runnable.
                ResourcesCompat.FontCallback handler = (ResourcesCompat.FontCallback) target;
                handler.onFontRetrieved((Typeface) payload);
                
                return;
              }
              
              case 2: {
                androidx.fragment.app.i_2 transitionInfo = (androidx.fragment.app.j_2) target;
                u0_2 operation = (u0_2) payload;
                
                Intrinsics.checkNotNullParameter(transitionInfo, "$transitionInfo");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                transitionInfo.a();
                // Level 2 is Log.VERBOSE. The message string is built only when the
                // FragmentManager tag is loggable at that level.
                boolean b = Log.isLoggable("FragmentManager", 2);
                if (b) Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                
                return;
              }
              
              case 6: {
                
                notifyObserversForTables();
                
                return;
              }
              
              // Type 5 only schedules deferred work on the main thread for appContext. Nothing
              // else runs here.
              case 5: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                Context appContext = (Context) payload;
                
                initializer.getClass();
                boolean b1 = Build.VERSION.SDK_INT >= 28;
                Handler handler;
                // From API 28 on, an asynchronous Handler is used, whose messages are not held
                // back by synchronization barriers. Older versions use a plain main-looper
                // Handler.
                if (b1) {
                    handler = HandlerCompat.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                
                // Math.max(1000, 1) is 1000, so the random part is 0 to 999 ms and the total delay
                // is 5000 to 5999 ms. For example, a draw of 437 gives 5437 ms.
                int disableBeforeKitKatDelay = new Random().nextInt(Math.max(1000, 1));
                
                // The posted task is a ContextTask built from appContext and argument 1. The
                // boolean from postDelayed, which is false when the looper is quitting, is not
                // acted on.
                boolean post = handler.postDelayed(new
                        ContextTask(
                        appContext, 1),
                        (long)(disableBeforeKitKatDelay + 5000));
                
                return;
              }
              
              // Type 4 logs the fragment strict-mode violation for tag at error level and then
              // rethrows it. It never returns normally, and the thread running it receives the
              // Violation.
              case 4: {
                String tag = (String) target;
                Violation violation = (Violation) payload;
                ViolationPolicy policy = FragmentStrictMode.defaultPolicy;
                
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, (Throwable)violation);
                throw violation;
              }
              
              // Type 7 comes from the two-argument constructor. It works like type 0, but both
              // arguments are null-checked before command runs, and the finally block still
              // advances the executor if command throws.
              case 7: {
                SerialExecutor executor = (SerialExecutor) target;
                Runnable command = (Runnable) payload;
                
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");
                try {
                    command.run();
                    return;
                } finally {
                    executor.scheduleIfIdle();
                }
              }
              
              // Type 10 reports the tracker's state to every listener in the list. An empty list
              // does nothing.
              case 10: {
                List listenersList = (List) target;
                ConstraintTracker tracker = (ConstraintTracker) payload;
                Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                
                for (StateListener listener : (List<StateListener>) listenersList) {
                    // currentState is read again for each listener, so each listener sees whatever
                    // value the tracker holds at the moment it is called.
                    listener.onStateChanged(tracker.currentState);
                }
                
                return;
              }
              
              case 12: {
                completeInnerFuture();
                return;
              }
              
              // Type 13 refreshes MainFragment's connection display. target is an action string
              // compared with a StringDecryptor value; when it does not match, the global
              // ConnectionManager.state decides what is shown.
              case 13: {
                String action = (String) target;
                MainFragment fragment = (MainFragment) payload;
                int mode = MainFragment.DEFAULT_MODE;

                Intrinsics.checkNotNullParameter(fragment, StringDecryptor.decrypt(-7819097708666352809L));

                // A matching action shows the disconnected state regardless of
                // ConnectionManager.state.
                if (Intrinsics.areEqual(action, StringDecryptor.decrypt(-7819097738731123881L))) {
                    fragment.showDisconnected();
                } else {
                    ConnectionState state = ConnectionManager.state;
                    // A null state maps to -1. That value, and any other without a case below,
                    // reaches default and changes nothing.
                    switch ((state == null ? -1 : ConnectionStateSwitchMap.$SwitchMap$app$vpn$ConnectionState[state.ordinal()])) {
                        case 1:
                            // Case 1 updates the view only while the fragment is added, since
                            // requireContext() throws IllegalStateException on a detached
                            // fragment. A detached fragment returns with nothing changed.
                            if (fragment.isAdded()) {
                                fragment.animator.end();
                                TextView tvStatus = ((StatsBinding) fragment.getBinding()).statusText;
                                Resources resources6 = fragment.getResources();
                                int sdkInt = Build.VERSION.SDK_INT;
                                // API 23 and up read the color through ResourcesCompat with no
                                // theme, while older versions use Resources.getColor. Both paths
                                // resolve the same color resource.
                                int fgColor = sdkInt >= 23 ? ResourcesCompat.getColor(resources6, 2131034913, (Resources.Theme)null) : resources6.getColor(2131034913);
                                tvStatus.setTextColor(fgColor);
                                Object[] fmtArgs = new Object[1];
                                VPNService vpnService = fragment.vpnService;
                                // Stays null when there is no bound service or no current server.
                                // That null is then passed as the format argument.
                                String locationName = null;
                                if (vpnService != null) {
                                    Server server = vpnService.currentServer;
                                    if (server != null) {
                                        Context context = fragment.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(context, StringDecryptor.decrypt(-7819096196837864617L));
                                        locationName = server.getLocationName(context);
                                    }
                                }

                                fmtArgs[0] = locationName;

                                tvStatus.setText(fragment.getString(2131886198, fmtArgs));
                                Drawable drawable = ResourcesCompat.getDrawable(fragment.getResources(), 2131165358, null);

                                // Remains null unless the base drawable, service, server and flag
                                // drawable are all present. A null here clears the end drawable of
                                // the status text.
                                BitmapDrawable scaledDrawable = null;
                                if (drawable != null) {
                                    VPNService vpnService2 = fragment.vpnService;
                                    if (vpnService2 != null) {
                                        Server server = vpnService2.currentServer;
                                        if (server != null) {
                                            Context context = fragment.requireContext();
                                            Intrinsics.checkNotNullExpressionValue(context, StringDecryptor.decrypt(-7819096282737210537L));
                                            Drawable flagDrawable = server.getFlagDrawable(context, drawable);
                                            if (flagDrawable != null) {
                                                Context context2 = fragment.requireContext();
                                                Intrinsics.checkNotNullExpressionValue(context2, StringDecryptor.decrypt(-7819096368636556457L));
                                                // Unit 1 is COMPLEX_UNIT_DIP, so 24 by 20 dp is
                                                // converted to pixels and truncated. At density 2.0
                                                // that gives 48 by 40 px; at 1.5 it gives 36 by 30.
                                                int width = (int) TypedValue.applyDimension(1, (float) 24, context2.getResources().getDisplayMetrics());
                                                int height = (int) TypedValue.applyDimension(1, (float) 20, context2.getResources().getDisplayMetrics());
                                                // The flag drawable must be a BitmapDrawable. Any
                                                // other Drawable type throws ClassCastException
                                                // here.
                                                Bitmap flagBitmap = ((BitmapDrawable) flagDrawable).getBitmap();
                                                // Passing filter false scales the bitmap without
                                                // bilinear filtering.
                                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(flagBitmap, width, height, false);
                                                Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(...)");
                                                scaledDrawable = new BitmapDrawable(context2.getResources(), scaledBitmap);
                                            }
                                        }
                                    }
                                }

                                // The relative end slot puts the flag after the text: on the right
                                // in left-to-right layouts and on the left in right-to-left ones.
                                tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, scaledDrawable, null);
                                View flagView = ((StatsBinding) fragment.getBinding()).flagImage;
                                // flagImage is null-checked, unlike most binding views here. This
                                // branch only makes it visible and never hides it.
                                if (flagView != null) {
                                    flagView.setVisibility(View.VISIBLE);
                                }

                                // The badge is shown only when pro is enabled and is never hidden
                                // here. A badge made visible earlier therefore stays visible.
                                if (AppConfig.proEnabled) {
                                    View proIndicator = ((StatsBinding) fragment.getBinding()).stats.proBadge;
                                    Intrinsics.checkNotNullExpressionValue(proIndicator, StringDecryptor.decrypt(-7819096454535902377L));
                                    proIndicator.setVisibility(View.VISIBLE);
                                }
                                PrefsStore.INSTANCE.getClass();
                                String savedText = PrefsStore.getPrefs().getString(StringDecryptor.decrypt(-7819154050047341737L), (String)null);
                                // The saved text fills the badge whenever it exists, independent
                                // of AppConfig.proEnabled. A missing entry leaves the badge text
                                // as it is.
                                if (savedText != null) {
                                    ((StatsBinding) fragment.getBinding()).stats.proBadge.setText(fragment.getString(2131886483, new Object[]{savedText}));
                                }
                                TextView ipText = ((StatsBinding) fragment.getBinding()).stats.ipText;
                                Object[] ipFmtArgs = new Object[1];
                                VPNService vpnService3 = fragment.vpnService;
                                Server server = vpnService3 != null ? vpnService3.currentServer : null;
                                // With no service or server, the IP format argument is null.
                                ipFmtArgs[0] = server != null ? server.getIp() : null;
                                ipText.setText(fragment.getString(2131886450, ipFmtArgs));
                                VPNService vpnService4 = fragment.vpnService;
                                if (vpnService4 != null) {
                                    Server serverConn = vpnService4.currentServer;
                                    if (serverConn != null) {
                                        int devices = serverConn.getConnectedDevices();
                                        // A count of 0 leaves the devices text unchanged rather
                                        // than writing zero.
                                        if (devices != 0) {
                                            ((StatsBinding) fragment.getBinding()).stats.devicesText.setText(fragment.getString(2131886197, new Object[]{devices}));
                                        }
                                    }
                                }

                                // The free-time views are shown only for non-premium users whose server limits the session.
                                boolean showFreeTime = false;
                                // Premium always hides the free-time views. For non-premium users,
                                // no service or server shows them, a server with a free duration
                                // of 0 hides them, and any other duration, such as 30, shows them.
                                if (!BillingHolder.INSTANCE.premium) {
                                    VPNService vpnService6 = fragment.vpnService;
                                    Server durationServer = vpnService6 != null ? vpnService6.currentServer : null;
                                    showFreeTime = durationServer == null || durationServer.getFreeConnectDuration() != 0;
                                }
                                if (showFreeTime) {
                                    View freeTimeTitle = ((StatsBinding)fragment.getBinding()).connectedText;
                                    Intrinsics.checkNotNullExpressionValue(freeTimeTitle, StringDecryptor.decrypt(-7819096647809430697L));
                                    freeTimeTitle.setVisibility(View.VISIBLE);
                                    View freeTimeCounter = ((StatsBinding)fragment.getBinding()).progressBar;
                                    Intrinsics.checkNotNullExpressionValue(freeTimeCounter, StringDecryptor.decrypt(-7819096720823874729L));
                                    freeTimeCounter.setVisibility(View.VISIBLE);
                                    View freeTimeAction = ((StatsBinding)fragment.getBinding()).connectedButton;
                                    Intrinsics.checkNotNullExpressionValue(freeTimeAction, StringDecryptor.decrypt(-7819096759478580393L));
                                    freeTimeAction.setVisibility(View.VISIBLE);
                                } else {
                                    View freeTimeTitle = ((StatsBinding)fragment.getBinding()).connectedText;
                                    Intrinsics.checkNotNullExpressionValue(freeTimeTitle, StringDecryptor.decrypt(-7819096497485575337L));
                                    freeTimeTitle.setVisibility(View.GONE);
                                    View freeTimeCounter = ((StatsBinding)fragment.getBinding()).progressBar;
                                    Intrinsics.checkNotNullExpressionValue(freeTimeCounter, StringDecryptor.decrypt(-7819096570500019369L));
                                    freeTimeCounter.setVisibility(View.GONE);
                                    View freeTimeAction = ((StatsBinding)fragment.getBinding()).connectedButton;
                                    Intrinsics.checkNotNullExpressionValue(freeTimeAction, StringDecryptor.decrypt(-7819096609154725033L));
                                    freeTimeAction.setVisibility(View.GONE);
                                }

                                // Null-checked like flagImage. The label is set from a string
                                // resource id.
                                TextView connectBtn = ((StatsBinding) fragment.getBinding()).actionButton;
                                if (connectBtn != null) {
                                    connectBtn.setText(2131886227);
                                }

                                ((StatsBinding)fragment.getBinding()).connectImage.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), 2131165674, (Resources.Theme)null));
                                // One content description serves both the image and the ring, so
                                // both announce the same text to accessibility services.
                                String connectCd = fragment.getString(2131886196);
                                Intrinsics.checkNotNullExpressionValue(connectCd, StringDecryptor.decrypt(-7819096798133286057L));
                                ((StatsBinding)fragment.getBinding()).connectImage.setContentDescription(connectCd);
                                ((StatsBinding)fragment.getBinding()).connectRing.setContentDescription(connectCd);
                                // The ring's background is wrapped with DrawableCompat before
                                // setTint, so tinting goes through the compat path on every API
                                // level.
                                Drawable speedIcon = DrawableCompat.wrap(((StatsBinding)fragment.getBinding()).connectRing.getBackground());
                                Resources resources3 = fragment.getResources();
                                // Reuses sdkInt from the earlier color lookup to apply the same
                                // API 23 split to the tint color.
                                int tintColor = sdkInt >= 23 ? ResourcesCompat.getColor(resources3, 2131034142, (Resources.Theme)null) : resources3.getColor(2131034142);
                                DrawableCompat.setTint(speedIcon, tintColor);
                                return;
                            }
                            return;

                        // Cases 2 and 3 both only show the disconnected state.
                        case 2:
                            fragment.showDisconnected(); return;

                        case 3:
                            fragment.showDisconnected(); return;

                        // Duration 0 is Toast.LENGTH_SHORT. The toast is shown before the view
                        // switches to disconnected.
                        case 4:
                            Toast.makeText(fragment.requireContext(), 2131886626, 0).show();
                            fragment.showDisconnected(); return;

                        // Shows the disconnected state first. It then configures au with two
                        // string resources, passes android.R.string.ok with a
                        // SettingsClickListener for the same context, and calls s().
                        case 5:
                            fragment.showDisconnected();
                            Context dialogContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(dialogContext, StringDecryptor.decrypt(-7819097781680796841L));
                            au dialogBuilder = new au(dialogContext);
                            dialogBuilder.r(2131886228);
                            dialogBuilder.o(2131886157);
                            dialogBuilder.m();
                            dialogBuilder.q(android.R.string.ok, new SettingsClickListener(dialogContext, 1));
                            dialogBuilder.p(null);
                            dialogBuilder.s();
                            return;

                        default:
                            return;
                    }
                }
                return;
              }
              
              // Type 8 forwards cancellation. If the runner's result future is already cancelled,
              // innerFuture is cancelled with interruption; otherwise nothing happens, and a later
              // cancellation goes unseen by this run.
              case 8: {
                WorkRunner runner = (WorkRunner) target;
                Future innerFuture = (PendingFuture) payload;
                if (runner.resultFuture.state instanceof CancelledState) innerFuture.cancel(true);
                
                return;
              }
              
              case 15: {
                JobService jobService = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) payload;
                
                int serviceFlag = JobInfoSchedulerService.w;
                // wantsReschedule false tells JobScheduler the job is complete and should not be
                // rescheduled.
                jobService.jobFinished(params, false);
                
                return;
              }
              
              case 16: {
                provideValue();
                return;
              }
              
              // Type 17 adds one provider to a LazySet under the set's monitor. While values is
              // null, the provider is parked in pendingProviders; afterwards, get() is called at
              // once, still holding the monitor, and its result is added.
              case 17: {
                LazySet set = (LazySet) target;
                Provider provider = (Provider) payload;
                synchronized (set)  {
                    if (set.values == null) set.pendingProviders.add(provider);
                    else set.values.add(provider.get());
                }
                
                return;
              }
              
              // Type 21 forces an upload of the sender's transport context at HIGHEST priority,
              // then releases the latch.
              case 21: {
                ForcedSender sender = (ForcedSender) target;
                CountDownLatch latch = (CountDownLatch) payload;
                sender.getClass();
                
                try {
                    TransportClient transport = sender.transport;
                    Priority priority = Priority.HIGHEST;
                    // transport is declared as TransportClient, so this test is false only when it
                    // is null, which takes the warning path.
                    if (transport instanceof TransportClient) {
                        TransportContext batchContext = transport.transportContext.withPriority(priority);
                        TransportRuntime.getInstance().uploader.upload(batchContext, 1);
                    } else {
                        String tag = LogTags.tag("ForcedSender");
                        // Level 5 is Log.WARN, checked against the tag built by LogTags.tag.
                        boolean b2 = Log.isLoggable(tag, 5);
                        if (b2) Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                    }
                } catch (SQLException e) {}
                
                // Reached after the upload, after the warning, or after a caught SQLException. Any
                // other exception skips it and leaves the latch count unchanged.
                latch.countDown();
                
                return;
              }
              
              // Type 20 runs the callable and settles holder.future with its value, or with the
              // Exception it throws. An Error is not caught and leaves the future unsettled.
              case 20: {
                Callable callable = (Callable) target;
                TaskHolder holder = (TaskHolder) payload;
                
                try {
                    Object value = callable.call();
                    AbstractResult result = (DelegatingFuture) holder.future;
                    int futureMode = DelegatingFuture.MODE;
                    result.set(value);
                    return;
                } catch (Exception e) {
                    AbstractResult result = (DelegatingFuture) holder.future;
                    int futureMode = DelegatingFuture.MODE;
                    result.setException(e);
                    return;
                }
              }
              
              // Type 19 applies config's thread priority and, if present, its StrictMode thread
              // policy to the current thread before running payload. Neither is restored
              // afterwards, so both stay on that thread.
              case 19: {
                ThreadConfig config = (ThreadConfig) target;
                Runnable run = (Runnable) payload;
                
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy policy = config.threadPolicy;
                if (policy != null) StrictMode.setThreadPolicy(policy);
                
                run.run();
                
                return;
              }
              
              case 25: {
                f0_2 receiver = (f0_2) target;
                Intent intent = (Intent) payload;
                
                receiver.getClass();
                f0_2.a(intent);
                
                return;
              }
              
              // Type 22 turns the payload into an ExperimentInfo, wrapping the start time in
              // milliseconds in a Date, and registers it as active.
              case 22: {
                ExperimentUpdater updater = (ExperimentUpdater) target;
                ExperimentPayload experimentPayload = (ExperimentPayload) payload;
                updater.getClass();
                
                try {
                    Timber.d("Updating active experiment: " + experimentPayload.toString());
                    ExperimentRegistry registry = updater.registry;
                    
                    ExperimentInfo experiment = new ExperimentInfo(experimentPayload.getExperimentId(), experimentPayload.getVariantId(), experimentPayload.getTriggerEvent(), new Date(experimentPayload.getStartTimeMillis()), experimentPayload.getTriggerTimeoutMillis(), experimentPayload.getTimeToLiveMillis());
                    registry.prepare();
                    // Validation uses the full map, including the trigger event. The entry passed
                    // to addExperiments is rebuilt from a map with triggerEvent removed.
                    ExperimentInfo.validate(experiment.toStringMap());
                    ArrayList list = new ArrayList();
                    HashMap experimentMap = experiment.toStringMap();
                    experimentMap.remove("triggerEvent");
                    list.add(ExperimentInfo.fromMap(experimentMap));
                    registry.addExperiments(list);
                } catch (AbtException abtException) {
                    // Only AbtException is caught and logged. Other exceptions propagate to
                    // whatever runs this task.
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + abtException.getMessage());
                }
                
                return;
              }
              
              // Type 26 completes the completer with the result of loader.load(), or with the
              // Exception that load throws.
              case 26: {
                ValueLoader loader = (ValueLoader) target;
                ResultCompleter completer = (ResultCompleter) payload;
                loader.getClass();
                
                try {
                    completer.setResult(loader.load());
                    return;
                } catch (Exception exception) {
                    completer.setException(exception);
                    return;
                }
              }
              
              // Type 11 checks the task's own future. If it is not cancelled, future follows the
              // worker's foreground-info future; if it is cancelled, future is cancelled with
              // interruption instead.
              case 11: {
                ForegroundTask task = (ForegroundTask) target;
                SettableResult future = (SettableResult) payload;
                
                if (!(task.future.state instanceof CancelledState)) {
                    future.setFuture(task.worker.getForegroundInfoAsync());
                    
                } else future.cancel(true);
                
                return;
              }
              
              // Type 28 builds the trace metric from the builder and logs it with app state
              // FOREGROUND_BACKGROUND.
              case 28: {
                AppStartTrace trace = (AppStartTrace) target;
                com.google.protobuf.A_2 metricBuilder = (TraceMetricBuilder) payload;
                
                ClockSource clock = AppStartTrace.S;
                trace.getClass();
                TraceMetric metric = (TraceMetric) metricBuilder.g();
                AppState appState = AppState.FOREGROUND_BACKGROUND;
                trace.x.log(metric, appState);
                
                return;
              }
              
              // Type 9 asks the limiter's launcher to stop the work for token. The cast requires
              // launcher to be a WorkLauncher.
              case 9: {
                TimeLimiter limiter = (TimeLimiter) target;
                StartToken token = (StartToken) payload;
                
                Intrinsics.checkNotNullParameter(limiter, "this$0");
                Intrinsics.checkNotNullParameter(token, "$token");
                ((WorkLauncher) limiter.launcher).stopWork(token, 3);
                
                return;
              }
              
              case 27: {
                PerfPreferences preferences = (PerfPreferences) target;
                Context context = (Context) payload;
                
                // Lazily opens the FirebasePerfSharedPrefs file in MODE_PRIVATE (0) the first time
                // a non-null context arrives. Later calls and null contexts leave the field as it
                // is.
                if (preferences.sharedPreferences == null && context != null) preferences.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                
                return;
              }
              
              // Type 14 registers callback with the billing holder.
              case 14: {
                BillingHolder billing = (BillingHolder) target;
                ConnectCallback callback = (ConnectCallback) payload;
                
                
                Intrinsics.checkNotNullParameter(billing, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                billing.registerCallback(callback);
                
                return;
              }
              
              // Any type without a case lands here, so target must be a MetricDispatcher and
              // payload a PendingMetric. The metric's builder and app state are then dispatched.
              default: {
                MetricDispatcher dispatcher = (MetricDispatcher) target;
                PendingMetric pending = (PendingMetric) payload;
                
                PerfLogger logger = MetricDispatcher.logger;
                dispatcher.getClass();
                
                dispatcher.dispatch(pending.builder, pending.appState);
                
                return;
              }
            }
        }
    }
