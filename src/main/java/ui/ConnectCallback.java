package ui;

/** Told once billing is ready. */
public interface ConnectCallback {
    void onConnected();
}
