// Stand-in for AndroidX fragment's strict-mode Violation (not in the served fragment 1.3.6).
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
    public Violation(String message) { super(message); }
}
