package fragments;

/** TEMPORARY: stands for app.ui.MainFragment until issue 3 joins it (see PendingScreen). */
public final class DefaultDrawerFragment extends PendingScreen {
}
