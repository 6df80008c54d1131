package fragments;

/** TEMPORARY: stands for app.ui.AllowedAppsFragment until issue 6 joins it (see PendingScreen). */
public final class DrawerFragment693 extends PendingScreen {
}
