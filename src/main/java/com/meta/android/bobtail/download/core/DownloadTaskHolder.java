package com.meta.android.bobtail.download.core;

import com.meta.android.bobtail.manager.bean.base.BaseAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The downloaded APKs handed to the installer, by the advertised app's package: which ad it came
 * from, where the APK lies and whether the install was started, so that the package's arrival can
 * be matched to its ad.
 */
public final class DownloadTaskHolder {

    private static final DownloadTaskHolder INSTANCE = new DownloadTaskHolder();

    private final Map<String, InstallTask> tasks = new ConcurrentHashMap<>();

    private DownloadTaskHolder() {
    }

    public static DownloadTaskHolder getInstance() {
        return INSTANCE;
    }

    /**
     * A later task for the same package replaces the earlier one; an ad without a package is not
     * kept.
     */
    public void addTask(BaseAdBean adBean, String apkPath, boolean installing) {
        if (adBean == null || adBean.getDownloadPkg() == null) {
            return;
        }
        tasks.put(adBean.getDownloadPkg(), new InstallTask(adBean, apkPath, installing));
    }

    public static final class InstallTask {
        public final BaseAdBean adBean;
        public final String apkPath;
        public final boolean installing;

        InstallTask(BaseAdBean adBean, String apkPath, boolean installing) {
            this.adBean = adBean;
            this.apkPath = apkPath;
            this.installing = installing;
        }
    }
}
