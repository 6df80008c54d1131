/*
 * Receives the plan list from the billing holder's query and fills the plan fields that the
 * subscription buttons buy from.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SubscriptionObserver implements Observer<List<SkuDetails>> {
    public final SubscriptionFragment fragment;

    public SubscriptionObserver(SubscriptionFragment subscriptionFragment) {
        this.fragment = subscriptionFragment;
    }

    /** Keeps each plan in the fragment's field for its billing period. */
    @Override
    public void onChanged(List<SkuDetails> plans) {
        // Periods are ISO 8601 durations: P1M one month, P6M six months, P1Y one year; other
        // periods are skipped, and a later plan with the same period overwrites an earlier one.
        for (SkuDetails plan : plans) {
            switch (plan.getSubscriptionPeriod()) {
                case "P1M": fragment.monthlySku = plan; break;
                case "P6M": fragment.semesterlySku = plan; break;
                case "P1Y": fragment.yearlySku = plan; break;
                default: break;
            }
        }
    }
}
