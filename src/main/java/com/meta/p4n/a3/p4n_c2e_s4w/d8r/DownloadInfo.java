package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.BytesException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;

/**
 * The state of one download: its source, size and segments with the bytes each has received.
 * The state is kept in the temporary file itself, right after the file's bytes, so an interrupted
 * download resumes where it stopped:
 * [file bytes][state][state length: int][crc32 of state or 0: long][MAGIC: long].
 */
public class DownloadInfo {
    private static final long MAGIC = 0x6d6574612e646c31L;
    private static final int TRAILER = 4 + 8 + 8;
    private static final int VERSION = 1;

    public final List<SegInfo> segments = new ArrayList<>();
    public volatile String url;
    public volatile long baseFileSize;
    public volatile byte[] secretKey;
    /**
     * Whether the saved state carries a CRC32 that is checked when read back.
     */
    private volatile boolean hasCRC32 = true;
    /**
     * Segments that a worker is downloading now.
     */
    private final Set<SegInfo> active = new HashSet<>();

    public static DownloadInfo tryGetFrom(File imgFile, RandomAccessFile raf) {
        return tryGetFrom(new DownloadInfo(), imgFile, raf);
    }

    /**
     * Fills target from the state saved at the end of the temporary file; null when there is no
     * file, no state or a damaged one.
     */
    public static DownloadInfo tryGetFrom(DownloadInfo target, File imgFile, RandomAccessFile raf) {
        try {
            if (imgFile == null || !imgFile.isFile()) return null;
            long length = raf.length();
            if (length < TRAILER) return null;
            raf.seek(length - TRAILER);
            int size = raf.readInt();
            long crc = raf.readLong();
            if (raf.readLong() != MAGIC || size <= 0 || size > length - TRAILER) return null;
            byte[] state = new byte[size];
            raf.seek(length - TRAILER - size);
            raf.readFully(state);
            if (crc != 0 && crc != crc32(state)) return null;
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(state));
            if (in.readInt() != VERSION) return null;
            byte[] urlBytes = new byte[in.readInt()];
            in.readFully(urlBytes);
            target.url = new String(urlBytes, StandardCharsets.UTF_8);
            target.baseFileSize = in.readLong();
            byte[] key = new byte[in.readInt()];
            in.readFully(key);
            target.secretKey = key;
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                target.segments.add(new SegInfo(in.readLong(), in.readLong(), in.readLong()));
            }
            // The bytes before the state must be the file's bytes.
            if (length - TRAILER - size != target.baseFileSize) return null;
            target.hasCRC32 = crc != 0;
            return target;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Cuts [0, fileSize) into segments of segSize bytes; the last one takes the rest.
     */
    public static DownloadInfo initFrom(String url, long fileSize, long segSize) {
        DownloadInfo info = new DownloadInfo();
        info.url = url;
        info.baseFileSize = fileSize;
        for (long begin = 0; begin < fileSize; begin += segSize) {
            info.segments.add(new SegInfo(begin, Math.min(fileSize, begin + segSize), 0));
        }
        return info;
    }

    private static long crc32(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    /**
     * Readies the temporary file for fileSize bytes and saves this state after them.
     */
    public DownloadInfo initFile(RandomAccessFile raf, long fileSize, boolean hasCRC32) throws BytesException, FileException {
        this.hasCRC32 = hasCRC32;
        syncFile(raf, fileSize);
        return this;
    }

    private byte[] state() throws BytesException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(VERSION);
            byte[] urlBytes = (url == null ? "" : url).getBytes(StandardCharsets.UTF_8);
            out.writeInt(urlBytes.length);
            out.write(urlBytes);
            out.writeLong(baseFileSize);
            byte[] key = secretKey == null ? new byte[0] : secretKey;
            out.writeInt(key.length);
            out.write(key);
            out.writeInt(segments.size());
            for (SegInfo seg : segments) {
                out.writeLong(seg.begin);
                out.writeLong(seg.end);
                out.writeLong(seg.downloaded.get());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new BytesException(e, 3);
        }
    }

    /**
     * Saves this state right after the first fileSize bytes of the temporary file.
     */
    public synchronized void syncFile(RandomAccessFile raf, long fileSize) throws FileException {
        try {
            byte[] state = state();
            raf.seek(fileSize);
            raf.write(state);
            raf.writeInt(state.length);
            raf.writeLong(hasCRC32 ? crc32(state) : 0);
            raf.writeLong(MAGIC);
            raf.setLength(fileSize + state.length + TRAILER);
        } catch (IOException | BytesException e) {
            throw new FileException(e, 3);
        }
    }

    /**
     * Hands out the first segment that is neither complete nor being downloaded, and marks it
     * active; null when none is left.
     */
    public SegInfo alloc() {
        synchronized (active) {
            for (SegInfo seg : segments) {
                if (!seg.isComplete() && !active.contains(seg)) {
                    active.add(seg);
                    return seg;
                }
            }
            return null;
        }
    }

    /**
     * Marks a segment as taken even though alloc did not hand it out.
     */
    public void forceActive(SegInfo seg) {
        synchronized (active) {
            active.add(seg);
        }
    }

    /**
     * Gives a segment back, so alloc may hand it out again if it is not complete.
     */
    public void inactive(SegInfo seg) {
        if (seg == null) return;
        synchronized (active) {
            active.remove(seg);
        }
    }

    public boolean isComplete() {
        for (SegInfo seg : segments) {
            if (!seg.isComplete()) return false;
        }
        return true;
    }

    /**
     * Bytes [begin, end) of the file, of which the first downloaded have arrived.
     */
    public static class SegInfo {
        public volatile long begin;
        public volatile long end;
        public final AtomicLong downloaded;

        public SegInfo(long begin, long end, long downloaded) {
            this.begin = begin;
            this.end = end;
            this.downloaded = new AtomicLong(downloaded);
        }

        public boolean isComplete() {
            return downloaded.get() >= end - begin;
        }

        @Override
        public String toString() {
            return "SegInfo[" + begin + ", " + end + ") downloaded " + downloaded.get();
        }
    }
}
