/*
 * Reads the plugin version string for a PluginLoader. It opens the loader's plugin APK as a zip,
 * reads a version text entry, drops the first two characters and trims the rest. The archive is
 * closed whether or not reading succeeds, and any error is rethrown unchecked.
 */
package app.hotfix2;

import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.util4.GlUtil;

public final class PluginVersionReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final PluginVersionReader instance = new PluginVersionReader();

    @Override
    public Object invoke(Object o) {
        try {
            PluginLoader info = (PluginLoader) o;
            PluginLoader.FileEntry entry = info.pluginApk;
            File pluginApk = entry.file;
            ZipFile zipFile = new ZipFile(pluginApk);
            String it;
            try {
                ZipFile zf = zipFile;
                ZipEntry entry2 = zf.getEntry("assets/lib_version");
                InputStream inputStream = zf.getInputStream(entry2);
                // For entry text "v:1.4" followed by a newline, substring(2) leaves "1.4" plus the
                // newline, and the trim below gives "1.4".
                it = LoaderUtilsKt.readTextOrDefault(inputStream, "").substring(2);
                it = kotlin.text.StringsKt.trim(it).toString();
            } catch (Throwable throwable) {
                // The zip is closed with the failure passed along before that failure propagates.
                GlUtil.closeQuietly(zipFile, throwable);
                throw throwable;
            }
            GlUtil.closeQuietly(zipFile, null);
            return it;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PluginVersionReader() {
        super(1);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
