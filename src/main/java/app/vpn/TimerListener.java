package app.vpn;

/**
 * A screen that shows the time limit's countdown; the service's ConnectTimer updates it while it
 * is set.
 */
public interface TimerListener {
}
