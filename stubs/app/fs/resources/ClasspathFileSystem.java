// Stand-in for okio's class-path file system (R8 merged it into the app): the class loader whose
// roots it reads, the system file system under them, and its roots found on first use.
package app.fs.resources;

import app.dispatch.DispatchLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import okio.FileSystem;
import okio.Path;

public final class ClasspathFileSystem {
    public static final Path root = Path.get("/");
    public final ClassLoader classLoader;
    public final FileSystem systemFileSystem;
    public final Lazy<Object> roots = LazyKt.lazy(new DispatchLambda(14, this));

    public ClasspathFileSystem(ClassLoader classLoader, FileSystem systemFileSystem) {
        this.classLoader = classLoader;
        this.systemFileSystem = systemFileSystem;
    }
}
