package app.vpn;

/**
 * The connection's states, in the order the code's ordinals expect (1 connected, 6 disconnected,
 * 9 authentication failed, 11 not connected, 13 no network).
 */
public enum ConnectionState {
    LEVEL_START,
    LEVEL_CONNECTED,
    LEVEL_VPNPAUSED,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_RECONNECTING,
    LEVEL_DISCONNECTED,
    LEVEL_WAITING_FOR_USER_INPUT,
    LEVEL_AUTH_PENDING,
    LEVEL_AUTH_FAILED,
    LEVEL_EXITING,
    LEVEL_NOTCONNECTED,
    UNKNOWN_LEVEL,
    LEVEL_NONETWORK
}
