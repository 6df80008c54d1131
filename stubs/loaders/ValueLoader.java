// Stand-in for a loader whose value a task completes (R8-merged).
package loaders;

public interface ValueLoader {
    Object load() throws Exception;
}
