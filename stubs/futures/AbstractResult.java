// Stand-in for Guava's AbstractFuture as R8 merged it: completed with a value or an exception.
package futures;

import concurrent.PendingFuture;

public class AbstractResult extends PendingFuture {
    public void set(Object value) { complete(value); }

    public void setException(Throwable error) { complete(error); }
}
