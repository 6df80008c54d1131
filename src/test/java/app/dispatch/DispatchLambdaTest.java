/*
 * Exercises DispatchLambda, which picks a computation by an integer case id and applies it to the
 * instance it was built with. Robolectric supplies real activities, fragments and SQLite. Each
 * test builds a receiver, runs a case through invoke or computeList, and checks the returned
 * object or the state it leaves behind. Several checks read lazy properties instead of calling
 * run. The jar and zip64 helpers write real archives into the temporary folder, which the
 * classpath case then reads from disk.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.V_2;
import org.robolectric.RuntimeEnvironment;

import app.base.App;
import app.base.BoundPanel;
import app.base.BoundScreen;
import app.billing.PurchaseClient;
import app.binding.ViewBinder;
import app.elements.Initializer;
import app.fs.ArchiveFileSystem;
import app.fs.resources.ClasspathFileSystem;
import app.iconics.AnimationDriver;
import app.multiplex.MultiplexedConnection;
import app.net.ValueCarrier;
import app.pending.PendingValue;
import app.sqlite.DatabaseOpenHelper;
import app.sqlite.OpenHelper;
import app.ui.NotificationsFragment;
import app.ui.WebDocumentFragment;
import app.ui2.BillingHolder;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.MainActivity;
import com.dzboot.ovpn.data.db.AppDB;
import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import kotlin.Pair;
import kotlin.Unit;

import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.TlsVersion;
import okio.Buffer;
import okio.ByteString;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import okio.Sink;
import okio.Timeout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchLambdaTest {
    /**
     * Gives each test fresh files and a root directory; the classpath case also lists that root as
     * a directory entry.
     */
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    /**
     * Base64 of a DER certificate. It is decoded and parsed as X.509 to become the handshake's
     * only peer certificate.
     */
    private static final String PEER = "MIIBdTCCARugAwIBAgIUCXggTlDLWe2oA0GdgUSh5dpLSrAwCgYIKoZIzj0EAwIwDzENMAsGA1UEAwwEcGVlcjAgFw0yNjEyMTYxNTA5MzBa"
            + "GA8yMTI2MTEyMjE1MDkzMFowDzENMAsGA1UEAwwEcGVlcjBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABEPxr7pQ4b4EFWEH5gi/dRcA5wWryJrA+ga6JVqYEMDa"
            + "X2dChMlOAvwwLrFIihOvOGh3IHboEGVXRXYkpp2E6QKjUzBRMB0GA1UdDgQWBBRloARIHQIIO1qvcyI2WLE2vUoHszAfBgNVHSMEGDAWgBRloARIHQIIO1qvcyI2"
            + "WLE2vUoHszAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCICi+05ynFhmxlnQATw12/B+zJEQmyaLRBPLkVbWIWYTxAiEAl0NGKviTQ43FcqMyGasFUbrgKkWgZHO8Kl52PpOCahY=";

    /**
     * Builds a new DispatchLambda on every call, so any sameness between two runs (as in case 1)
     * has to come from the receiver, not from the dispatcher.
     */
    private static Object run(int caseId, Object instance) {
        return new DispatchLambda(caseId, instance).invoke();
    }

    @Test
    public void dataStoreFileIsTakenByOneStoreOnly() throws Exception {
        File file = temp.newFile("settings.preferences_pb");
        // The first holder's lazy file resolves to the supplier's file.
        assertEquals(file, new DataStoreHolder(() -> file).file.getValue());
        // The second holder over the same path is refused only when its lazy file is read, not
        // when it is constructed.
        DataStoreHolder second = new DataStoreHolder(() -> file);
        assertThrows(IllegalStateException.class, second.file::getValue);
    }

    @Test
    public void valueCasesAndScreenCases() {
        // setup() drives the activity through its lifecycle so it can serve as view-model owner
        // and fragment host.
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1: the saved-state view model, one per owner
        V_2 model = (V_2) run(1, activity);
        // The second run builds a new dispatcher, yet gets the identical model back.
        assertSame(model, run(1, activity));
        // 2 and 11: a pending value, computed once, alone or carried
        AtomicInteger computed = new AtomicInteger();
        PendingValue pending = new PendingValue(computed::incrementAndGet);
        assertEquals(1, run(2, pending));
        assertEquals(1, run(11, new ValueCarrier(pending)));
        // The counter stays at 1 after both runs, so the carrier reuses the already computed
        // pending value instead of computing it again.
        assertEquals(1, computed.get());
        // 4: one empty slot per initializer
        assertArrayEquals(new Object[2], (Object[]) run(4, new Initializer[] {new Initializer() {}, new Initializer() {}}));
        // 5 and 6: binding inflation of a screen and of a panel
        ViewBinder binding = () -> LayoutInflater.from(activity).inflate(R.layout.fragment_notifications, null);
        // Both cases return the binding object itself, not a copy or a view.
        assertSame(binding, run(5, (BoundScreen) () -> binding));
        assertSame(binding, run(6, (BoundPanel) () -> binding));
        // 7: the "type" argument, null without one
        WebDocumentFragment<?> typed = new WebDocumentFragment<>();
        // A fragment with no arguments yields null.
        assertNull(typed.type.getValue());
        // A fresh fragment is used because the first one's lazy value has already been read.
        typed = new WebDocumentFragment<>();
        Bundle arguments = new Bundle();
        arguments.putString("type", "privacy");
        typed.setArguments(arguments);
        assertEquals("privacy", typed.type.getValue());
        // 8: the notification DAO of the fragment's database
        NotificationsFragment fragment = new NotificationsFragment();
        // commitNow attaches the fragment synchronously, so it has a context before viewModel is
        // read.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        assertSame(AppDB.getInstance(activity).notificationDao(), fragment.viewModel.getValue());
        // 9: the purchase client for the app, a null listener refused
        BillingHolder holder = BillingHolder.INSTANCE;
        PurchaseClient client = (PurchaseClient) run(9, holder);
        // The client is bound to App.instance, not to the activity used elsewhere in this test.
        assertSame(App.instance, client.context);
        assertSame(holder, client.listener);
        // A null holder is rejected with IllegalArgumentException, not a NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> run(9, null));
        // 10: the animation driver moves its processor
        IconicsAnimationProcessor processor = new IconicsAnimationProcessor();
        AnimationDriver driver = (AnimationDriver) run(10, processor);
        driver.animator.setCurrentFraction(0.5f);
        // A fraction of 0.5 gives 50 percent, so the processor's percent is the fraction times
        // 100.
        assertEquals(50f, processor.animatedPercent, 0.01f);
        // a mismatched instance fails
        assertThrows(ClassCastException.class, () -> run(2, activity));
    }

    @Test
    public void openHelperUsesTheNoBackupDirectoryForNamedDatabases() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> created = new ArrayList<>();
        DatabaseOpenHelper.Callback callback = new DatabaseOpenHelper.Callback(1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                created.add(db.getPath());
            }
        };
        // With the fourth argument true, a named database is placed in the no-backup directory.
        // The plain.db check below shows that false keeps the bare name.
        DatabaseOpenHelper named = new DatabaseOpenHelper(context, "cache.db", callback, true, false);
        // This is set before the lazy delegate is first read.
        named.writeAheadLoggingEnabled = true;
        OpenHelper helper = (OpenHelper) named.delegate.getValue();
        File expected = new File(context.getNoBackupFilesDir(), "cache.db");
        assertEquals(expected.getAbsolutePath(), helper.getDatabaseName());
        SQLiteDatabase db = helper.getWritableDatabase();
        // onCreate ran once, on the absolute path, so the file really was created in the no-backup
        // directory.
        assertEquals(Arrays.asList(expected.getAbsolutePath()), created);
        // The helper keeps the database it opened in dbRef.
        assertSame(db, helper.dbRef.value);
        assertTrue(db.isWriteAheadLoggingEnabled());
        helper.close();

        // With the flag false, the name is passed through unchanged.
        assertEquals("plain.db", ((OpenHelper) run(3, new DatabaseOpenHelper(context, "plain.db", callback, false, false))).getDatabaseName());
        // A null name stays null even with the flag set.
        assertNull(((OpenHelper) run(3, new DatabaseOpenHelper(context, null, callback, true, false))).getDatabaseName());
    }

    @Test
    public void tlsPeerCertificatesAndHttp2Ping() throws Exception {
        Certificate peer = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(ByteString.decodeBase64(PEER).toByteArray()));
        // The handshake has one peer certificate and an empty local certificate list.
        Handshake handshake = Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256, Arrays.asList(peer), Arrays.asList());
        assertEquals(Arrays.asList(peer), run(12, handshake));
        // computeList returns the same peer list as invoke does for case 12.
        assertEquals(Arrays.asList(peer), new DispatchLambda(12, handshake).computeList());

        // 13: a PING frame (length 8, type 6, no flags, stream 0, payload 2 and 0)
        Buffer sent = new Buffer();
        // Every frame written goes into sent for inspection.
        MultiplexedConnection connection = new MultiplexedConnection(Okio.buffer((Sink) sent));
        assertSame(Unit.INSTANCE, run(13, connection));
        // Header: 000008 is the length of 8, 06 the type, 00 the flags, 00000000 stream 0. The two
        // 4-byte payload words are 2 and 0.
        assertEquals("000008060000000000" + "00000002" + "00000000", sent.readByteString().hex());
        assertNull(connection.failure);
        // a failed write fails the connection instead of throwing
        Sink broken = new Sink() {
            @Override public void write(Buffer source, long byteCount) throws IOException { throw new IOException("broken pipe"); }
            @Override public void flush() { }
            @Override public Timeout timeout() { return Timeout.NONE; }
            @Override public void close() { }
        };
        // Writes to this sink fail with an IOException.
        MultiplexedConnection failing = new MultiplexedConnection(Okio.buffer(broken));
        assertSame(Unit.INSTANCE, run(13, failing));
        // The write error is stored in failure and run still returns Unit, so the exception never
        // reaches the caller.
        assertEquals("broken pipe", failing.failure.getMessage());
    }

    /** A jar with a manifest, a text file and a class file. */
    private byte[] jar() throws IOException {
        File file = temp.newFile();
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(file), manifest)) {
            // Each entry's content is the bytes of its own name.
            for (String name : new String[] {"a/readme.txt", "a/B.class"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
                out.closeEntry();
            }
        }
        return Files.readAllBytes(file.toPath());
    }

    /** The jar with a ZIP64 end record and locator before its end record, which then defers to them. */
    private static byte[] zip64(byte[] zip) {
        // Assumes the jar has no archive comment, so its end record is exactly the last 22 bytes.
        int eocd = zip.length - 22;
        ByteBuffer in = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        // Reads the total entry count, the central-directory size and its offset at end-record
        // offsets 10, 12 and 16.
        short entries = in.getShort(eocd + 10);
        int cdSize = in.getInt(eocd + 12);
        int cdOffset = in.getInt(eocd + 16);
        // The original body plus a 56-byte ZIP64 end record, a 20-byte locator and a new 22-byte
        // end record.
        ByteBuffer out = ByteBuffer.allocate(eocd + 56 + 20 + 22).order(ByteOrder.LITTLE_ENDIAN);
        out.put(zip, 0, eocd);
        // The declared size of 44 counts the record minus its 12-byte signature-and-size prefix:
        // 56 − 12. The counts, size and offset are widened to 8 bytes.
        out.putInt(0x06064b50).putLong(44).putShort((short) 45).putShort((short) 45).putInt(0).putInt(0)
                .putLong(entries).putLong(entries).putLong(cdSize).putLong(cdOffset);
        // The locator points at offset eocd. The copied body ends there, so the ZIP64 record
        // starts at exactly that position.
        out.putInt(0x07064b50).putInt(0).putLong(eocd).putInt(1);
        // Entry counts of 0xFFFF and size and offset of 0xFFFFFFFF tell a reader to take those
        // values from the ZIP64 record.
        out.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) -1).putShort((short) -1)
                .putInt(-1).putInt(-1).putShort((short) 0);
        return out.array();
    }

    private List<?> roots(byte[] jar) throws IOException {
        File file = temp.newFile();
        Files.write(file.toPath(), jar);
        // The parent is null, so only these two URLs are roots. The jar comes first and the
        // directory second, matching the expected order of the pairs.
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL(), temp.getRoot().toURI().toURL()}, null);
        return new DispatchLambda(14, new ClasspathFileSystem(loader, FileSystem.SYSTEM)).computeList();
    }

    @Test
    public void classPathRootsReadJarsAndDirectories() throws Exception {
        // The plain jar and its ZIP64 form must yield identical roots.
        for (byte[] jar : new byte[][] {jar(), zip64(jar())}) {
            List<?> roots = roots(jar);
            assertEquals(2, roots.size());
            Pair<?, ?> archiveRoot = (Pair<?, ?>) roots.get(0);
            assertEquals(ClasspathFileSystem.root, archiveRoot.getSecond());
            ArchiveFileSystem archive = (ArchiveFileSystem) archiveRoot.getFirst();
            // The class file is expected to be absent from the archive's entries, with the
            // manifest listed before the text file.
            assertEquals(Arrays.asList(Path.get("/META-INF/MANIFEST.MF"), Path.get("/a/readme.txt")), new ArrayList<>(archive.entries.keySet()));
            assertEquals(new Pair<>(FileSystem.SYSTEM, Path.get(temp.getRoot())), roots.get(1));
        }
        // a zip spanned over disks is refused
        byte[] spanned = jar();
        // Byte 4 of the end record is the number of this disk. A value of 1 marks the archive as
        // spanned.
        spanned[spanned.length - 22 + 4] = 1;
        IOException refused = assertThrows(IOException.class, () -> roots(spanned));
        assertEquals("unsupported zip: spanned", refused.getMessage());
    }
}
