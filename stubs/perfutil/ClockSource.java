// Stand-in for Firebase performance's Clock.
package perfutil;

public final class ClockSource {
}
