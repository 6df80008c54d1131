package com.dzboot.ovpn.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.IntroFragment;

import com.dzboot.ovpn.R;

/**
 * The launcher: the intro, the documents it links to and the first load, one fragment at a time, in
 * the language the settings stored.
 */
public final class IntroActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new R5.LocaleDelegate().onCreate(this);
        setContentView(R.layout.activity_fragment);
        if (savedInstanceState == null) {
            replaceFragment(new IntroFragment());
        }
    }

    /** Shows the fragment in place of the current one; back returns to the one it replaced. */
    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
