/*
 * Click handler for the three plan buttons of the subscription screen, with the plan picked by the
 * index given at construction. Index 0 buys the monthly plan, 1 the semesterly plan and any other
 * value the yearly plan, each by passing the fragment's stored SkuDetails to purchaseSku. Those
 * fields are set only when the observer receives matching plan details, so a click before then
 * throws an uninitialized-property exception naming the field instead of starting a purchase.
 */
package app.ui;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionClickListener implements View.OnClickListener {
    /**
     * Set once per button; values other than 0 and 1 all reach the yearly branch.
     */
    public final int index;
    public final SubscriptionFragment fragment;

    public SubscriptionClickListener(SubscriptionFragment subscriptionFragment, int index) {
        this.index = index;
        this.fragment = subscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        SubscriptionFragment subscriptionFragment = this.fragment;
        switch (index) {
            case 0: {
                int defaultIndex = SubscriptionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                SkuDetails skuDetails = subscriptionFragment.monthlySku;
                if (skuDetails != null) {
                    subscriptionFragment.purchaseSku(skuDetails);
                    return;
                } else {
                    // Throws with the field name in the message, so the throw null after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("monthlySku");
                    throw null;
                }
            }
            case 1: {
                int defaultIndex = SubscriptionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                SkuDetails skuDetails = subscriptionFragment.semesterlySku;
                if (skuDetails != null) {
                    subscriptionFragment.purchaseSku(skuDetails);
                    return;
                } else {
                    // Same guard for the six-month plan, reached when the semesterly button is
                    // tapped before its details arrive.
                    Intrinsics.throwUninitializedPropertyAccessException("semesterlySku");
                    throw null;
                }
            }
            default: {
                int defaultIndex = SubscriptionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                SkuDetails skuDetails = subscriptionFragment.yearlySku;
                if (skuDetails != null) {
                    subscriptionFragment.purchaseSku(skuDetails);
                    return;
                } else {
                    // Same guard for the yearly plan, which every index above 1 uses.
                    Intrinsics.throwUninitializedPropertyAccessException("yearlySku");
                    throw null;
                }
            }
        }
    }
}
