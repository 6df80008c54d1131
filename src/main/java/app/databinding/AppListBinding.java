/*
 * Holds the views of the allowed-apps screen in final fields that are set once, so a binding
 * belongs to one inflated view tree. The LinearLayout root is what the hosting fragment returns as
 * its view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBinder;

import com.mancj.materialsearchbar.MaterialSearchBar;

/** Binding of the allowed-apps layout (0x7f0c0039). */
public final class AppListBinding implements ViewBinder {
    public final LinearLayout root;
    /**
     * This is an inner layout, distinct from root; getRoot never returns it.
     */
    public final ConstraintLayout container;
    public final AppCompatButton allButton;
    public final AppCompatButton clearButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView loadingText;
    public final MaterialSearchBar searchBar;
    public final View divider;
    public final TextView countText;

    /**
     * The views arrive in a fixed order. The two buttons share a type and so do the two text
     * views, so swapping such a pair still compiles, and the mistake shows only when the wrong
     * view gets updated.
     */
    public AppListBinding(LinearLayout root, ConstraintLayout container, AppCompatButton allButton, AppCompatButton clearButton, ProgressBar progressBar,
                          RecyclerView recyclerView, TextView loadingText, MaterialSearchBar searchBar, View divider, TextView countText) {
        this.root = root;
        this.container = container;
        this.allButton = allButton;
        this.clearButton = clearButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.loadingText = loadingText;
        this.searchBar = searchBar;
        this.divider = divider;
        this.countText = countText;
    }

    /**
     * Returns the outer LinearLayout, not the ConstraintLayout kept in container.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
