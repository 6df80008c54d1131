// Stand-in for Room's multi-instance invalidation callback (R8-merged internals): its flags.
package invalidation;

public final class InvalidationCallback {
    public static final int FLAGS = 0;
}
