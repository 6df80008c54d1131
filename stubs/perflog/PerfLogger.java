// Stand-in for Firebase performance's AndroidLogger.
package perflog;

public final class PerfLogger {
}
