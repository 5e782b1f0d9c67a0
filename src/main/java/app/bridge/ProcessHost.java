/*
 * Works out, at construction, what kind of process this is and where its files live. It classifies
 * the process by comparing its name with the package name, creates a data directory under the
 * app's data dir and locates the app's APK. It then finds which APK entry holds an extracted
 * native library by matching CRC32 checksums. The matched entry name selects the ABI string, and
 * the lazily computed file name fixes apiFile inside the data directory. All of this runs in the
 * constructor, so every field is set once it returns; isUsable is a separate check for files and
 * directories.
 */
package app.bridge;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.meta.p4n.tags.enums.initialize.ProcessType;

import timber.log.Timber;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ProcessHost {
    public final HostConfig config;

    public final HostSettings settings;

    public final Application application;

    public final kotlin.Lazy lazyFileName;

    public final kotlin.Lazy lazyApiPath;

    public String abi;

    public File hostFile;

    public boolean isMainProcess;

    public File apiFile;

    public String pendingTag;

    public File dataDir;

    public ProcessType processType;

    public ProcessHost(HostConfig config) {
        // Lazy holders compute the fixed file name and asset path on first getValue. Only
        // lazyFileName is read here, at the end of the constructor.
        this.lazyFileName = kotlin.LazyKt.lazy(ProcessHost::defaultFileName);
        this.lazyApiPath = kotlin.LazyKt.lazy(ProcessHost::defaultApiPath);
        this.config = config;
        this.application = this.config.getApplication();
        this.config.getOptions();
        this.settings = this.config.getSettings();
        final String processName = this.config.getProcessName();
        final String packageName = this.config.getApplication().getPackageName();
        // The checks run in order and the first match wins. An exact match with the package name
        // maps to H, and H alone makes isMainProcess true.
        if (Objects.equals(processName, packageName)) {
            this.processType = ProcessType.H;
        } else if (Objects.equals(processName, packageName + "")) {
            this.processType = ProcessType.M;
        } else if (Objects.equals(processName, packageName + "")) {
            this.processType = ProcessType.X;
        } else if (Objects.equals(processName, packageName + ":auto_test")) {
            this.processType = ProcessType.AUTO;
        } else if (Pattern.compile(packageName + "").matcher(processName).matches()) {
            this.processType = ProcessType.P;
        } else if (kotlin.text.StringsKt.isBlank(processName)) {
            throw new IllegalArgumentException("get processType failed!!!");
        } else {
            this.processType = ProcessType.O;
        }
        this.isMainProcess = this.processType == ProcessType.H;
        // the engine's module under the plugin cache, beside the container's (app/hotfix2: p4n.c2e.v0/a00.x4i.p2h.api)
        this.dataDir = new File(new File(this.getContext().getApplicationInfo().dataDir, "p4n.c2e.v0"), "a01.x4i.p2h.api");
        // The mkdirs result is ignored, so construction goes on whether the directory already
        // existed, was created or could not be made.
        this.dataDir.mkdirs();
        final ApplicationInfo applicationInfo = getContext().getApplicationInfo();
        // Prefers publicSourceDir and falls back to sourceDir when it is null; this APK is the
        // file opened as a zip below.
        this.hostFile = applicationInfo.publicSourceDir != null ? new File(applicationInfo.publicSourceDir) : new File(applicationInfo.sourceDir);
        new File(this.dataDir, "");
        // listFiles returns null when the directory cannot be read. In that case the whole scan is
        // skipped and the entry name ends up empty.
        final File[] files = new File(getContext().getApplicationInfo().nativeLibraryDir).listFiles();
        // Finds the APK entry of the bundled native library whose CRC matches the extracted file.
        String libraryEntryName = null;
        if (files != null) {
            File libraryFile = null;
            for (File candidate : files) {
                if (kotlin.text.StringsKt.endsWith(candidate.getName(), "", false)) {
                    libraryFile = candidate;
                    break;
                }
            }
            // If no extracted file matches, construction aborts with NoSuchElementException.
            if (libraryFile == null) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            final String libraryFileName = libraryFile.getName();
            long crcValue;
            // Computes CRC32 over the whole file in 1 KB chunks. Any read error leaves 0 as the
            // checksum compared against the entry CRCs.
            try {
                final CRC32 crc = new CRC32();
                final byte[] buffer = new byte[1024];
                try (FileInputStream stream = new FileInputStream(libraryFile)) {
                    int read;
                    while ((read = stream.read(buffer)) > 0) {
                        crc.update(buffer, 0, read);
                    }
                }
                crcValue = crc.getValue();
            } catch (Throwable t) {
                crcValue = 0L;
            }
            final ZipFile zipFile;
            try {
                // An IOException while opening the APK is rethrown unchecked through sneakyThrow,
                // so the constructor does not have to declare it.
                zipFile = new ZipFile(this.hostFile);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            // Candidates are the entries whose path ends with the extracted file's name; for
            // libx.so, lib/armeabi-v7a/libx.so qualifies. The first candidate whose stored CRC
            // equals the computed one is taken.
            final List<? extends ZipEntry> entries = Collections.list(zipFile.entries());
            final List<ZipEntry> matchingEntries = new ArrayList<>();
            for (ZipEntry entry : entries) {
                if (kotlin.text.StringsKt.endsWith(entry.getName(), libraryFileName, false)) {
                    matchingEntries.add(entry);
                }
            }
            ZipEntry matchedEntry = null;
            for (ZipEntry entry : matchingEntries) {
                if (entry.getCrc() == crcValue) {
                    matchedEntry = entry;
                    break;
                }
            }
            // If no same-named entry has matching bytes, construction stops with
            // NoSuchElementException.
            if (matchedEntry == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            libraryEntryName = matchedEntry.getName();
        }
        if (libraryEntryName == null) {
            libraryEntryName = "";
        }
        final Object[] logArgs = {"META-VERSE::",
                kotlin.collections.ArraysKt.joinToString(new Object[]{"" + libraryEntryName}, ", ", "", "", -1, "...", null)};
        // Logs the matched entry name through Timber at debug level.
        Timber.Forest.d("", logArgs);
        // The first ABI name from the list that the entry path contains becomes abi. If none is
        // contained, abi is empty.
        String matchedAbi = null;
        final String[] abis = {"", "armeabi-v7a"};
        for (String candidate : abis) {
            if (kotlin.text.StringsKt.contains(libraryEntryName, candidate, false)) {
                matchedAbi = candidate;
                break;
            }
        }
        this.abi = matchedAbi != null ? matchedAbi : "";
        // Forcing the lazy value here places apiFile directly inside dataDir.
        final String fileName = (String) this.lazyFileName.getValue();
        this.apiFile = new File(this.dataDir, fileName);
        this.pendingTag = "";
    }

    /**
     * A regular file counts as usable only if it exists and is non-empty. A directory only needs
     * to exist. Anything else, including a missing path, returns false.
     */
    public final boolean isUsable(File file) {
        if (file.isFile()) {
            return file.exists() && file.length() > 0L;
        }
        if (file.isDirectory()) {
            return file.exists();
        }
        return false;
    }

    public final Application getContext() {
        return this.application;
    }

    private static String defaultFileName() {
        // the module's archive as extracted from the host, named as the container's loader names its own
        return "a01.x4i.p2h.api-p.host";
    }

    private static String defaultApiPath() {
        return "assets/api/a01.x4i.p2h.api";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
