package fragments;

/** TEMPORARY: stands for app.ui.NotificationsFragment until issue 7 joins it (see PendingScreen). */
public final class DrawerFragment695 extends PendingScreen {
}
