// Stand-in for Play Core's request step: with no Play Store app the request is answered with a
// failure on its task source.
package G3;

public final class g_2 implements Runnable {
    public final Object client, source, next;
    public final int kind;

    public g_2(Object client, Object source, Object next, int kind) {
        this.client = client;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (source instanceof a3.h_2) ((a3.h_2) source).a.fail(new IllegalStateException("Play Store app not available"));
    }
}
