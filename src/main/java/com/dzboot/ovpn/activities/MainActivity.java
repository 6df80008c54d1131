package com.dzboot.ovpn.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.ActivityWrapper;
import app.databinding.MainBinding;

import com.dzboot.ovpn.R;
import com.google.android.material.navigation.NavigationView;

import drawer.ItemSelectedListener;

/**
 * The main activity, opened once the servers are loaded. Its drawer's items open the app's
 * screens (ActivityWrapper.onMenuItemSelected).
 */
public final class MainActivity extends AppCompatActivity implements ItemSelectedListener {
    private MainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new MainBinding(findViewById(R.id.drawer), findViewById(R.id.navigation_view));
        NavigationView navigationView = binding.navigationView;
        navigationView.inflateMenu(R.menu.drawer);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.menu.setCallback(new ActivityWrapper(23, navigationView));
    }

    public final MainBinding binding() {
        return binding;
    }

    /**
     * Shows the fragment. A root screen replaces everything shown so far; any other screen goes
     * on top, and back returns to the one it covers.
     */
    public final void openFragment(Fragment fragment, boolean root) {
        FragmentManager manager = getSupportFragmentManager();
        if (root) {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            manager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
        } else {
            manager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
        }
    }
}
