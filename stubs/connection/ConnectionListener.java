// Stand-in for Play services' ConnectionCallbacks, as the base client's internal listener.
package connection;

public interface ConnectionListener {
    void onConnected();

    void onConnectionSuspended(int cause);
}
