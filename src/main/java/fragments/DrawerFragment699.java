package fragments;

/** TEMPORARY: stands for app.ui.ServersFragment until issue 5 joins it (see PendingScreen). */
public final class DrawerFragment699 extends PendingScreen {
}
