// Stand-in for a task of Play services' serial queue: its queue, the completion it fails or
// finishes, and how many times it was started.
package queue;

public class QueuedTask {
    public final TaskQueue queue;
    public final a3.h_2 completion = new a3.h_2();
    public int starts;

    public QueuedTask(TaskQueue queue) {
        this.queue = queue;
    }

    public void start() {
        starts++;
    }
}
