package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import android.os.Environment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void freeSpace() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
    }

    private File source(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        File f = tmp.newFile(name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    @Test
    public void downloadsInSegmentsAndChecksTheHash() throws Exception {
        File src = source("src.bin", 300_000);
        File out = new File(tmp.getRoot(), "out/copy.bin");
        AtomicBoolean success = new AtomicBoolean();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        String sha1 = com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashUtil.SHA1.getLower(src, 0, src.length());
        IDownloadTask task = DownloaderFactory.newDownloadTaskBuilder()
                .url(src.toURI().toURL().toString()).fileSize(src.length()).segSize(64 * 1024).threadCount(2)
                .saveFile(out).verifyHash("sha1", sha1)
                .whenComplete((ok, interrupted, error, code, cleanup) -> { success.set(ok); failure.set(error); })
                .build();
        task.startSync();
        assertTrue(String.valueOf(failure.get()), success.get());
        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(out.toPath()));
    }

    @Test
    public void aServerThatIgnoresRangesEndsTheDownloadAsFailed() throws Exception {
        byte[] body = new byte[70_000];
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.createContext("/f.bin", ex -> { java.util.concurrent.locks.LockSupport.parkNanos(50_000_000); ex.sendResponseHeaders(200, body.length); ex.getResponseBody().write(body); ex.close(); });
        server.start();
        AtomicBoolean ended = new AtomicBoolean();
        AtomicBoolean success = new AtomicBoolean();
        IDownloadTask task = DownloaderFactory.newDownloadTaskBuilder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + "/f.bin").fileSize(body.length).segSize(64 * 1024).threadCount(2)
                .saveFile(new File(tmp.getRoot(), "out/f.bin"))
                .whenComplete((ok, interrupted, error, code, cleanup) -> { success.set(ok); ended.set(true); })
                .build();
        Thread run = new Thread(task::startSync);
        try {
            run.start();
            run.join(20_000);
            assertTrue("the download never ended", ended.get());
            assertFalse(success.get());
        } finally {
            task.stop();
            server.stop(0);
        }
    }

    @Test
    public void savedStateResumesOnlyWhatIsMissing() throws Exception {
        File f = tmp.newFile("state.tmp");
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            DownloadInfo info = DownloadInfo.initFrom("http://localhost/a", 1000, 400).initFile(raf, 1000, true);
            info.segments.get(0).downloaded.set(400);
            info.syncFile(raf, 1000);
            DownloadInfo back = DownloadInfo.tryGetFrom(f, raf);
            assertNotNull(back);
            assertEquals(3, back.segments.size());
            assertEquals(200, back.segments.get(2).end - back.segments.get(2).begin);
            assertEquals(400, back.alloc().begin);
            assertFalse(back.isComplete());
        }
    }

    @Test
    public void zipDownloadRebuildsChosenEntries() throws Exception {
        File zip = tmp.newFile("game.apk");
        byte[] so = new byte[50_000];
        new Random(7).nextBytes(so);
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            zos.putNextEntry(new ZipEntry("classes.dex"));
            zos.write(new byte[120_000]);
            zos.putNextEntry(new ZipEntry("lib/arm64-v8a/libgame.so"));
            zos.write(so);
        }
        File out = new File(tmp.getRoot(), "dl/base.apk");
        File lib = new File(tmp.getRoot(), "dl/lib.zip");
        AtomicBoolean success = new AtomicBoolean();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        DownloaderFactory.newDownloadZipTaskBuilder()
                .addZipRebuildFilter(name -> name.startsWith("lib/") ? lib : null)
                .urlZip(zip.toURI().toURL().toString()).saveFileZip(out)
                .whenCompleteZip((ok, interrupted, error, code, cleanup) -> { success.set(ok); failure.set(error); })
                .build().startSync();
        assertTrue(String.valueOf(failure.get()), success.get());
        assertArrayEquals(Files.readAllBytes(zip.toPath()), Files.readAllBytes(out.toPath()));
        try (ZipFile rebuilt = new ZipFile(lib)) {
            assertEquals(1, rebuilt.size());
            assertArrayEquals(so, rebuilt.getInputStream(rebuilt.getEntry("lib/arm64-v8a/libgame.so")).readAllBytes());
        }
    }
}
