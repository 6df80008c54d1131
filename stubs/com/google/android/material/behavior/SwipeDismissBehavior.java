// Stand-in for Material's SwipeDismissBehavior (its fields are private in the served build): the
// drag-dismiss distance (C), the end-alpha distance (D) and the swipe direction (A).
package com.google.android.material.behavior;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public float C = 0.5f;
    public float D;
    public int A = 2;
}
