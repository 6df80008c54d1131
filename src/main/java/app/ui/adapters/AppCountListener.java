package app.ui.adapters;

/** Told the new count of apps switched on (CountChangeListener is its other name). */
public interface AppCountListener {
    void updateResultCount(int count);
}
