// Stand-in for Material's NavigationView (its listener field F is private in the served build): a
// drawer panel holding a menu; a chosen item goes to the menu's callback, which reads the item
// listener F.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.FrameLayout;
import androidx.appcompat.view.menu.MenuBuilder;
import drawer.ItemSelectedListener;

public class NavigationView extends FrameLayout {
    public final MenuBuilder menu;
    public ItemSelectedListener F;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new MenuBuilder(context);
    }

    public Menu getMenu() {
        return menu;
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
    }

    public void setNavigationItemSelectedListener(ItemSelectedListener listener) {
        F = listener;
    }
}
