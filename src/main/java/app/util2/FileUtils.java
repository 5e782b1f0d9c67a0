package app.util2;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * File and storage helpers shared by the app.
 */
public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    /** Held while a caller picks a free file name and creates the file. */
    public static final Object LOCK = new Object();

    private FileUtils() {
    }

    /** Bytes of a plain file; 0 when it is missing. */
    public static long fileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0L;
    }

    /** Bytes of every file below a directory, counted through all its subdirectories. */
    public static long folderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0L;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return fileSize(dir);
        }
        long total = 0L;
        for (File child : children) {
            total += child.isDirectory() ? folderSize(child) : child.length();
        }
        return total;
    }

    /** Deletes a file or a directory with everything in it; true when nothing is left. */
    public static boolean deleteRecursively(File file) {
        return file != null && kotlin.io.FilesKt.deleteRecursively(file);
    }

    public static boolean delete(File file) {
        return file != null && file.delete();
    }

    /** Creates the directory and its parents when missing; true when it exists afterwards. */
    public static boolean ensureDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The whole file as UTF-8 text. */
    public static String readText(File file) {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }

    /** Free bytes on shared external storage; 0 when it is not mounted or cannot be read. */
    public static long getAvailableExternalBytes() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0L;
        }
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return statFs.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0L;
        }
    }
}
