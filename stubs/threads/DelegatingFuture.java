// Stand-in for a future that a callable's task completes (R8-merged).
package threads;

import futures.AbstractResult;

public final class DelegatingFuture extends AbstractResult {
    public static final int MODE = 0;
}
