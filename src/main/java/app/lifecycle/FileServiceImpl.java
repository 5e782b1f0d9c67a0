package app.lifecycle;

import java.io.File;

/**
 * The container's storage layout under the host's data dir: one folder a package for its APK
 * (base.apk) and native libraries, one for its user data, and a temp folder.
 */
public final class FileServiceImpl implements PathService {
    @Override
    public File getRootDir() {
        return new File(VirtualCore.INSTANCE.getHostApplication().getApplicationInfo().dataDir, "virtual");
    }

    @Override
    public File getAppDir(String packageName) {
        return new File(new File(getRootDir(), "data/app"), packageName);
    }

    @Override
    public File getLibDir(String packageName) {
        return new File(getAppDir(packageName), "lib");
    }

    @Override
    public File getUserDir(String packageName) {
        return new File(new File(getRootDir(), "data/user/0"), packageName);
    }

    @Override
    public File getTempDir() {
        return new File(getRootDir(), "tmp");
    }
}
