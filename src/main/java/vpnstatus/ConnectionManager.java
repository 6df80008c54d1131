package vpnstatus;

import java.util.concurrent.CopyOnWriteArrayList;

import app.vpn.ConnectionState;

/**
 * The connection's state, shared by the service and the screens: the service sets it, listeners
 * are told each change and each traffic count.
 */
public final class ConnectionManager {
    public static volatile ConnectionState state = ConnectionState.LEVEL_DISCONNECTED;
    public static volatile String status = "";
    public static volatile String message = "";
    public static volatile int messageRes;
    private static final CopyOnWriteArrayList<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();

    /** Whether a connection is under way or up (not stopped, failed or waiting for the user). */
    public static boolean isRunning() {
        ConnectionState current = state;
        return current != ConnectionState.LEVEL_DISCONNECTED && current != ConnectionState.LEVEL_NOTCONNECTED
                && current != ConnectionState.LEVEL_AUTH_FAILED && current != ConnectionState.LEVEL_WAITING_FOR_USER_INPUT
                && current != ConnectionState.LEVEL_NONETWORK;
    }

    public static void setState(String status, String message, int messageRes, ConnectionState level) {
        ConnectionManager.status = status;
        ConnectionManager.message = message;
        ConnectionManager.messageRes = messageRes;
        state = level;
        for (StatusListener listener : statusListeners) {
            listener.onStatusChanged(status, level);
        }
    }

    public static void updateTraffic(long inTotal, long outTotal, long inPerSecond, long outPerSecond) {
        for (TrafficListener listener : trafficListeners) {
            listener.onTrafficUpdate(inTotal, outTotal, inPerSecond, outPerSecond);
        }
    }

    /** Adds the listener and tells it the current state at once. */
    public static void addStatusListener(StatusListener listener) {
        if (statusListeners.addIfAbsent(listener)) {
            listener.onStatusChanged(status, state);
        }
    }

    public static void removeStatusListener(StatusListener listener) {
        statusListeners.remove(listener);
    }

    public static void addTrafficListener(TrafficListener listener) {
        trafficListeners.addIfAbsent(listener);
    }

    public static void removeTrafficListener(TrafficListener listener) {
        trafficListeners.remove(listener);
    }
}
