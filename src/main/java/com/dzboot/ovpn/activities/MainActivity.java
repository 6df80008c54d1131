package com.dzboot.ovpn.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseBindingFragment;
import app.core.ActivityWrapper;
import app.databinding.MainBinding;
import app.runtime.RunnableTask;
import app.ui.MainFragment;
import app.ui2.BillingHolder;
import app.ui2.InterstitialAdManager;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.data.models.Server;
import com.google.android.material.navigation.NavigationView;

import drawer.ItemSelectedListener;

import ui.ConnectCallback;

/**
 * The main activity, opened once the servers are loaded. It shows one screen at a time, the main
 * (connect) screen first; its drawer's and bottom bar's items open the app's screens
 * (ActivityWrapper.onMenuItemSelected). Once billing is ready, and again after a purchase, the ad
 * manager puts it in premium or free mode.
 */
public final class MainActivity extends AppCompatActivity implements ItemSelectedListener, ConnectCallback {
    public boolean premium;
    /**
     * The locale helper's delegate: the stored locale applied at start; the settings set its locale
     * when they apply a new language.
     */
    public final R5.LocaleDelegate localeDelegate = new R5.LocaleDelegate();
    private MainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localeDelegate.onCreate(this);
        setContentView(R.layout.activity_main);
        binding = new MainBinding(findViewById(R.id.drawer), findViewById(R.id.navigation_view), findViewById(R.id.bottom_navigation));
        binding.bottomNavigation.inflateMenu(R.menu.bottom_navigation);
        NavigationView navigationView = binding.navigationView;
        navigationView.inflateMenu(R.menu.drawer);
        navigationView.setNavigationItemSelectedListener(this);
        ActivityWrapper itemCallback = new ActivityWrapper(23, navigationView);
        navigationView.menu.setCallback(itemCallback);
        ((MenuBuilder) binding.bottomNavigation.getMenu()).setCallback(itemCallback);
        if (savedInstanceState == null) {
            navigateTo(false);
        }
        if (InterstitialAdManager.instance == null) {
            InterstitialAdManager.instance = new InterstitialAdManager();
        }
        runOnUiThread(new RunnableTask(BillingHolder.INSTANCE, 14, this));
    }

    @Override
    public void onConnected() {
        InterstitialAdManager.instance.processBilling(this);
    }

    public final MainBinding binding() {
        return binding;
    }

    /**
     * Shows the fragment under its tag. A root screen replaces everything shown so far; any other screen goes
     * on top, and back returns to the one it covers.
     */
    public final void openFragment(Fragment fragment, boolean root) {
        FragmentManager manager = getSupportFragmentManager();
        String tag = fragment instanceof BaseBindingFragment ? ((BaseBindingFragment<?, ?>) fragment).getFragmentTag() : null;
        if (root) {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            manager.beginTransaction().replace(R.id.fragment_container, fragment, tag).commit();
        } else {
            manager.beginTransaction().replace(R.id.fragment_container, fragment, tag).addToBackStack(null).commit();
        }
    }

    /** Opens the main screen; with showDisconnectDialog it asks whether to end a running connection. */
    public final void navigateTo(boolean showDisconnectDialog) {
        navigateTo(null, showDisconnectDialog);
    }

    /** Opens the main screen with the server (if any) as its argument: the main screen shows it. */
    public final void navigateTo(Server server, boolean showDisconnectDialog) {
        MainFragment fragment = new MainFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(app.strings.StringDecryptor.decrypt(-7819095432333685929L), server);
        arguments.putBoolean(app.strings.StringDecryptor.decrypt(-7819095505348129961L), showDisconnectDialog);
        fragment.setArguments(arguments);
        openFragment(fragment, true);
    }

    /** navigateTo with its argument left at its default where bit 1 of defaults is set. */
    public static void navigateTo$default(MainActivity activity, boolean showDisconnectDialog, int defaults) {
        activity.navigateTo((defaults & 1) == 0 && showDisconnectDialog);
    }

    /** The main page, as the purchase flow returns to it. */
    public static void showPage$default(MainActivity activity, boolean showDisconnectDialog, int defaults) {
        navigateTo$default(activity, showDisconnectDialog, defaults);
    }

    /** Premium mode shows the plan's item in place of the free mode's purchase items. */
    public final void setPremium(boolean premium) {
        this.premium = premium;
        if (premium) {
            binding.navigationView.getMenu().findItem(R.id.menu_upgrade).setVisible(false);
            binding.navigationView.getMenu().findItem(R.id.menu_premium).setVisible(true);
            binding.bottomNavigation.getMenu().findItem(R.id.nav_purchase).setVisible(false);
        }
    }
}
