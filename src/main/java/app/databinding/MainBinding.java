package app.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.binding.ViewBinder;

/** Binding of the main activity's layout: the drawer and its navigation panel. */
public final class MainBinding implements ViewBinder {
    public final DrawerLayout drawer;
    public final NavigationView navigationView;

    public MainBinding(DrawerLayout drawer, NavigationView navigationView) {
        this.drawer = drawer;
        this.navigationView = navigationView;
    }

    @Override
    public View getRoot() {
        return drawer;
    }
}
