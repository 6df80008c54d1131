// Stand-in for Play services' OnFailureListener.
package task;

public interface FailureListener {
    void onFailure(Exception exception);
}
