/*
 * Runs the main VPN screen: it binds the layout's views, turns one button into connect or
 * disconnect, and shows tunnel status and traffic on screen. A click goes to onConnectClicked. On
 * the connect side it runs its checks, shows the pulsing connecting state and gets VPN consent;
 * onVpnPermissionResult then starts VPNService with the selected server's id. On the other side it
 * stops the service, shows the disconnected state and starts an in-app review request. onResume
 * binds the service and onPause unbinds it and drops the ConnectionManager listeners.
 * selectedServer is the shared state: it is replaced from fragment arguments, saved with the
 * instance state and read when the tunnel is started.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.MainActivity;
import com.dzboot.ovpn.data.models.Server;
import com.dzboot.ovpn.services.VPNService;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.jF;
import com.google.android.material.chip.Chip;
import com.google.android.play.core.review.ReviewException;

import app.runtime.RunnableTask;
import base.AppFlags;
import app.base.BaseBindingFragment;
import app.binding.ViewBinder;
import callbacks.ResultCallback;
import connection.ServiceBinder;
import core.InterstitialAds;
import app.databinding.StatsBinding;
import app.databinding.StatsViews;
import app.strings.StringDecryptor;
import app.ui2.ActionClickListener;
import app.ui2.BillingHolder;
import app.ui2.PrefsStore;
import app.ui2.SettingsClickListener;
import vpnstatus.ConnectionManager;
import app.vpn.ConnectionState;
import app.vpn.TimerListener;
import vpnstatus.StatusListener;
import vpnstatus.TrafficListener;

import java.util.HashMap;
import java.util.Locale;

public final class MainFragment extends BaseBindingFragment<MainActivity, StatsBinding> implements StatusListener, TrafficListener, TimerListener {
    public static final int DEFAULT_MODE;

    /**
     * Decrypted once per instance and returned by getFragmentTag.
     */
    public final String tag = StringDecryptor.decrypt(-7819093628447421609L);
    /**
     * Lazy values are built on first getValue(), not in the constructor; lazyRepository is first
     * read in the disconnect branch of onConnectClicked.
     */
    public final Lazy helper;
    /**
     * Animates 0 to 1; showConnecting sets its timing and listeners and showDisconnected ends it.
     */
    public final ValueAnimator animator;
    public final Lazy lazyRepository;
    /**
     * Passed to bindService in onResume and to unbindService in onPause, so both calls use this
     * same object.
     */
    public final ServiceBinder serviceConnection;
    /**
     * Built in the constructor, because AndroidX requires registerForActivityResult before the
     * fragment is created; launched in onConnectClicked when VPN consent is still needed.
     */
    public final ActivityResultLauncher<Intent> vpnPermissionLauncher;

    /**
     * Read with a null check at each use below; it may be null when click or dialog handlers run.
     */
    @Nullable
    public VPNService vpnService;
    /**
     * Set after bindService and cleared after unbindService, so onPause unbinds only when a bind
     * is outstanding.
     */
    public boolean serviceBound;
    /**
     * Starts as the automatic choice until applyArguments or saved state replaces it.
     */
    public Server selectedServer = Server.Companion.auto();

    static {
        DEFAULT_MODE = 0;
        // decrypted at class load; the results are not used
        StringDecryptor.decrypt(-7819098314256741545L);
        StringDecryptor.decrypt(-7819098370091316393L);
        StringDecryptor.decrypt(-7819098447400727721L);
    }

    public MainFragment() {
        super();
        // The index passed to ServiceLambda selects which value it yields: 1 backs lazyRepository
        // and 2 backs helper.
        ServiceLambda serviceLambda = new ServiceLambda(this, 1);
        this.lazyRepository = LazyKt.lazy(serviceLambda);
        this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        ServiceLambda serviceLambda2 = new ServiceLambda(this, 2);
        this.helper = LazyKt.lazy(serviceLambda2);
        this.serviceConnection = new ServiceBinder(2, this);
        // The consent screen's result is delivered to ResultCallback with index 3.
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(3, this));
        this.vpnPermissionLauncher = launcher;
    }

    @Override
    public final void onStatusChanged(String status, @NonNull ConnectionState level) {
        // Callbacks can arrive while the fragment is detached; touching hostActivity or views then
        // would fail, so they are dropped.
        if (!this.isAdded()) {
            return;
        }
        MainActivity activity = (MainActivity) this.hostActivity;
        if (activity != null) {
            // The status string is handed to a UI-thread task for each change, whatever the level.
            activity.runOnUiThread(new RunnableTask(status, 13, this));
            // The tunnel waits for a login (not the VPN consent's wait): the user is asked for it.
            if (level == ConnectionState.LEVEL_WAITING_FOR_USER_INPUT && engine.TunnelEngine.NEED_AUTH.equals(status)) {
                activity.runOnUiThread(this::askForCredentials);
            }
        }
    }

    /**
     * The login dialog: OK remembers or clears the login and sends it to the service
     * (SaveCredentialsListener), cancel ends the attempt as the disconnect does and reports the
     * connection given up (DisconnectDialogListener).
     */
    public final void askForCredentials() {
        View view = getLayoutInflater().inflate(R.layout.dialog_credentials, null);
        EditText password = view.findViewById(R.id.password);
        ((Chip) view.findViewById(R.id.show_password)).setOnCheckedChangeListener(new PasswordVisibilityListener(password, 0));
        // The OK listener gets the service as it is when the dialog is built, while the cancel
        // handler reads the field again when clicked.
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = vpnService;
        new AlertDialog.Builder(requireContext()).setTitle(R.string.login_title).setView(view)
                .setPositiveButton(android.R.string.ok, new SaveCredentialsListener(view.findViewById(R.id.username), password, (CheckBox) view.findViewById(R.id.remember), holder))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (vpnService != null) {
                        vpnService.stopVpn();
                    }
                    new DisconnectDialogListener().onClick(dialog, which);
                })
                .show();
    }

    @Override
    @NonNull
    public final String getFragmentTag() {
        return this.tag;
    }

    @Override
    public final int getTitleRes() {
        // Title string resource used by the base fragment.
        return 2131886119;
    }

    @Override
    @NonNull
    public final ViewBinder createBinding() {
        // Views are looked up one by one so that a missing required view can be named. id (or
        // statsId inside the stats card) is set before each required lookup, so the exception
        // reports that view's resource name.
        View inflate = this.requireActivity().getLayoutInflater().inflate(2131492925, null, false);
        // Optional views such as this button, the server card, the apply button, the flag,
        // location, city and ad views are not null-checked here and may be null in the binding,
        // which is why later code tests them.
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131296429);
        int id = 2131296430;
        RelativeLayout serverLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296430);
        if (serverLayout != null) {
            CardView server = (CardView) ViewBindings.findChildViewById(inflate, 2131296444);
            AppCompatImageButton applyButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, 2131296565);
            id = 2131296567;
            View stats = ViewBindings.findChildViewById(inflate, 2131296567);
            if (stats != null) {
                int statsId = 2131296431;
                // Stats children are searched within the stats view, and their missing-view error
                // uses stats' resources.
                TextView textView = (TextView) ViewBindings.findChildViewById(stats, 2131296431);
                if (textView != null) {
                    CardView cardView = (CardView) stats;
                    statsId = 2131296451;
                    TextView totalBytesReceived = (TextView) ViewBindings.findChildViewById(stats, 2131296451);
                    if (totalBytesReceived != null) {
                        statsId = 2131296452;
                        TextView totalBytesSent = (TextView) ViewBindings.findChildViewById(stats, 2131296452);
                        if (totalBytesSent != null) {
                            statsId = 2131296714;
                            TextView textBytesReceived = (TextView) ViewBindings.findChildViewById(stats, 2131296714);
                            if (textBytesReceived != null) {
                                statsId = 2131296748;
                                TextView textBytesSent = (TextView) ViewBindings.findChildViewById(stats, 2131296748);
                                if (textBytesSent != null) {
                                    // cardView is passed twice: it is both the root and the card
                                    // of the stats binding.
                                    StatsViews statsBinding = new StatsViews(cardView, textView, cardView, totalBytesReceived, totalBytesSent, textBytesReceived, textBytesSent);
                                    id = 2131296574;
                                    AppCompatImageView connectImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296574);
                                    if (connectImage != null) {
                                        id = 2131296575;
                                        AppCompatImageView connectRing = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296575);
                                        if (connectRing != null) {
                                            AppCompatImageView flagBackground = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296597);
                                            AppCompatImageView flagImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296598);
                                            TextView locationText = (TextView) ViewBindings.findChildViewById(inflate, 2131296600);
                                            TextView cityText = (TextView) ViewBindings.findChildViewById(inflate, 2131296601);
                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                            id = 2131296655;
                                            AppCompatButton connectedButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131296655);
                                            if (connectedButton != null) {
                                                TemplateView nativeAdView = (TemplateView) ViewBindings.findChildViewById(inflate, 2131296691);
                                                id = 2131296929;
                                                TextView connectedText = (TextView) ViewBindings.findChildViewById(inflate, 2131296929);
                                                if (connectedText != null) {
                                                    id = 2131296930;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131296930);
                                                    if (progressBar != null) {
                                                        id = 2131296949;
                                                        TextView statusText = (TextView) ViewBindings.findChildViewById(inflate, 2131296949);
                                                        if (statusText != null) {
                                                            StatsBinding binding = new StatsBinding(root, button, serverLayout, server, applyButton, statsBinding, connectImage, connectRing, flagImage, locationText, cityText, connectedButton, nativeAdView, connectedText, progressBar, statusText);
                                                            StringDecryptor.decrypt(-7819093817425982633L);
                                                            return binding;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when any required view from connectImage to
                                    // statusText is missing. For example, if connectedText is
                                    // absent, id holds 2131296929 at this point and that resource
                                    // name is reported.
                                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
                                }
                            }
                        }
                    }
                }
                // For example, when textBytesSent is missing, statsId is 2131296748 here.
                throw new NullPointerException("Missing required view with ID: ".concat(stats.getResources().getResourceName(statsId)));
            }
        }
        // Reached when serverLayout or the stats view itself is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((StatsBinding) this.getBinding()).serverLayout.setOnClickListener(new MainButtonListener(this, 0));
        View countrySelector = ((StatsBinding) this.getBinding()).actionButton;
        if (countrySelector != null) {
            countrySelector.setOnClickListener(new MainButtonListener(this, 1));
        }
        View flagIcon = ((StatsBinding) this.getBinding()).serverCard;
        if (flagIcon != null) {
            flagIcon.setOnClickListener(new MainButtonListener(this, 2));
        }
        View selectedServerLabel = ((StatsBinding) this.getBinding()).toggleButton;
        if (selectedServerLabel != null) {
            selectedServerLabel.setOnClickListener(new MainButtonListener(this, 3));
        }
        ((StatsBinding) this.getBinding()).connectedButton.setOnClickListener(new MainButtonListener(this, 4));
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        // Runs on the IO dispatcher in the view lifecycle scope, so it is cancelled when the view
        // is destroyed; the saved state is passed along.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadServerCoroutine(this, savedInstanceState, null));
    }

    /**
     * Toggles the connection. The connect branch is taken only when the state is AUTH_FAILED or
     * DISCONNECTED and no running service is known; every other case falls through to the
     * disconnect branch.
     */
    public final void onConnectClicked() {
        VPNService service = this.vpnService;
        Timber.d(StringDecryptor.decrypt(-7819094367181796521L) + ConnectionManager.state + ' ' + (service != null ? Boolean.valueOf(service.running) : null));
        ConnectionState state = ConnectionManager.state;
        if (state == ConnectionState.LEVEL_AUTH_FAILED || state == ConnectionState.LEVEL_DISCONNECTED) {
            if (vpnService == null || !vpnService.running) {
                BillingHolder billing = BillingHolder.INSTANCE;
                // For a non-premium user the stored preference flag must be true, or a
                // RuntimeException ends the click before anything else happens.
                if (!billing.premium) {
                    if (!PrefsStore.INSTANCE.getPrefs().getBoolean(StringDecryptor.decrypt(-7819154127356753065L), false)) {
                        throw new RuntimeException();
                    }
                }
                // Non-premium users may only connect to free servers; otherwise a short toast is
                // shown and nothing starts.
                if (!billing.premium && !this.selectedServer.isFree()) {
                    Toast.makeText(this.requireContext(), 2131886503, 0).show();
                    return;
                }
                Context networkContext = this.requireContext();
                boolean networkAvailable;
                try {
                    NetworkInfo info = null;
                    ConnectivityManager manager = ContextCompat.getSystemService(networkContext, ConnectivityManager.class);
                    if (manager != null) {
                        info = manager.getActiveNetworkInfo();
                    }
                    // Counts as online only when an active network exists and is both available
                    // and connected; any exception from the lookup counts as offline.
                    networkAvailable = info != null && info.isAvailable() && info.isConnected();
                } catch (Exception e) {
                    networkAvailable = false;
                }
                if (!networkAvailable) {
                    Timber.d(StringDecryptor.decrypt(-7819094727959049385L));
                    Toast.makeText(this.requireContext(), 2131886337, 0).show();
                    return;
                }
                // A preference defaulting to true marks the first connect: that time it is cleared
                // and no interstitial is shown, and each later connect shows one.
                if (PrefsStore.INSTANCE.getPrefs().getBoolean(StringDecryptor.decrypt(-7819152040002647209L), true)) {
                    PrefsStore.INSTANCE.getPrefs().edit().putBoolean(StringDecryptor.decrypt(-7819152100132189353L), false).apply();
                } else {
                    MainActivity mainActivity = (MainActivity) this.hostActivity;
                    if (mainActivity != null) {
                        InterstitialAds.loadAndShowInterstitialAd(mainActivity);
                    }
                }
                // The connecting state is shown before consent is asked, so the ring pulses while
                // the consent screen is up.
                this.showConnecting(0);
                Context context = this.requireContext();
                ActivityResultLauncher<Intent> request1 = this.vpnPermissionLauncher;
                Intent prepareIntent = VpnService.prepare(context);
                // VpnService.prepare returns null when consent is already granted, so the result
                // is handled at once as -1 (Activity.RESULT_OK) without launching anything.
                if (prepareIntent == null) {
                    this.onVpnPermissionResult(-1);
                } else {
                    request1.launch(prepareIntent);
                    // Marks the state as waiting for user input while the consent screen is open.
                    ConnectionManager.setState(StringDecryptor.decrypt(-7819094839628199081L), StringDecryptor.decrypt(-7819094925527545001L), 2131886581, ConnectionState.LEVEL_WAITING_FOR_USER_INPUT);
                }
                return;
            }
        }

        Timber.d(StringDecryptor.decrypt(-7819094448786175145L));
        // running is cleared first because showDisconnected returns early while the service
        // reports it is running.
        if (vpnService != null) vpnService.running = false;
        showDisconnected();
        try {
            // lets the checked RemoteException be caught; stopVpn() does not declare it
            if (false) {
                throw (RemoteException) null;
            }
            if (vpnService != null) {
                vpnService.stopVpn();
            }
        } catch (RemoteException e) {
            Timber.e(e);
        }

        // The review request starts here, after stopping, from the lazily built repository value.
        F3.f_2 reviewClient = ((F3.d_2) this.lazyRepository.getValue()).a;
        d1.a_2 reviewLogger = F3.f_2.c;
        reviewLogger.c("requestInAppReview (%s)", reviewClient.b);
        a3.o_2 reviewTask;
        // With no service client, no request is sent: the result is a task already failed with a
        // ReviewException, and the store-app message is logged.
        if (reviewClient.a == null) {
            reviewLogger.a("Play Store app is either not installed or not the official version");
            Locale locale = Locale.getDefault();
            Object[] formatArgs = new Object[2];
            formatArgs[0] = -1;
            HashMap errorMessages = H3.a_2.a;
            Integer errorCode = -1;
            // Uses error code -1. If the map holds -1, its message, a reference link and a second
            // map entry are joined; otherwise the text is empty, giving "Review Error(-1): ".
            formatArgs[1] = !errorMessages.containsKey(errorCode) ? ""
                    : String.join("", (String) errorMessages.get(errorCode),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) H3.a_2.b.get(errorCode), ")");
            String message = String.format(locale, "Review Error(%d): %s", formatArgs);
            Status status = new Status(-1, message, null, null);
            reviewTask = jF.f(new ReviewException(status));
        } else {
            a3.h_2 taskSource = new a3.h_2();
            G3.i_2 serviceClient = reviewClient.a;
            G3.g_2 requestTask = new G3.g_2(reviewClient, taskSource, taskSource, 2);
            // Registers taskSource with the client and adds a completion callback while holding
            // the client's lock.
            synchronized (serviceClient.f) {
                serviceClient.e.add(taskSource);
                taskSource.a.l(new E2.n_2(serviceClient, taskSource, 2));
            }
            synchronized (serviceClient.f) {
                // getAndIncrement counts requests; a previous count above zero is logged as
                // already connected, at debug level only when the PlayCore tag allows it.
                if (serviceClient.k.getAndIncrement() > 0) {
                    d1.a_2 clientLogger = serviceClient.b;
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", d1.a_2.f(clientLogger.x, "Already connected to the service.", noArgs));
                    }
                }
            }
            G3.g_2 connectTask = new G3.g_2(serviceClient, taskSource, requestTask, 0);
            // The connect task is posted to the client's handler, so the request runs off this
            // call; reviewTask is the task that completes later.
            serviceClient.a().post(connectTask);
            reviewTask = taskSource.a;
        }
        // The review outcome goes to ResultCallback with index 0.
        reviewTask.l(new ResultCallback(0, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = new Intent(this.requireContext(), VPNService.class);
        // Flag 1 is BIND_AUTO_CREATE, so binding creates the service if it is not running.
        this.requireContext().bindService(intent, this.serviceConnection, 1);
        this.serviceBound = true;

        // Only when disconnected is the IO coroutine launched to check permission.
        if (ConnectionManager.state == ConnectionState.LEVEL_AUTH_FAILED || ConnectionManager.state == ConnectionState.LEVEL_DISCONNECTED) {
            LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PermissionCheckCoroutine(this, null));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.serviceBound) {
            this.requireContext().unbindService(this.serviceConnection);
            this.serviceBound = false;
        }
        // Removes this fragment from the status and traffic callbacks so no updates arrive while
        // it is paused.
        ConnectionManager.removeStatusListener(this);
        ConnectionManager.removeTrafficListener(this);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the selected server as a Serializable so it can be read back from the saved
        // Bundle.
        outState.putSerializable(StringDecryptor.decrypt(-7819095221880288425L), this.selectedServer);
    }

    public final void resetButtonIcon() {
        ((StatsBinding) this.getBinding()).stats.card.setVisibility(View.GONE);

        AppCompatImageButton start = ((StatsBinding) this.getBinding()).toggleButton;
        if (start != null) {
            start.setImageResource(2131165372);
        }

        View applyButton = ((StatsBinding) this.getBinding()).toggleButton;
        if (applyButton != null) {
            applyButton.setContentDescription(this.getString(2131886171));
        }
    }

    /**
     * Handles the VPN consent result: -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; any other
     * code does nothing.
     */
    public final void onVpnPermissionResult(int resultCode) {
        if (resultCode == -1) {
            Context context = this.requireContext();
            Server server = this.selectedServer;

            // If a tunnel is already running, no second start intent is sent.
            if (ConnectionManager.isRunning()) {
                return;
            }

            Timber.d(StringDecryptor.decrypt(-7819093959159903401L));
            Intent intent = new Intent(context, VPNService.class);
            ((Intent) intent).setAction(StringDecryptor.decrypt(-7819094023584412841L));
            ((Intent) intent).putExtra(StringDecryptor.decrypt(-7819094066534085801L), server.getId());
            try {
                // From API 26 a service started in the background must be started as a foreground
                // service, so startForegroundService is used there; a failed start is only
                // printed.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(context, intent);
                } else {
                    context.startService(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (resultCode == 0) {
            // Refusal resets the state to DISCONNECTED before any dialog is shown.
            ConnectionManager.setState(StringDecryptor.decrypt(-7819094148138464425L), StringDecryptor.decrypt(-7819094276987483305L), 2131886582, ConnectionState.LEVEL_DISCONNECTED);
            // The settings dialog is shown only on API 24 and above; older devices just get the
            // state change.
            if (Build.VERSION.SDK_INT >= 24) {
                Context context2 = this.requireContext();
                au alertDialogTitle = new au(context2);

                alertDialogTitle.o(2131886471);
                alertDialogTitle.q(2131886481, new SettingsClickListener(context2, 0));
                alertDialogTitle.p(null);
                alertDialogTitle.m();

                alertDialogTitle.s();
            }
        }
    }

    /**
     * Applies fragment arguments: a server entry replaces the selection and updates flag, location
     * and city; later, a boolean entry shows a one-time dialog while connected.
     */
    public final void applyArguments() {
        Bundle arguments = this.getArguments();
        Server server = (Server) (arguments != null ? arguments.get(StringDecryptor.decrypt(-7819095432333685929L)) : null);
        if (server != null) {
            MainActivity activity = (MainActivity) this.hostActivity;
            if (activity != null) {
                // Selecting a server through arguments shows an interstitial first, when the
                // activity is present.
                InterstitialAds.loadAndShowInterstitialAd(activity);
            }

            this.selectedServer = server;
            AppCompatImageView ivFlag = ((StatsBinding) this.getBinding()).flagImage;
            if (ivFlag != null) {
                Resources resources = this.getResources();
                Drawable drawable = ResourcesCompat.getDrawable(resources, 2131165358, null);
                // With no base drawable the flag view gets null and is cleared.
                Drawable flagDrawable = drawable != null
                        ? this.selectedServer.getFlagDrawable(this.requireContext(), drawable) : null;
                ivFlag.setImageDrawable(flagDrawable);
            }

            TextView tvServerLocation = ((StatsBinding) this.getBinding()).locationText;
            if (tvServerLocation != null) {
                tvServerLocation.setText(this.selectedServer.getLocationName(this.requireContext()));
            }

            String city = this.selectedServer.getCity();
            // When the city is blank, the city view is hidden (8 = GONE). Otherwise it is
            // shown (0 = VISIBLE) and filled in.
            if (StringsKt.isBlank(city)) {
                View cityContainer = ((StatsBinding) this.getBinding()).cityText;
                if (cityContainer != null) {
                    cityContainer.setVisibility(View.GONE);
                }
            } else {
                View cityContainer = ((StatsBinding) this.getBinding()).cityText;
                if (cityContainer != null) {
                    cityContainer.setVisibility(View.VISIBLE);
                }

                TextView terminalDisplay = ((StatsBinding) this.getBinding()).cityText;
                if (terminalDisplay != null) {
                    terminalDisplay.setText(city);
                }
            }
        }

        // The dialog is considered only while a tunnel runs and the boolean argument is true.
        if (ConnectionManager.isRunning()) {
            Bundle arg = this.getArguments();
            if (arg != null && arg.getBoolean(StringDecryptor.decrypt(-7819095505348129961L), false)) {
                Bundle args = this.getArguments();
                if (args != null) {
                    // An argument entry is removed before showing, so applying the same arguments
                    // again does not show the dialog a second time.
                    args.remove(StringDecryptor.decrypt(-7819095582657541289L));
                }

                Context context = this.requireContext();
                ServiceLambda main = new ServiceLambda(this, 0);
                au alertDialogBuilder = new au(context);
                alertDialogBuilder.r(2131886228);
                alertDialogBuilder.o(2131886124);
                alertDialogBuilder.m();

                // The OK action runs the ServiceLambda with index 0.
                alertDialogBuilder.q(17039370, new ActionClickListener(main, 0));
                alertDialogBuilder.p(null);

                alertDialogBuilder.s();
            }
        }
    }

    public final void showDisconnected() {
        // Does nothing while the service reports running; onConnectClicked clears that flag first
        // for this reason.
        if (vpnService != null && vpnService.running) {
            return;
        }
        // end() stops the repeating pulse and jumps to the final value instead of leaving it
        // mid-cycle.
        this.animator.end();

        Resources resources = this.getResources();
        int sdkInt = Build.VERSION.SDK_INT;
        ((StatsBinding) this.getBinding()).statusText.setTextColor(sdkInt >= 23
                ? ResourcesCompat.getColor(resources, android.R.color.tab_indicator_text, null)
                : resources.getColor(android.R.color.tab_indicator_text));
        ((StatsBinding) this.getBinding()).statusText.setText(2131886457);
        ((StatsBinding) this.getBinding()).statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        View applyButton = ((StatsBinding) this.getBinding()).toggleButton;
        if (applyButton != null) {
            applyButton.setVisibility(View.GONE);
        }

        // When stats are hidden, only the card is hidden; otherwise resetButtonIcon hides it and
        // also restores the toggle icon.
        if (AppFlags.statsHidden) {
            CardView statsCard = ((StatsBinding) this.getBinding()).stats.card;
            statsCard.setVisibility(View.GONE);
        } else {
            this.resetButtonIcon();
        }

        View hiddenView = ((StatsBinding) this.getBinding()).progressBar;
        hiddenView.setVisibility(View.GONE);

        hiddenView = ((StatsBinding) this.getBinding()).connectedButton;
        hiddenView.setVisibility(View.GONE);

        hiddenView = ((StatsBinding) this.getBinding()).connectedText;
        hiddenView.setVisibility(View.GONE);

        TextView selectedServer = ((StatsBinding) this.getBinding()).actionButton;
        if (selectedServer != null) {
            selectedServer.setText(2131886191);
        }

        ((StatsBinding) this.getBinding()).connectImage.setBackground(ResourcesCompat.getDrawable(this.getResources(), 2131165673, null));
        String description = this.getString(2131886457);
        ((StatsBinding) this.getBinding()).connectImage.setContentDescription(description);
        ((StatsBinding) this.getBinding()).connectRing.setContentDescription(description);
        Drawable ringDrawable = DrawableCompat.wrap(((StatsBinding) this.getBinding()).connectRing.getBackground());
        Resources resources1 = this.getResources();
        // The ring is tinted with the same color showConnecting uses as its start color, so the
        // idle ring matches the pulse's starting color.
        DrawableCompat.setTint(ringDrawable, sdkInt >= 23 ? ResourcesCompat.getColor(resources1, 2131034142, null) : resources1.getColor(2131034142));
    }

    /**
     * Shows the connecting state; 0 gives the plain connecting text, and a positive count shows
     * that attempt together with PrefsStore's counter.
     */
    public final void showConnecting(int attemptCount) {
        // Each pass lasts 1000 ms; repeat mode 2 is REVERSE and count -1 is INFINITE, so the color
        // moves forward and back until ended.
        this.animator.setDuration(1000L);
        this.animator.setRepeatMode(2);
        this.animator.setRepeatCount(-1);
        float[] hsv = new float[3];
        float[] currentHSV = new float[3];
        float[] targetHSV = new float[3];
        // Both endpoint colors are turned into HSV so the listener can blend hue, saturation and
        // value between them.
        Color.colorToHSV(ContextCompat.getColor(this.requireContext(), 2131034142), currentHSV);
        Color.colorToHSV(ContextCompat.getColor(this.requireContext(), 2131034913), targetHSV);
        String string = attemptCount == 0 ? this.getString(2131886199) :
                this.getString(2131886534, Integer.valueOf(attemptCount), Integer.valueOf(PrefsStore.INSTANCE.getCounter()));

        ((StatsBinding) this.getBinding()).statusText.setText(string);
        ((StatsBinding) this.getBinding()).connectRing.setContentDescription(string);
        TextView selectedServer = ((StatsBinding) this.getBinding()).actionButton;
        if (selectedServer != null) {
            selectedServer.setText(2131886199);
        }

        Drawable ringDrawable = DrawableCompat.wrap(((StatsBinding) this.getBinding()).connectRing.getBackground());
        // The listener writes each frame's blended color into hsv and applies it to the wrapped
        // ring drawable.
        this.animator.addUpdateListener(new HsvColorAnimatorListener(hsv, currentHSV, targetHSV, ringDrawable));
        this.animator.addListener(new AnimationEndListener());
        this.animator.start();
    }

    @Override
    public final void onTrafficUpdate(long inTotalKB, long outTotalKB, long inKBPerSecond, long outKBPerSecond) {
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
        // Only the totals are passed on; views are updated on the main dispatcher in the view
        // lifecycle scope.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new TrafficStatsCoroutine(this, inTotalKB, outTotalKB, null));
    }
}
