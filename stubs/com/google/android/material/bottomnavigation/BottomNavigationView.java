// Stand-in for Material's BottomNavigationView (Material is not used): a bar holding a menu.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

public class BottomNavigationView extends FrameLayout {
    private final MenuBuilder menu;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new MenuBuilder(context);
    }

    public Menu getMenu() { return menu; }

    public void inflateMenu(int resId) { new MenuInflater(getContext()).inflate(resId, menu); }
}
