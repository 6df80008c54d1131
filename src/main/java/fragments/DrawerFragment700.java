package fragments;

/** TEMPORARY: stands for app.ui.SettingsFragment until issue 8 joins it (see PendingScreen). */
public final class DrawerFragment700 extends PendingScreen {
}
