/*
 * Locates the developer environment file on external storage and gives lazy access to DataStores.
 * The DataStores come from the container through ServiceResolver, which runs on first access.
 */
package env;

import android.os.Environment;

import java.io.File;

import kotlin.Lazy;

import app.kv.DataStores;
import app.util2.PackageUtils;

public final class DevEnvHolder {
    public final static DevEnvHolder instance = null;
    public final static Lazy serviceLazy = PackageUtils.createLazy(ServiceResolver.instance);

    public static final File devEnvFile() {
        StringBuilder builder;
        builder = new StringBuilder();
        builder.append("MetaApp");
        String separator;
        // The path is MetaApp/Developer/Env.temp under the external storage root, built with the
        // platform separator. Only the File object is made; nothing is created on disk.
        return new File(Environment.getExternalStorageDirectory(),
                builder.append(separator = File.separator).append("Developer").append(separator).append("Env.temp").toString());
    }

    public static final DataStores service() {
        // The first call runs ServiceResolver. It throws if the container has not been started.
        return (DataStores) serviceLazy.getValue();
    }
}
