package com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Set;

/**
 * Writes some entries of a partly downloaded zip archive out as an archive of their own, copying
 * their bytes as they are and listing them in a new central directory.
 */
public final class ZipRebuildUtil {
    private ZipRebuildUtil() {
    }

    private static void le(OutputStream out, long value, int size) throws IOException {
        for (int i = 0; i < size; i++) out.write((int) (value >>> (8 * i)) & 0xFF);
    }

    /**
     * Rebuilds the entries called names of the archive made of the first srcSize bytes of src
     * into out; false when the archive can't be read or out can't be written.
     */
    public static boolean rebuild(File src, long srcSize, Set<String> names, File out) {
        if (!FileUtil.preWrite(out)) return false;
        try (RandomAccessFile raf = new RandomAccessFile(src, "r")) {
            List<SimZipLocalFile> files = ZipParserUtil.getZipLocalFiles(raf, srcSize);
            if (files == null) return false;
            ByteArrayOutputStream central = new ByteArrayOutputStream();
            long written = 0;
            int count = 0;
            try (FileOutputStream fos = new FileOutputStream(out)) {
                byte[] buff = new byte[64 * 1024];
                for (SimZipLocalFile f : files) {
                    if (!names.contains(f.fileName)) continue;
                    byte[] record = f.centralRecord.clone();
                    // The entry's local header moves to where it lands in the new archive.
                    for (int i = 0; i < 4; i++) record[42 + i] = (byte) (written >>> (8 * i));
                    central.write(record);
                    raf.seek(f.begin);
                    long left = f.end - f.begin;
                    while (left > 0) {
                        int len = raf.read(buff, 0, (int) Math.min(buff.length, left));
                        if (len < 0) return false;
                        fos.write(buff, 0, len);
                        left -= len;
                    }
                    written += f.end - f.begin;
                    count++;
                }
                fos.write(central.toByteArray());
                le(fos, ZipParserUtil.EOCD_SIG, 4);
                le(fos, 0, 4);
                le(fos, count, 2);
                le(fos, count, 2);
                le(fos, central.size(), 4);
                le(fos, written, 4);
                le(fos, 0, 2);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
