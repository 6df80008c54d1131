package com.dzboot.ovpn.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dzboot.ovpn.R;

/**
 * The main activity, opened once the servers are loaded.
 */
public final class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
    }
}
