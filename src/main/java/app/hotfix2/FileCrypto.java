/*
 * Extracts entries from a zip archive and, when a file ends with the trailer bytes, decodes it by
 * XOR before use. extractEntry copies the entry to a .temp file beside the destination.
 * decryptFile then either XOR-decodes that file into the destination and cuts the trailer off, or
 * copies it unchanged, and the temporary file is deleted afterwards. xorFile and hasTrailer are
 * the two low-level steps.
 */
package app.hotfix2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileCrypto {

    public static final byte[] trailer = {};
    public static final byte[] key = {};

    public static Transform callback = new Transform() {
    };

    public static boolean extractEntry(
            File archive,
            String entryPath,
            File destination
    ) throws IOException {

        byte[] cipherKey = key;
        // For /data/x/lib.so the temporary file is /data/x/lib.so.temp. It is deleted in the
        // finally block whether decoding succeeds, fails or throws.
        File tmpFile = new File(destination.getAbsoluteFile() + ".temp");

        try {
            try (ZipFile zip = new ZipFile(archive)) {
                ZipEntry entry = zip.getEntry(entryPath);
                // A missing entry is reported as an IOException naming the path and the archive,
                // not as a false result.
                if (entry == null) {
                    throw new IOException(
                            "local file '" + entryPath
                                    + "' not exists from " + archive
                    );
                }

                byte[] buffer = new byte[16_384];
                InputStream input = zip.getInputStream(entry);
                LoaderUtilsKt.writeToFile(input, tmpFile, buffer, false);
                return decryptFile(tmpFile, destination, cipherKey);
            }
        } finally {
            tmpFile.delete();
        }
    }

    public static boolean decryptFile(
            File source,
            File target,
            byte[] cipherKey
    ) {
        try {
            // A file without the trailer is copied as is. With the trailer, the XOR pass writes
            // the whole file, trailer included, and the trailer's length is then cut off the
            // target.
            if (hasTrailer(source)) {
                if (
                        xorFile(source, target, cipherKey, callback)
                ) {
                    // truncate the trailer
                    long len = trailer.length;
                    try (RandomAccessFile rac = new RandomAccessFile(target, "rw")) {
                        rac.setLength(rac.length() - len);
                    }
                } else {
                    return false;
                }
            } else {
                return LoaderUtilsKt.copyFileOrDir(source, target);
            }
        } catch (IOException e) {
            // I/O failures from the trailer check or the truncation become false, and the target
            // may then be left partly written.
            return false;
        }
        return true;
    }

    public interface Transform {
    }

    // XORs every buffer with the key and a rolling state derived from the position
    public static boolean xorFile(
            File input,
            File output,
            byte[] cipherKey,
            Transform transform
    ) {
        // A missing input fails at once, before the output's parent directory is created.
        if (!input.exists()) {
            return false;
        }
        LoaderUtilsKt.ensureParentDir(output);
        boolean success = false;

        try (FileInputStream in = new FileInputStream(input)) {
            FileOutputStream out = new FileOutputStream(output);
            try {
                int offset = 0;
                byte[] buffer = new byte[16 * 1024];
                // The rolling state carries over from byte to byte and across reads, so each
                // output byte depends on every earlier position, not only on the key.
                int state = 195930811;

                int nRead = in.read(buffer);
                while (nRead != -1) {
                    for (int i = 0; i < buffer.length; i++) {
                        // Each step adds pos to the state's low byte and XORs the sum with the XOR
                        // of the state's three upper bytes; + binds tighter than ^ here.
                        int pos = offset + i;
                        state = (state & 0xFF) + pos ^
                                ((state >>> 24) & 0xFF ^
                                        (state >>> 16) & 0xFF ^
                                        (state >>> 8) & 0xFF);

                        int mask = state ^ cipherKey[pos % cipherKey.length];
                        // Only the low byte of state XOR key byte is applied. Because XOR undoes
                        // itself, the same key and state sequence restore the original bytes.
                        buffer[i] ^= (byte) (mask & 0xFF);
                    }

                    // Keeping offset below the key length keeps the key index in range. With a key
                    // of length 3 and a first read of 5 bytes, the next chunk starts at pos 2.
                    offset = (offset + nRead) % cipherKey.length;
                    out.write(buffer, 0, nRead);
                    nRead = in.read(buffer);
                }

                success = true;
            } catch (IOException ignored) {
            } finally {
                // A read or write error leaves success false but still closes the output, so a
                // partial file can remain.
                out.close();
            }
        } catch (IOException e) {
            // Also covers failing to open either stream.
            return false;
        }

        return success;
    }

    public static boolean hasTrailer(File file) throws IOException {
        try (RandomAccessFile racFile = new RandomAccessFile(file, "r")) {
            // an empty trailer marks no file: such a build ships its archives plain
            if (trailer.length == 0 || racFile.length() < trailer.length) {
                return false;
            }

            // Only the last trailer.length bytes are read and compared byte by byte; any mismatch
            // means the file is treated as plain.
            racFile.seek(racFile.length() - trailer.length);
            byte[] tailBuf = new byte[trailer.length];
            racFile.read(tailBuf);

            byte[] expected = trailer;

            for (int i = 0; i < expected.length; i++) {
                byte b = expected[i];
                if (b != tailBuf[i]) {
                    return false;
                }
            }

            return true;
        }
    }
}
