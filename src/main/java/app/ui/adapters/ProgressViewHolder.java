/*
 * Row holder for ItemAdapter. It inflates a card layout, checks eleven child views and wraps the
 * root and nine of them in an ItemProgressBinding. It attaches two HolderClickListener instances,
 * and the order of the constructor arguments picks their kind. A tap on the whole row runs kind 0,
 * which hands the item to the adapter's onItemClick. The menu button runs kind 1, which stores the
 * row position and opens the context menu.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import base.BindingViewHolder;
import databinding.ItemProgressBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ProgressViewHolder extends BindingViewHolder {
    public ProgressViewHolder(ItemAdapter adapter, ViewGroup viewGroup) {
        // Both listeners keep this holder rather than a fixed index, so each click reads the row's
        // position at the moment of the click.
        super(bind(viewGroup));
        // Holder first gives kind 0, and adapter first gives kind 1.
        this.itemView.setOnClickListener(new HolderClickListener(this, adapter));
        ((ItemProgressBinding) this.binding).menuButton.setOnClickListener(new HolderClickListener(adapter, this));
    }

    private static ItemProgressBinding bind(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492938, viewGroup, false);
        // i tracks the id currently being searched, so the exception names the first missing view.
        // The order of the checks decides which view is reported when several are absent.
        int i = 2131296431;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296431);
        if (textView != null) {
            i = 2131296515;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296515);
            if (appCompatImageView != null) {
                i = 2131296523;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131296523);
                if (appCompatTextView != null) {
                    i = 2131296522;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296522);
                    if (textView2 != null) {
                        i = 2131296566;
                        // Both barriers must exist for the binding to be built, although neither
                        // one is passed to ItemProgressBinding.
                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(inflate, 2131296566);
                        if (barrier != null) {
                            i = 2131296747;
                            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, 2131296747);
                            if (appCompatImageButton != null) {
                                i = 2131296766;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296766);
                                if (textView3 != null) {
                                    i = 2131296767;
                                    Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(inflate, 2131296767);
                                    if (barrier2 != null) {
                                        i = 2131296768;
                                        SpinKitView spinKitView = (SpinKitView) ViewBindings.findChildViewById(inflate, 2131296768);
                                        if (spinKitView != null) {
                                            i = 2131296891;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131296891);
                                            if (textView4 != null) {
                                                i = 2131296931;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131296931);
                                                if (textView5 != null) {
                                                    // The root is cast to CardView, so the layout's
                                                    // top-level view must be a CardView or a
                                                    // ClassCastException is thrown.
                                                    return new ItemProgressBinding((CardView) inflate, textView, appCompatImageView, appCompatTextView, textView2, appCompatImageButton, textView3, spinKitView, textView4, textView5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the id left in i into the
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
