// Stand-in for okio's end-of-central-directory record (R8 merged it into the app).
package app.runtime;

public final class CentralDirectoryRecord {
    public final long commentByteCount;
    public final long entryCount;
    public final long centralDirectoryOffset;

    public CentralDirectoryRecord(Number commentByteCount, long entryCount, long centralDirectoryOffset) {
        this.commentByteCount = commentByteCount.longValue();
        this.entryCount = entryCount;
        this.centralDirectoryOffset = centralDirectoryOffset;
    }
}
