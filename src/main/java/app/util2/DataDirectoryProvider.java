package app.util2;

import android.os.Environment;

/**
 * Supplies the absolute path of Environment.getDataDirectory() for the lazy value in
 * StorageSpaceUtil.
 */
public final class DataDirectoryProvider extends yn.j_2 implements xn.a {
    public static final DataDirectoryProvider INSTANCE = new DataDirectoryProvider();

    @Override
    public Object invoke() {
        return Environment.getDataDirectory().getAbsolutePath();
    }

    public DataDirectoryProvider() {
        super(0);
    }
}
