/*
 * Row holder for notification items. It inflates a card layout, checks that its four child views
 * exist and builds an ItemNotificationBinding from them. The delete button gets a kind-0
 * ActionClickListener with this holder as the owner and the adapter as the payload, which is the
 * pairing that branch casts to.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import base.BindingViewHolder;
import databinding.ItemNotificationBinding;

public final class NotificationViewHolder extends BindingViewHolder {
    public NotificationViewHolder(NotificationAdapter notificationAdapter, ViewGroup viewGroup) {
        super(bind(viewGroup));
        ((ItemNotificationBinding) this.binding).deleteButton.setOnClickListener(new ActionClickListener(this, 0, notificationAdapter));
    }

    private static ItemNotificationBinding bind(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492937, viewGroup, false);
        // i always holds the id just searched, so a null lookup makes the exception report that
        // view's resource name. The checks stop at the first missing view.
        int i = 2131296384;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296384);
        if (textView != null) {
            i = 2131296458;
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, 2131296458);
            if (appCompatImageButton != null) {
                i = 2131296787;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296787);
                if (textView2 != null) {
                    i = 2131296931;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296931);
                    if (textView3 != null) {
                        // The root is cast to CardView, so the layout's top-level view must be a
                        // CardView.
                        return new ItemNotificationBinding((CardView) inflate, textView, appCompatImageButton, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
