package app.dispatch

import android.os.Build
import androidx.lifecycle.V_2
import app.archive.ArchiveSupport
import app.base.App
import app.base.BoundPanel
import app.base.BoundScreen
import app.billing.PurchaseClient
import app.elements.Initializer
import app.factory.ModelFactory
import app.filter.EntryFilter
import app.fs.ArchiveFileSystem
import app.fs.resources.ArchiveEntry
import app.fs.resources.ClasspathFileSystem
import app.iconics.AnimationDriver
import app.multiplex.MultiplexedConnection
import app.net.ValueCarrier
import app.pending.PendingValue
import app.runtime.CentralDirectoryRecord
import app.runtime.RefHolder
import app.slots.Slot
import app.sqlite.DatabaseOpenHelper
import app.sqlite.OpenHelper
import app.ui.NotificationsFragment
import app.ui.WebDocumentFragment
import app.ui2.BillingHolder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dzboot.ovpn.data.db.AppDB
import com.mikepenz.iconics.animation.IconicsAnimationProcessor
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.jvm.internal.Lambda
import okhttp3.Handshake
import okio.Path.Companion.toOkioPath
import okio.buffer

/**
 * Acts as a zero-argument function whose behaviour is picked by caseId. Each case casts instance
 * to the type that case expects, so a mismatched instance fails with ClassCastException when
 * invoked. Cases 12 and every unlisted id share computeList.
 */
class DispatchLambda(
    val caseId: Int,
    val instance: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Case 12 turns the peer certificates of a handshake into X509Certificate values. Any other id
     * treats instance as a ClasspathFileSystem and builds a list of (file system, root path)
     * pairs: one per jar on the class loader's path and one per plain directory.
     */
    fun computeList(): List<Any?> {
        return when (caseId) {
            12 -> (instance as Handshake).peerCertificates.map { it as X509Certificate }
            else -> {
                val resourceFileSystem = instance as ClasspathFileSystem
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem
                // Asking for the empty resource name yields the class loader's root locations.
                // Only "file" URLs are kept, each paired with the system file system at its own
                // path; any other protocol is dropped.
                val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol == "file") {
                        Pair(systemFileSystem, File(url.toURI()).toOkioPath())
                    } else {
                        null
                    }
                }
                // Each jar is found through its manifest. URLs that do not start with "jar:file:"
                // or that lack a "!" separator are skipped rather than failing.
                val zipRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val s = url.toString()
                    if (!s.startsWith("jar:file:")) return@mapNotNull null
                    val bangIndex = s.lastIndexOf("!")
                    if (bangIndex == -1) return@mapNotNull null
                    // Removing the first four characters and everything from the last "!" gives
                    // the jar's file URI. For example, "jar:file:/a/b.jar!/META-INF/MANIFEST.MF"
                    // becomes "file:/a/b.jar".
                    val zipPath = File(URI.create(s.substring(4, bangIndex))).toOkioPath()
                    // The handle is closed when parsing ends, normally or by exception. An
                    // IOException from any single jar is not caught here, so it aborts the whole
                    // listing.
                    val archive = systemFileSystem.openReadOnly(zipPath).use { handle ->
                        // Scan backwards from the end of the file for the end of central directory record.
                        var scanOffset = handle.size() - 22
                        // Files too small to hold the record at the starting offset are rejected
                        // before any read.
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + handle.size())
                        }
                        // Lower bound of the backward scan, clamped at zero for short files. If
                        // the signature is not found by this offset, the file is rejected.
                        val stopOffset = maxOf(scanOffset - 65536L, 0L)
                        val eocdOffset: Long
                        var record: CentralDirectoryRecord
                        while (true) {
                            // Each attempt opens a fresh buffered source at the current offset.
                            // The finally block closes it, including after the break.
                            val source = handle.source(scanOffset).buffer()
                            try {
                                if (source.readIntLe() == 101010256) {
                                    eocdOffset = scanOffset
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    // Archives whose entry count on this disk differs from the
                                    // total, or that use a disk other than zero, are refused.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the four bytes between the total entry count and the
                                    // directory offset.
                                    source.skip(4L)
                                    // Masking reads the offset as an unsigned 32-bit value, so
                                    // offsets above Int.MAX_VALUE stay positive.
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    val commentByteCount = source.readShortLe().toInt() and 0xffff
                                    record = CentralDirectoryRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                    // The comment bytes are read and discarded.
                                    source.readUtf8(record.commentByteCount)
                                    break
                                }
                            } finally {
                                source.close()
                            }
                            // Moves one byte lower per attempt until the signature matches or
                            // stopOffset is passed.
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }

                        // A ZIP64 locator, if present, points at the record that replaces the regular one.
                        val zip64LocatorOffset = eocdOffset - 20
                        // The locator is looked for 20 bytes before the record, and only when that
                        // offset is positive.
                        if (zip64LocatorOffset > 0L) {
                            handle.source(zip64LocatorOffset).buffer().use { locatorSource ->
                                if (locatorSource.readIntLe() == 117853008) {
                                    val diskWithCentralDir = locatorSource.readIntLe()
                                    val zip64RecordOffset = locatorSource.readLongLe()
                                    // After the record offset, the locator's last field must be 1
                                    // and the disk number must be zero; otherwise the archive is
                                    // treated as spanned.
                                    if (locatorSource.readIntLe() != 1 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    handle.source(zip64RecordOffset).buffer().use { zip64Source ->
                                        val signature = zip64Source.readIntLe()
                                        // A locator that points anywhere other than a matching
                                        // record signature is a hard error; the regular record is
                                        // not used as a fallback.
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + ArchiveSupport.toHexString(101075792) +
                                                    " but was " + ArchiveSupport.toHexString(signature)
                                            )
                                        }
                                        // Skips the twelve bytes between the signature and the
                                        // disk numbers.
                                        zip64Source.skip(12L)
                                        val diskNumber = zip64Source.readIntLe()
                                        val diskWithCentralDirStart = zip64Source.readIntLe()
                                        val entryCount = zip64Source.readLongLe()
                                        // The second long read here is the total entry count,
                                        // which must equal the per-disk count.
                                        if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64Source.skip(8L)
                                        val centralDirectoryOffset = zip64Source.readLongLe()
                                        // The comment length from the regular record is kept,
                                        // while the entry count and directory offset come from the
                                        // ZIP64 record.
                                        record = CentralDirectoryRecord(record.commentByteCount, entryCount, centralDirectoryOffset)
                                    }
                                }
                            }
                        }

                        val entries = ArrayList<ArchiveEntry>()
                        // Entries are read in order from the central directory. Every entry is
                        // read, even ones that are not kept, so the source stays aligned with the
                        // next entry.
                        handle.source(record.centralDirectoryOffset).buffer().use { source ->
                            for (i in 0L until record.entryCount) {
                                val entry = ArchiveSupport.readEntry(source)
                                // A local header placed at or after the central directory rejects
                                // the whole jar.
                                if (entry.offset >= record.centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Only entries whose canonical path passes EntryFilter go into the
                                // index.
                                if (EntryFilter.accepts(entry.canonicalPath)) {
                                    entries.add(entry)
                                }
                            }
                        }
                        // The read-only handle used for parsing is closed after this point. The
                        // returned file system keeps only the jar path and the system file system.
                        ArchiveFileSystem(zipPath, systemFileSystem, ArchiveSupport.buildIndex(entries))
                    }
                    // Every jar is paired with the same ClasspathFileSystem.root path.
                    Pair(archive, ClasspathFileSystem.root)
                }
                // Jar roots come before directory roots in the result.
                zipRoots + fileRoots
            }
        }
    }

    /**
     * Returns whatever the selected case produces. Case 13 returns Unit.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            // Registers the file's absolute path as in use before returning the file. A second
            // registration of the same path throws IllegalStateException.
            0 -> {
                val instance = instance as DataStoreHolder
                val file = instance.producer() as File
                val path = file.absolutePath
                // The check and the add share one lock, so two concurrent callers cannot both
                // register the same path.
                synchronized(DataStoreHolder.lock) {
                    val activeFiles = DataStoreHolder.activeFiles
                    if (activeFiles.contains(path)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: $file. You should either " +
                                "maintain your DataStore as a singleton or confirm that there is no two DataStore's " +
                                "active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                    activeFiles.add(path)
                }
                file
            }
            // Fetches the view model stored under the fixed key from the owner's store, creating
            // it through the factory when absent.
            1 -> {
                val instance = instance as ViewModelStoreOwner
                ViewModelProvider(instance, ModelFactory(0))
                    .get("androidx.lifecycle.internal.SavedStateHandlesVM", V_2::class.java)
            }
            2 -> {
                val instance = instance as PendingValue
                instance.resolve()
            }
            3 -> {
                val dependencies = instance as DatabaseOpenHelper
                // With API 23 or higher, a non-null name and useNoBackupDirectory set, the
                // database lives in the no-backup directory under that name. Otherwise the name is
                // passed through unchanged.
                if (Build.VERSION.SDK_INT >= 23 && dependencies.name != null && dependencies.useNoBackupDirectory) {
                    val file = File(dependencies.context.noBackupFilesDir, dependencies.name!!)
                    OpenHelper(
                        dependencies.context,
                        file.absolutePath,
                        RefHolder(14, null),
                        dependencies.callback,
                        dependencies.allowDataLossOnRecovery,
                    )
                } else {
                    OpenHelper(
                        dependencies.context,
                        dependencies.name,
                        RefHolder(14, null),
                        dependencies.callback,
                        dependencies.allowDataLossOnRecovery,
                    )
                }.apply {
                    // Write-ahead logging is applied after construction in both branches.
                    setWriteAheadLoggingEnabled(dependencies.writeAheadLoggingEnabled)
                }
            }
            4 -> {
                // Creates one empty slot per initializer, all starting as null.
                val initializers = instance as Array<Initializer>
                arrayOfNulls<Slot>(initializers.size)
            }
            5 -> {
                val instance = instance as BoundScreen
                instance.inflateBinding()
            }
            6 -> {
                val instance = instance as BoundPanel
                instance.inflateBinding()
            }
            7 -> {
                val instance = instance as WebDocumentFragment<*>
                // Yields null when the fragment has no arguments or no "type" entry.
                instance.arguments?.get("type")
            }
            8 -> {
                val f = instance as NotificationsFragment
                AppDB.getInstance(f.requireContext()).notificationDao()
            }
            9 -> {
                val application = App.instance
                // The nullable cast lets a null instance through, so it reaches the elvis and
                // raises IllegalArgumentException instead of ClassCastException.
                val purchasesUpdatedListener = instance as BillingHolder?
                    ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
                PurchaseClient(application, purchasesUpdatedListener)
            }
            10 -> {
                AnimationDriver(instance as IconicsAnimationProcessor)
            }
            11 -> {
                val context = instance as ValueCarrier
                context.delegate.resolve()
            }
            12 -> computeList()
            // Sends a ping frame. A write failure is not rethrown but handed to failConnection.
            13 -> {
                try {
                    (instance as MultiplexedConnection).writer.ping(2, 0, false)
                } catch (e: IOException) {
                    // Restates the cast so that instance is smart-cast for the call below.
                    instance as MultiplexedConnection
                    instance.failConnection(e)
                }
                Unit
            }
            else -> computeList()
        }
    }

}
