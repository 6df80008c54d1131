// Stand-in for Firebase performance's ApplicationProcessState.
package perfmetrics;

public enum AppState {
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
