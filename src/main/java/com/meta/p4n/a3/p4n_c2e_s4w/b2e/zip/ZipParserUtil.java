package com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.Seg;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reads the parts of a zip archive that the zip downloader needs before the entries themselves:
 * the end record, the central directory, and the marker of an archive whose tail is XOR-encoded
 * (data, then key, then ENCODE_MAGIC).
 */
public final class ZipParserUtil {
    public static final byte[] ENCODE_MAGIC = "META-P4N-ENCODED".getBytes(StandardCharsets.US_ASCII);
    static final int EOCD_SIG = 0x06054b50;
    static final int CEN_SIG = 0x02014b50;
    static final int EOCD_SIZE = 22;
    static final int CEN_SIZE = 46;
    /**
     * The end record plus the longest comment it may carry.
     */
    private static final long MAX_EOCD_SEARCH = EOCD_SIZE + 0xFFFF;

    private ZipParserUtil() {
    }

    static int u16(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8;
    }

    static long u32(byte[] b, int off) {
        return (u16(b, off) | (long) u16(b, off + 2) << 16) & 0xFFFFFFFFL;
    }

    /**
     * True when the first size bytes of the file end with ENCODE_MAGIC.
     */
    public static boolean isEncode(RandomAccessFile raf, long size) throws IOException {
        if (size < ENCODE_MAGIC.length) return false;
        byte[] tail = new byte[ENCODE_MAGIC.length];
        raf.seek(size - ENCODE_MAGIC.length);
        raf.readFully(tail);
        return Arrays.equals(tail, ENCODE_MAGIC);
    }

    /**
     * Looks for the end record in the size bytes from offset (the last one found wins) and gives
     * the central directory's range; null when there is none.
     */
    public static Seg parseEnd(RandomAccessFile raf, long offset, long size) {
        try {
            if (offset < 0) {
                size += offset;
                offset = 0;
            }
            if (size < EOCD_SIZE) return null;
            byte[] buff = new byte[(int) size];
            raf.seek(offset);
            raf.readFully(buff);
            for (int i = buff.length - EOCD_SIZE; i >= 0; i--) {
                if (u32(buff, i) == EOCD_SIG) {
                    long cdSize = u32(buff, i + 12);
                    long cdOffset = u32(buff, i + 16);
                    if (cdOffset + cdSize > offset + i) continue;
                    return new Seg(cdOffset, cdOffset + cdSize);
                }
            }
            return null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Lists the entries of the central directory at cd, ordered by where they start; each one
     * ends where the next begins, the last where the central directory begins. Null when the
     * directory is damaged.
     */
    public static List<SimZipLocalFile> parseCentralDir(RandomAccessFile raf, Seg cd) {
        try {
            byte[] buff = new byte[(int) (cd.end - cd.begin)];
            raf.seek(cd.begin);
            raf.readFully(buff);
            List<SimZipLocalFile> files = new ArrayList<>();
            int p = 0;
            while (p + CEN_SIZE <= buff.length) {
                if (u32(buff, p) != CEN_SIG) return null;
                int nameLen = u16(buff, p + 28);
                int extraLen = u16(buff, p + 30);
                int commentLen = u16(buff, p + 32);
                long localOffset = u32(buff, p + 42);
                int recordLen = CEN_SIZE + nameLen + extraLen + commentLen;
                if (p + recordLen > buff.length) return null;
                String name = new String(buff, p + CEN_SIZE, nameLen, StandardCharsets.UTF_8);
                files.add(new SimZipLocalFile(name, localOffset, cd.begin, Arrays.copyOfRange(buff, p, p + recordLen)));
                p += recordLen;
            }
            Collections.sort(files, (l, r) -> Long.compare(l.begin, r.begin));
            for (int i = 0; i + 1 < files.size(); i++) {
                files.get(i).end = files.get(i + 1).begin;
            }
            return files;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The entries of the archive whose first fileSize bytes are in the file; null when its end
     * record or central directory can't be read.
     */
    public static List<SimZipLocalFile> getZipLocalFiles(RandomAccessFile raf, long fileSize) {
        long search = Math.min(fileSize, MAX_EOCD_SEARCH);
        Seg cd = parseEnd(raf, fileSize - search, search);
        return cd == null ? null : parseCentralDir(raf, cd);
    }
}
