// Stand-in for Material's NavigationView (its listener field F is private in the served build): a
// drawer panel holding a menu, each visible item shown as a row with its title; a tapped row goes
// through the menu to the menu's callback, which reads the item listener F.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import drawer.ItemSelectedListener;

public class NavigationView extends FrameLayout {
    public final MenuBuilder menu;
    public ItemSelectedListener F;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        menu = menuShownIn(rows);
    }

    /** A menu whose visible items show as rows in the layout, redrawn whenever the items change. */
    public static MenuBuilder menuShownIn(LinearLayout rows) {
        return new MenuBuilder(rows.getContext()) {
            @Override
            public void onItemsChanged(boolean structureChanged) {
                super.onItemsChanged(structureChanged);
                rows.removeAllViews();
                for (MenuItemImpl item : getVisibleItems()) {
                    TextView row = new TextView(rows.getContext());
                    row.setText(item.getTitle());
                    row.setPadding(32, 24, 32, 24);
                    row.setOnClickListener(view -> performItemAction(item, 0));
                    rows.addView(row);
                }
            }
        };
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
