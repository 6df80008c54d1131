// Stand-in for okio's zip entry (R8 merged it into the app): one central directory entry.
package app.fs.resources;

import okio.Path;

public final class ArchiveEntry {
    public final Path canonicalPath;
    public final boolean isDirectory;
    public final long crc;
    public final long compressedSize;
    public final long size;
    public final int compressionMethod;
    public final long offset;

    public ArchiveEntry(Path canonicalPath, boolean isDirectory, long crc, long compressedSize, long size, int compressionMethod, long offset) {
        this.canonicalPath = canonicalPath;
        this.isDirectory = isDirectory;
        this.crc = crc;
        this.compressedSize = compressedSize;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.offset = offset;
    }
}
