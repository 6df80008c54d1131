// Stand-in for okio's zip reading (R8 merged it into the app): a central directory entry read from
// its record (ZIP64 sizes and offset included), the index of entries by path, and hex numbers.
package app.archive;

import app.fs.resources.ArchiveEntry;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;
import okio.Path;

public final class ArchiveSupport {
    private static final long MAX_32 = 0xffffffffL;

    public static String toHexString(int value) {
        return "0x" + Integer.toHexString(value);
    }

    /** Reads one central directory file header. */
    public static ArchiveEntry readEntry(BufferedSource source) throws IOException {
        int signature = source.readIntLe();
        if (signature != 33639248) {
            throw new IOException("bad zip: expected " + toHexString(33639248) + " but was " + toHexString(signature));
        }
        source.skip(4L); // version made by, version needed
        int flags = source.readShortLe() & 0xffff;
        if ((flags & 1) != 0) {
            throw new IOException("unsupported zip: general purpose bit flag=" + toHexString(flags));
        }
        int compressionMethod = source.readShortLe() & 0xffff;
        source.skip(4L); // time, date
        long crc = source.readIntLe() & MAX_32;
        long compressedSize = source.readIntLe() & MAX_32;
        long size = source.readIntLe() & MAX_32;
        int nameSize = source.readShortLe() & 0xffff;
        int extraSize = source.readShortLe() & 0xffff;
        int commentSize = source.readShortLe() & 0xffff;
        source.skip(8L); // disk number start, internal and external attributes
        long offset = source.readIntLe() & MAX_32;
        String name = source.readUtf8(nameSize);
        long extraLeft = extraSize;
        while (extraLeft >= 4) {
            int headerId = source.readShortLe() & 0xffff;
            int dataSize = source.readShortLe() & 0xffff;
            extraLeft -= 4 + dataSize;
            if (headerId == 1) {
                // ZIP64: the 64-bit values of the fields that hold 0xffffffff, in this order.
                long used = 0;
                if (size == MAX_32) { size = source.readLongLe(); used += 8; }
                if (compressedSize == MAX_32) { compressedSize = source.readLongLe(); used += 8; }
                if (offset == MAX_32) { offset = source.readLongLe(); used += 8; }
                source.skip(dataSize - used);
            } else {
                source.skip(dataSize);
            }
        }
        source.skip(extraLeft + commentSize);
        Path path = Path.get("/").resolve(name);
        return new ArchiveEntry(path, name.endsWith("/"), crc, compressedSize, size, compressionMethod, offset);
    }

    /** The entries by path, in the archive's order. */
    public static Map<Path, ArchiveEntry> buildIndex(List<ArchiveEntry> entries) {
        Map<Path, ArchiveEntry> index = new LinkedHashMap<>();
        for (ArchiveEntry entry : entries) {
            index.put(entry.canonicalPath, entry);
        }
        return index;
    }
}
