// Stand-in for Firebase performance's Clock.
package perfutil;

public final class ClockSource {
    public long micros() { return System.nanoTime() / 1000; }
}
