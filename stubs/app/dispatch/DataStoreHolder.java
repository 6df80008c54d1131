// Stand-in for AndroidX DataStore's single-process store (R8 merged it into the app): its file,
// produced once, and the paths of the stores active in this process (one store per file).
package app.dispatch;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class DataStoreHolder {
    public static final Object lock = new Object();
    public static final Set<String> activeFiles = new HashSet<>();
    private final Function0<File> produceFile;
    public final Lazy<Object> file = LazyKt.lazy(new DispatchLambda(0, this));

    public DataStoreHolder(Function0<File> produceFile) {
        this.produceFile = produceFile;
    }

    public Object producer() {
        return produceFile.invoke();
    }
}
