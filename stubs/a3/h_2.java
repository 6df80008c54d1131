// Stand-in for Play services' TaskCompletionSource: holds the task it completes.
package a3;

public final class h_2 {
    public final o_2 a = new o_2();
}
