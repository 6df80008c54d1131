// Stand-in for Play services' client connection callbacks.
package gmsclient;

public interface ClientCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
