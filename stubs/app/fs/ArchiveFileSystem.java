// Stand-in for okio's zip file system (R8 merged it into the app): an archive on a file system and
// the index of its entries by path.
package app.fs;

import app.fs.resources.ArchiveEntry;

import java.util.Map;

import okio.FileSystem;
import okio.Path;

public final class ArchiveFileSystem {
    public final Path zipPath;
    public final FileSystem fileSystem;
    public final Map<Path, ArchiveEntry> entries;

    public ArchiveFileSystem(Path zipPath, FileSystem fileSystem, Map<Path, ArchiveEntry> entries) {
        this.zipPath = zipPath;
        this.fileSystem = fileSystem;
        this.entries = entries;
    }
}
