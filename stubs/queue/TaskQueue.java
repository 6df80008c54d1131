// Stand-in for Play services' serial task queue: the pending tasks, head first, and a retry counter.
package queue;

import java.util.ArrayDeque;

public final class TaskQueue {
    public final ArrayDeque<QueuedTask> pending = new ArrayDeque<>();
    public int counter;
}
