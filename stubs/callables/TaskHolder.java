// Stand-in for the holder of a callable's future (R8-merged).
package callables;

import threads.DelegatingFuture;

public final class TaskHolder {
    public final DelegatingFuture future = new DelegatingFuture();
}
