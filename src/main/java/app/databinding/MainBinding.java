/*
 * Holds the main activity's three top-level views. There is no separate root field, because the
 * drawer itself is the root that getRoot returns.
 */
package app.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import app.binding.ViewBinder;

/** Binding of the main activity's layout: the drawer, its navigation panel and the bottom navigation. */
public final class MainBinding implements ViewBinder {
    public final DrawerLayout drawer;
    public final NavigationView navigationView;
    public final BottomNavigationView bottomNavigation;

    /**
     * Each view is stored exactly as passed, with no null check.
     */
    public MainBinding(DrawerLayout drawer, NavigationView navigationView, BottomNavigationView bottomNavigation) {
        this.drawer = drawer;
        this.navigationView = navigationView;
        this.bottomNavigation = bottomNavigation;
    }

    /**
     * Returns the DrawerLayout, so whoever shows this binding shows the whole layout through the
     * drawer.
     */
    @Override
    public View getRoot() {
        return drawer;
    }
}
