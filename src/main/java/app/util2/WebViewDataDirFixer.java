/*
 * Picks a per-process WebView data directory suffix on Android 9 and later and hands it to a
 * caller-supplied block. fixDataDir creates one DirLocker per process and tries to take an
 * exclusive file lock inside the candidate directory; on failure it retries with a new suffix
 * built from the process name and System.nanoTime. DirLocker writes its pid and name into the lock
 * file, so a losing process can report who holds it. The static dirLocker both marks that the work
 * ran and keeps the held lock reachable.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

@SuppressLint({"LogNotTimber"})
public final class WebViewDataDirFixer {
    public static DirLocker dirLocker;

    // Returns at once below API 28, and on every call after the first in the process, even if that
    // first call failed.
    public static final void fixDataDir(Context context, String packageName, String processName, kotlin.jvm.functions.Function1 setWebViewDataDirBlock) {
        String dataDirName = processName == null ? "unknown" : processName;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || dirLocker != null) {
            return;
        }
        dirLocker = new DirLocker(dataDirName);
        String dataDirToUse = dataDirName;
        int times = 0;
        // At most 20 suffixes are tried. Each lock failure, including the RuntimeException thrown
        // by DirLocker.lock, lands in the catch below.
        while (times < 20) {
            try {
                DirLocker locker = dirLocker;
                if (locker != null) {
                    StringBuilder dirBuilder = new StringBuilder();
                    dirBuilder.append("webview_");
                    dirBuilder.append(dataDirToUse);
                    // getDir with mode 0 (private) creates the directory if needed and adds the
                    // app_ prefix, so suffix p locks inside app_webview_p. The canonical path
                    // removes symlinks and dot segments before locking.
                    String canonicalPath = context.getDir(dirBuilder.toString(), 0).getCanonicalPath();
                    locker.lock(canonicalPath);
                }
                break;
            } catch (Exception e) {
                StringBuilder retryMessage = new StringBuilder();
                retryMessage.append("Failed to set web directory processName:");
                retryMessage.append(processName);
                retryMessage.append(" packageName:");
                retryMessage.append(packageName);
                retryMessage.append(" dataDirToUse:");
                retryMessage.append(dataDirToUse);
                retryMessage.append(" times:");
                retryMessage.append(times);
                Log.w("WebViewDataDirFixer", retryMessage.toString());
                // The next suffix is the base name plus nanoTime, for example p_123456789, so a
                // retry does not reuse the directory just found locked.
                StringBuilder nextDir = new StringBuilder();
                nextDir.append(dataDirName);
                nextDir.append('_');
                nextDir.append(System.nanoTime());
                dataDirToUse = nextDir.toString();
                times++;
            }
        }
        try {
            // The block receives the final suffix. An exception from it is swallowed and reported
            // by the log below, while the lock stays held.
            setWebViewDataDirBlock.invoke(dataDirToUse);
            Log.w("WebViewDataDirFixer",
                    "Set web data directory to " + dataDirToUse + " on process " + processName + ",PackageName:" + packageName);
            return;
        } catch (Exception e) {
        }
        StringBuilder failureMessage = new StringBuilder();
        failureMessage.append("Failed to set web directory processName:");
        failureMessage.append(processName);
        failureMessage.append(" packageName:");
        failureMessage.append(packageName);
        failureMessage.append(" dataDirToUse:");
        failureMessage.append(dataDirToUse);
        Log.w("WebViewDataDirFixer", failureMessage.toString());
    }

    // Locks a data directory suffix for this plugin process and hands it to the hook; the
    // host's own WebView suffix is left alone.
    public static final void setFixOnly(Context context, String packageName, String processName, kotlin.jvm.functions.Function1 setWebViewDataDirBlock) {
        // Delegates unchanged, so the same once-per-process guard applies.
        fixDataDir(context, packageName, processName, setWebViewDataDirBlock);
    }

    // Owns the exclusive lock on one lock file; lock is non-null only after a successful lock().
    public static final class DirLocker {
        public final String dataDirName;
        public FileLock lock;

        public DirLocker(String dataDirName) {
            this.dataDirName = dataDirName;
        }

        /**
         * Opens or creates the lock file under path, tries a non-blocking exclusive lock, and on
         * success records this process. It throws RuntimeException if the file cannot be opened or
         * if another process keeps holding the lock.
         */
        public final void lock(String path) {
            File file = new File(path, "webview_data_fake.lock");
            RandomAccessFile randomAccessFile;
            int attempt;
            try {
                randomAccessFile = new RandomAccessFile(file, "rw");
                attempt = 1;
            } catch (IOException e) {
                throw new RuntimeException("Failed to create lock file " + file, e);
            }
            // Up to 16 attempts, 100 ms apart
            for (; attempt < 17; attempt++) {
                try {
                    // tryLock returns null at once when another process holds the lock; an
                    // IOException is handled the same way and retried.
                    this.lock = randomAccessFile.getChannel().tryLock();
                } catch (IOException ignored) {
                }
                if (this.lock != null) {
                    try {
                        // Truncating first stops a longer old record from trailing after the new
                        // one. The record is a 4-byte pid followed by the name in modified UTF-8.
                        randomAccessFile.setLength(0L);
                        randomAccessFile.writeInt(android.os.Process.myPid());
                        randomAccessFile.writeUTF(this.dataDirName);
                    } catch (IOException e) {
                        Log.w("WebViewDataDirLocker", "Failed to write info to lock file", e);
                    }
                    // The file stays open, because closing it would close the channel and release
                    // the lock.
                    return;
                }
                // The last attempt skips the sleep, so a failure costs 15 sleeps, about 1.5
                // seconds.
                if (attempt == 16) {
                    break;
                }
                try {
                    // An interrupt is swallowed and clears the thread's interrupt flag, so only
                    // that one wait is cut short.
                    Thread.sleep(100L);
                } catch (InterruptedException ignored) {
                }
            }
            StringBuilder error = new StringBuilder();
            error.append("Using WebView from more than one process at once with the same data directory is not supported. https://crbug.com/558377 : Current process ");
            error.append(this.dataDirName);
            error.append(" (pid ");
            error.append(android.os.Process.myPid());
            error.append("), lock owner ");
            try {
                // Nothing has been read or written yet, so the file pointer is at 0 and this reads
                // the owner's record. An empty or partial record raises EOFException, which is
                // reported as unknown.
                int ownerPid = randomAccessFile.readInt();
                error.append(randomAccessFile.readUTF());
                error.append(" (pid ");
                error.append(ownerPid);
                error.append(")");
                try {
                    // Signal 0 only checks the pid. Success appends nothing, ESRCH means there is
                    // no such process, and EPERM means the process exists under another user,
                    // which is reported here as reused.
                    Os.kill(ownerPid, 0);
                } catch (ErrnoException e) {
                    int errno = e.errno;
                    if (errno != OsConstants.ESRCH) {
                        if (errno != OsConstants.EPERM) {
                            error.append(" status unknown!");
                        } else {
                            error.append(" pid has been reused!");
                        }
                    } else {
                        error.append(" doesn't exist!");
                    }
                }
            } catch (IOException e) {
                error.append(" unknown");
            }
            String message = error.toString();
            try {
                // Closes this process's handle before throwing. fixDataDir catches the exception
                // and tries a new suffix.
                randomAccessFile.close();
            } catch (IOException ignored) {
            }
            throw new RuntimeException(message);
        }
    }
}
