package fragments;

/** TEMPORARY: stands for app.ui.SubscriptionFragment until issue 9 joins it (see PendingScreen). */
public final class DrawerFragment697 extends PendingScreen {
}
