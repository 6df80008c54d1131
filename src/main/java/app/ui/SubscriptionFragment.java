/*
 * Screen that offers three subscription plans and starts a purchase for the one tapped. When its
 * view is created it sets a purchase listener on the shared billing holder, asks the holder for
 * plan details through an observer that fills the monthly, semesterly and yearly fields, and gives
 * each button a click listener with its plan index. A tap passes the chosen SkuDetails to
 * purchaseSku, which starts the billing flow only when a host activity is present. The static
 * onPurchaseCompleted shows a toast and switches the activity's page, only while the fragment is
 * attached.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui2.BillingHolder;

import com.android.billingclient.api.SkuDetails;
import com.dzboot.ovpn.activities.MainActivity;

import app.callbacks.FragmentCallback;
import app.base.BaseBindingFragment;
import app.databinding.SubscriptionBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ViewBinder;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionFragment extends BaseBindingFragment<MainActivity, SubscriptionBinding> {

    public final String TAG;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Each plan field stays null until the observer delivers a plan with the matching period;
     * tapping its button before then throws.
     */
    public SkuDetails yearlySku;
    public SkuDetails semesterlySku;
    public SkuDetails monthlySku;

    public SubscriptionFragment() {
        TAG = "SubscriptionFragment";
    }

    @Override
    public final String getFragmentTag() {
        return TAG;
    }

    @Override
    public final int getTitleRes() {
        return 2131886589;
    }

    // Inflates the layout and binds its required views; throws if one of them is missing
    @Override
    public final ViewBinder createBinding() {
        // Inflated with a null parent and attachToRoot false; the root must be a ConstraintLayout
        // for the cast when the binding is built.
        View view = requireActivity().getLayoutInflater().inflate(2131492927, null, false);
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131296539);
        // missingId is set before each lookup, so when a nested check fails it holds the ID of the
        // first view not found; e.g. if the monthly button is absent, control reaches the throw
        // with missingId equal to that button's ID.
        int missingId = 2131296542;
        // This text view and the image below are only checked for presence; the binding does not
        // keep them.
        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131296542) != null) {
            missingId = 2131296593;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296593);
            if (progressBar != null) {
                missingId = 2131296603;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131296603) != null) {
                    missingId = 2131296654;
                    AppCompatButton monthlyButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296654);
                    if (monthlyButton != null) {
                        missingId = 2131296843;
                        AppCompatButton semesterlyButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296843);
                        if (semesterlyButton != null) {
                            missingId = 2131296889;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131296889);
                            if (appCompatTextView != null) {
                                missingId = 2131296890;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296890);
                                if (textView != null) {
                                    missingId = 2131296978;
                                    AppCompatButton yearlyButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296978);
                                    if (yearlyButton != null) {
                                        return new SubscriptionBinding((ConstraintLayout) view, progressBar, monthlyButton,
                                                semesterlyButton, appCompatTextView, textView, yearlyButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the ID's package:type/name form for the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The holder is a single shared instance, so setting purchaseListener replaces whatever
        // listener it held before.
        BillingHolder billingHolder = BillingHolder.Companion.getInstance();
        billingHolder.purchaseListener = new FragmentCallback(1, this);
        // Plan details arrive later through the observer, so the plan fields may still be null
        // when the buttons are wired.
        billingHolder.querySkuDetails(new SubscriptionObserver(this));

        ((SubscriptionBinding) getBinding()).monthlyButton.setOnClickListener(new SubscriptionClickListener(this, 0));
        ((SubscriptionBinding) getBinding()).semesterlyButton.setOnClickListener(new SubscriptionClickListener(this, 1));
        ((SubscriptionBinding) getBinding()).yearlyButton.setOnClickListener(new SubscriptionClickListener(this, 2));
    }

    /**
     * Called by the click listener with the plan's details; if hostActivity is null the tap does
     * nothing and shows no error.
     */
    public final void purchaseSku(SkuDetails skuDetails) {
        MainActivity activity = (MainActivity) this.hostActivity;
        if (activity != null) {
            // The callback keeps this activity and fragment so its success toast can first check
            // that the fragment is still added.
            BillingHolder.Companion.getInstance().purchase(activity, skuDetails, new PurchaseCallback(activity, this));
        }
    }

    /**
     * isAdded guards the toast and page switch, since requireContext throws once the fragment is
     * no longer attached.
     */
    public static final void onPurchaseCompleted(SubscriptionFragment subscriptionFragment) {
        if (subscriptionFragment.isAdded()) {
            Toast.makeText(subscriptionFragment.requireContext(), 2131886608, 0).show();
            MainActivity activity = (MainActivity) subscriptionFragment.hostActivity;
            if (activity != null) {
                // Changes the shown page through the activity's default-argument helper, only when
                // a host activity is set.
                MainActivity.showPage$default(activity, false, 3);
            }
        }
    }
}
