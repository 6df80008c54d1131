// Stand-in for Material's BottomNavigationView (Material is not used): a bar holding a menu, its
// visible items shown as rows the way the NavigationView stand-in shows them.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;

public class BottomNavigationView extends LinearLayout {
    private final MenuBuilder menu;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = NavigationView.menuShownIn(this);
    }

    public Menu getMenu() { return menu; }

    public void inflateMenu(int resId) { new MenuInflater(getContext()).inflate(resId, menu); }
}
