/*
 * Derives a new version record from an installed one. The given pointer file's text names a
 * subdirectory of $dir, and that subdirectory's "version" JSON is parsed with Gson. The result
 * keeps the parsed abi, plugins, enabled flag and version code, but gets a fresh version string
 * and duration from the current time. The Pair's second value repeats the parsed version code, and
 * null is returned when the subdirectory has no version file.
 */
package app.torvivan;

import app.util2.GsonHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Pair;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class LocalVersionLoader extends Lambda implements Function1 {
    public final File $dir;

    public LocalVersionLoader(final File $dir) {
        super(1);
        this.$dir = $dir;
    }

    @Override
    public Object invoke(final Object o) {
        final File file = (File) o;
        Intrinsics.checkNotNullParameter(file, "it");
        Pair<VersionInfo2, Integer> returnObject = null;
        // The pointer's full text, as read, is the directory name, so a pointer containing "123"
        // resolves to $dir/123.
        final File file2 = new File(this.$dir, FilesKt.readText(file, Charsets.UTF_8));
        final File file3 = new File(file2, "version");
        if (file3.exists()) {
            final String text = FilesKt.readText(file3, Charsets.UTF_8);
            final VersionInfo2 versionInfo3 = GsonHolder.INSTANCE.getGson().fromJson(text, VersionInfo2.class);
            final Date date = new Date();
            final VersionInfo2 versionInfo2 = new VersionInfo2();
            final StringBuilder sb = new StringBuilder();
            sb.append("v_local_");
            final MWHelper instance2 = MWHelper.INSTANCE;
            sb.append(((SimpleDateFormat) MWHelper.dateFormat$delegate.getValue()).format(date));
            // The version reads "v_local_" plus the current time formatted as yyyy-MM-dd HH:mm:ss,
            // and the duration set next is the same instant in epoch milliseconds.
            versionInfo2.setVersion(sb.toString());
            versionInfo2.setDuration(date.getTime());
            versionInfo2.setAbi(versionInfo3.getAbi());
            versionInfo2.setPlugins(versionInfo3.getPlugins());
            versionInfo2.setEnabled(versionInfo3.getEnabled());
            versionInfo2.setVersionCode(versionInfo3.getVersionCode());
            returnObject = new Pair<VersionInfo2, Integer>(versionInfo2, versionInfo3.getVersionCode());
        }
        return returnObject;
    }
}
