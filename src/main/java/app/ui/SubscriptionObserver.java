package app.ui;

/**
 * Passed to the SKU details query and holds only the fragment the results belong to.
 */
public final class SubscriptionObserver {
    public final SubscriptionFragment fragment;

    public SubscriptionObserver(SubscriptionFragment subscriptionFragment) {
        this.fragment = subscriptionFragment;
    }
}
