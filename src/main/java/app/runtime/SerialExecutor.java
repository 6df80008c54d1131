/*
 * Queues commands under one lock and passes them to the wrapped executor one at a time. Each
 * command is wrapped in a RunnableTask whose finally block calls scheduleIfIdle, which polls and
 * submits the next task, so a task is submitted only after the previous one ends. A null active
 * means the chain has stopped, and execute restarts it. Mode 0 wraps commands with type 0; other
 * modes wrap with type 7 and null-check the command.
 */
package app.runtime;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * A serial {@link Executor}.
 * <p>
 * Wraps a target {@link Executor} and ensures that tasks run one at a
 * time — each task finishes before the next starts.
 */
public final class SerialExecutor implements Executor {
    public final Object lock;
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks;
    /**
     * Holds the task last submitted and is reset to null when the queue empties. It only changes
     * while lock is held.
     */
    public Runnable active;
    public final int mode;

    public SerialExecutor(Executor executor, int type) {
        this.mode = type;
        if (type != 1) {
            this.lock = new Object();
            this.tasks = new ArrayDeque<>();
            this.executor = executor;
            return;
        }
        // Only mode 1 null-checks the executor.
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }
    
    private void enqueueTask(Runnable command) {
        synchronized (this.lock) {
            RunnableTask task = 
                    new RunnableTask(this, 0,
                    command);
            this.tasks.add(task);
            // Java monitors are reentrant, so calling scheduleIfIdle while already holding lock is
            // allowed.
            if (this.active == null) {
                this.scheduleIfIdle();
            }
        }
    }

    private void scheduleNext() {
        synchronized (this.lock) {
            Runnable next = this.tasks.poll();
            this.active = next;
            if (next != null) {
                this.executor.execute(next);
            }
        }
    }

    public final void scheduleIfIdle() {
        switch (this.mode) {
          case 0: {
            this.scheduleNext();
            return;
          }
          
          default: {
            synchronized (this.lock) {
                Runnable next = this.tasks.poll();
                this.active = next;
                if (next != null) {
                    this.executor.execute(next);
                }
            }
            return;
          }
        }
    }
    
    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
          case 0: {
            this.enqueueTask(command);
            return;
          }
          
          default: {
            Intrinsics.checkNotNullParameter(command, "command");
            synchronized (this.lock) {
                RunnableTask task =
                        new RunnableTask(this,
                        command);
                this.tasks.offer(task);
                
                if (this.active == null) {
                    this.scheduleIfIdle();
                }
            }
            return;
          }
        }
    }
}
