package com.meta.p4n.a3.p4n_c2e_s4w.b2e;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * File access of the downloader: random-access files, mapped regions, channel copies and small
 * text files.
 */
public final class IOUtil {
    private IOUtil() {
    }

    public static RandomAccessFile raf(File file, String mode) throws FileNotFoundException {
        return new RandomAccessFile(file, mode);
    }

    /**
     * Cuts or extends the file to exactly size bytes; false when the file does not exist.
     */
    public static boolean setFileSize(File file, long size) throws IOException {
        if (!file.isFile()) return false;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
        return file.length() == size;
    }

    /**
     * Maps size bytes of the file from pos for reading and writing; the file grows as needed.
     */
    public static MappedByteBuffer map(RandomAccessFile raf, long pos, long size) throws IOException {
        return raf.getChannel().map(FileChannel.MapMode.READ_WRITE, pos, size);
    }

    /**
     * Writes what was put in a mapped region back to its file.
     */
    public static void release(MappedByteBuffer buffer) {
        if (buffer == null) return;
        try {
            buffer.force();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Copies len bytes from src at srcPos to dst at dstPos.
     */
    public static void copy(FileChannel src, long srcPos, FileChannel dst, long dstPos, long len) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(64 * 1024);
        while (len > 0) {
            buffer.clear();
            if (len < buffer.capacity()) buffer.limit((int) len);
            int read = src.read(buffer, srcPos);
            if (read <= 0) throw new IOException("unexpected end of source at " + srcPos);
            buffer.flip();
            while (buffer.hasRemaining()) {
                dstPos += dst.write(buffer, dstPos);
            }
            srcPos += read;
            len -= read;
        }
    }

    public static void writeFile(File file, String content) throws IOException {
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    public static String readString(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static List<String> readLines(File file) throws IOException {
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }
}
