/*
 * Extracts every entry of a zip file on disk into an output directory, using the Apache Ant zip
 * classes. unzip opens the archive, walks its entries and hands each entry, with its own stream,
 * to extractEntry. extractEntry refuses paths outside the output directory, creates directories
 * and copies file data. closeQuietly closes streams while ignoring nulls and IOExceptions, so
 * cleanup does not replace the first error.
 */
package app.util2;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

public class ZipUtils {
    /**
     * A null array throws, while null elements are skipped and close failures are ignored.
     */
    public static void closeQuietly(Closeable[] closeables) {
        if (closeables.length == 0) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static class FileUnzipper extends Unzipper {
        public final File zipFile;

        public FileUnzipper(File zipFile) {
            this.zipFile = zipFile;
        }
    }

    public static abstract class Unzipper {
        public File outputDir;
        public boolean deleteZipAfter;

        /**
         * Entries with a null or empty name are skipped. When closeInput is true, the stream is
         * closed on every path, including skipped entries and thrown exceptions. An existing file
         * is overwritten from the start.
         */
        public void extractEntry(ZipEntry zipEntry, InputStream inputStream, boolean closeInput) throws IOException {
            try {
                String name = zipEntry.getName();
                if (name != null && !name.isEmpty()) {
                    File file = new File(this.outputDir, name);
                    // The check runs before anything is created, so an entry such as ../x stops
                    // extraction with IllegalStateException and nothing is written for it.
                    if (!isWithinDirectory(this.outputDir, file)) {
                        throw new IllegalStateException("Zip entry outside of output directory: " + name);
                    }
                    if (zipEntry.isDirectory()) {
                        if (file.exists() || file.mkdirs()) {
                            return;
                        }
                        throw new IllegalStateException("Can't create directory for zip entry " + file);
                    }
                    File parentFile = file.getParentFile();
                    if (parentFile.exists() || parentFile.mkdirs()) {
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            // Copies in 4 MiB chunks. read returns -1 at the end of the entry, so
                            // an empty entry still leaves an empty file.
                            byte[] buffer = new byte[4194304];
                            while (true) {
                                int read = inputStream.read(buffer, 0, 4194304);
                                if (read == -1) {
                                    return;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } finally {
                            // Closes the output whether the copy finished or threw.
                            ZipUtils.closeQuietly(new Closeable[]{fileOutputStream});
                        }
                    } else {
                        throw new IllegalStateException("Can't create directory for zip entry " + file);
                    }
                }
            } finally {
                if (closeInput) {
                    ZipUtils.closeQuietly(new Closeable[]{inputStream});
                }
            }
        }

        /**
         * Canonical paths resolve .. segments and symlinks. With base /out, the trailing separator
         * lets /out/a pass but not /out2/a, and the base itself also counts as inside.
         */
        private static boolean isWithinDirectory(File dir, File file) throws IOException {
            String basePath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.equals(basePath) || filePath.startsWith(prefix);
        }

        public final void unzip(File outputDir) throws IOException {
            this.outputDir = outputDir;
            this.deleteZipAfter = false;
            // Because of this cast, only FileUnzipper instances can call unzip; any other subclass
            // fails with ClassCastException.
            FileUnzipper fileUnzipper = (FileUnzipper) this;
            if (!fileUnzipper.outputDir.exists() && !fileUnzipper.outputDir.mkdirs()) {
                throw new IllegalStateException("Can't create directory for unzip decompress outputs");
            }
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(fileUnzipper.zipFile);
                Enumeration entries = zipFile.getEntries();
                while (entries.hasMoreElements()) {
                    ZipEntry nextElement = (ZipEntry) entries.nextElement();
                    // Each entry gets a fresh stream, which extractEntry closes. The first failing
                    // entry stops the loop, and files already written stay on disk.
                    fileUnzipper.extractEntry(nextElement, zipFile.getInputStream(nextElement), true);
                }
            } catch (Throwable throwable) {
                // The archive is closed before rethrowing, so a failure does not leave it open.
                if (zipFile != null) {
                    zipFile.close();
                }
                throw throwable;
            }
            zipFile.close();
            if (fileUnzipper.deleteZipAfter && !fileUnzipper.zipFile.delete()) {
                throw new IllegalStateException("Can't delete zip input file " + fileUnzipper.zipFile);
            }
        }
    }
}
