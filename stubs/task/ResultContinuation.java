// Stand-in for Play services' Continuation: turns a finished task into a result.
package task;

public interface ResultContinuation {
    Object then(a3.o_2 task);
}
