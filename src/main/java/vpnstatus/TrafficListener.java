package vpnstatus;

/** Told the connection's byte counts: totals and per-second rates. */
public interface TrafficListener {
    void onTrafficUpdate(long inTotal, long outTotal, long inPerSecond, long outPerSecond);
}
