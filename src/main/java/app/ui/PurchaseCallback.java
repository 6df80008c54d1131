/*
 * Holds the activity and subscription fragment for one purchase request and shows a short success
 * toast, but only while the fragment is still attached.
 */
package app.ui;

import android.widget.Toast;

import com.dzboot.ovpn.activities.MainActivity;

public final class PurchaseCallback {

    public final MainActivity activity;

    public final SubscriptionFragment fragment;

    public PurchaseCallback(MainActivity mainActivity, SubscriptionFragment subscriptionFragment) {
        this.activity = mainActivity;
        this.fragment = subscriptionFragment;
    }

    public final void showPurchaseSuccess() {
        if (this.fragment.isAdded()) {
            Toast.makeText(this.activity, 2131886513, 0).show();
        }
    }
}
