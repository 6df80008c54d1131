// Stand-in for the ads SDK's timing callback: a success or failure with its duration.
package timing;

public interface TimingCallback {
    void report(int key, long value);

    void reportError(int key, long start, String message);
}
