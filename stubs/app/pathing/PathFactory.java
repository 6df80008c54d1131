// Stand-in name: PathFactory is another spelling of okio's Path.get(File).
package app.pathing;

import java.io.File;

import okio.Path;

public final class PathFactory {
    public static Path fromFile(File file) { return Path.get(file); }
}
