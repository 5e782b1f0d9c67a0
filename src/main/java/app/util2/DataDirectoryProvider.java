/*
 * A zero-argument function singleton that returns the absolute path of the platform data
 * directory; StorageSpaceUtil uses it as a lazy initializer.
 */
package app.util2;

import android.os.Environment;

public final class DataDirectoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DataDirectoryProvider INSTANCE = new DataDirectoryProvider();

    @Override
    public Object invoke() {
        return Environment.getDataDirectory().getAbsolutePath();
    }

    public DataDirectoryProvider() {
        super(0);
    }
}
