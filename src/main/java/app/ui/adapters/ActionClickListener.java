/*
 * Handles two kinds of click, picked by kind. Kind 0 deletes a notification row and offers an
 * undo. Any other kind runs a wrapped listener and then calls a(1) on the owning snackbar object.
 * For kind 0 the owner is the NotificationViewHolder and the payload its NotificationAdapter. The
 * adapter's primary listener gets the removed item's id, the row leaves the list, and a snackbar
 * is built whose action button holds a kind-1 ActionClickListener. That listener wraps a
 * NotificationUndoListener that keeps the adapter, the item and its old position.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dzboot.ovpn.data.models.Notification;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * kind picks the branch in onClick, and owner and payload are cast to different types per
     * kind, so callers must pair them as that branch expects.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0:
        {
            RecyclerView.ViewHolder holder = (NotificationViewHolder) owner;
            NotificationAdapter adapter = (NotificationAdapter) payload;
            // A negative position means the holder is no longer bound to a row, so a click on such
            // a holder deletes nothing.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition < 0) {
                return;
            }
            Object object = adapter.notifications.get(adapterPosition);
            Notification notification = (Notification) object;
            // The id is reported before the removal. The list is changed before notifyItemRemoved
            // so the adapter's count already matches what RecyclerView expects.
            adapter.primaryListener.invoke(notification.getId());
            adapter.notifications.remove(adapterPosition);
            adapter.notifyItemRemoved(adapterPosition);
            View parentView = holder.itemView;
            CharSequence message = parentView.getResources().getText(2131886605);
            // Find the view to host the snackbar: the nearest CoordinatorLayout, else the content frame
            ViewGroup group = null;
            // A CoordinatorLayout ends the walk at once, and so does the content frame. Any other
            // FrameLayout is only remembered, and a higher one replaces it. For item, then
            // FrameLayout A, then the content frame, group ends as the content frame.
            do {
                if (parentView instanceof CoordinatorLayout) {
                    group = (ViewGroup) parentView;
                    break;
                }
                if (parentView instanceof FrameLayout) {
                    if (parentView.getId() == android.R.id.content) {
                        group = (ViewGroup) parentView;
                        break;
                    }
                    group = (ViewGroup) parentView;
                }
                ViewParent parent = parentView.getParent();
                if (parent instanceof View) {
                    parentView = (View) parent;
                } else {
                    parentView = null;
                }
            } while (parentView != null);
            // Reached only when no ancestor up to the root is a CoordinatorLayout or a
            // FrameLayout.
            if (group == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = group.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Pick the content layout matching the theme's snackbar button styles
            TypedArray array = context.obtainStyledAttributes(x3.l_2.C);
            // Both attributes must resolve to something other than -1 to select the first layout.
            // If either is missing, the other layout is inflated.
            int resourceId = array.getResourceId(0, -1);
            int resourceId1 = array.getResourceId(1, -1);
            array.recycle();
            SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1
                    && resourceId1 != -1 ? 2131492979 : 2131492907, group, false);
            final x3.l_2 snackbar = new x3.l_2(context, group, layout, layout);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(message);
            // The value stored in k is read back below as the duration given to the timeout
            // calculation.
            snackbar.k = -1;
            // The index the row had before removal is captured so the undo puts it back at the
            // same place.
            final NotificationUndoListener listener = new NotificationUndoListener(adapter, notification, adapterPosition);
            CharSequence text = context.getText(2131886604);
            Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            // With empty action text the button is hidden and B is false. This also leaves flag 4
            // out of the accessibility flags below.
            if (TextUtils.isEmpty(text)) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.B = false;
            } else {
                snackbar.B = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(text);
                actionView.setOnClickListener(new ActionClickListener(snackbar, 1, listener));
            }
            // Queue the snackbar with a timeout adjusted for accessibility settings
            x3.n_2 manager = x3.n_2.b();
            int duration = snackbar.k;
            int timeout = -2;
            // A duration of -2 passes through unchanged. From API 29, AccessibilityManager
            // recommends a timeout for content flags 3 (icons and text), plus 4 (controls) when an
            // action is shown. For example, duration -1 with an action gives flags 7. Below API 29
            // the timeout becomes -2 when there is an action and touch exploration is on.
            if (duration != -2) {
                AccessibilityManager accessibilityManager = snackbar.A;
                if (Build.VERSION.SDK_INT >= 29) {
                    timeout = accessibilityManager.getRecommendedTimeoutMillis(duration, (snackbar.B ? 4 : 0) | 3);
                } else {
                    timeout = snackbar.B && accessibilityManager.isTouchExplorationEnabled() ? -2 : duration;
                }
            }
            x3.g_2 callback = snackbar.t;
            // Fields c and d of manager are only read or written while holding the lock on
            // manager.a. When manager.c(callback) is false, d is updated in place if it already
            // wraps this same callback, compared through next.a.get(), or else it is replaced by a
            // new record. Then g runs when c is null or a(c, 4) returns false.
            synchronized (manager.a) {
                if (manager.c(callback)) {
                    x3.m_2 current = manager.c;
                    current.b = timeout;
                    manager.b.removeCallbacksAndMessages(current);
                    manager.f(manager.c);
                } else {
                    x3.m_2 next = manager.d;
                    if (next != null && callback != null && next.a.get() == callback) {
                        manager.d.b = timeout;
                    } else {
                        manager.d = new x3.m_2(timeout, callback);
                    }
                    x3.m_2 current = manager.c;
                    if (current == null || !manager.a(current, 4)) {
                        manager.c = null;
                        manager.g();
                    }
                }
            }
        }
        break;
        default:
        {
            // The owner and payload here are the snackbar object and the wrapped listener, as
            // paired for the action button above. The wrapped listener runs before a(1) is called.
            x3.j_2 snackbar2 = (x3.l_2) owner;
            View.OnClickListener listener2 = (View.OnClickListener) payload;
            listener2.onClick(view);
            snackbar2.a(1);
        }
        break;
        }
    }
}
