package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.meta.box.data.model.ApkInfo;

import java.io.File;

public class PackageUtils {

    public static final ApkInfo getApkInfo(Context context, File apkFile) {
        yn.i_2.f(context, "context");
        yn.i_2.f(apkFile, "apkFile");
        PackageManager pm = context.getPackageManager();
        // Reads an APK file that does not need to be installed. Returns null when the file yields
        // no PackageInfo.
        PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return null;
        }
        ApplicationInfo applicationInfo = info.applicationInfo;
        if (applicationInfo == null) {
            return null;
        }
        // Archive info comes without source paths. Pointing both at the file lets the label and
        // icon load from the APK's own resources.
        applicationInfo.sourceDir = apkFile.getAbsolutePath();
        applicationInfo.publicSourceDir = apkFile.getAbsolutePath();
        String pkgName = applicationInfo.packageName;
        if (pkgName == null) {
            pkgName = "";
        }
        CharSequence applicationLabel = pm.getApplicationLabel(applicationInfo);
        String label = applicationLabel != null ? applicationLabel.toString() : null;
        if (label == null) {
            label = "";
        }
        String version = info.versionName;
        if (version == null) {
            version = "";
        }
        // getLongVersionCode exists only from API 28. Older releases only have the int
        // versionCode.
        long code = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : (long) info.versionCode;
        Drawable logo = applicationInfo.loadIcon(pm);
        long size = apkFile.length();
        String absolutePath = apkFile.getAbsolutePath();
        yn.i_2.e(absolutePath, "apkFile.absolutePath");
        return new ApkInfo(pkgName, label, version, code, logo, size, absolutePath, false, 128, null);
    }

    /**
     * Returns 0 when the lookup does not produce a PackageInfo.
     */
    public static final long getPackageVersionCode(Context context, String packageName) {
        yn.i_2.f(context, "context");
        yn.i_2.f(packageName, "packageName");
        PackageManager pm = context.getPackageManager();
        Object result;
        try {
            result = pm.getPackageInfo(packageName, 0);
        } catch (Throwable th) {
            result = m0.f_2.d(th);
        }
        if (result instanceof mn.g_2.a) {
            result = null;
        }
        PackageInfo packageInfo = (PackageInfo) result;
        if (packageInfo == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return packageInfo.getLongVersionCode();
        }
        return packageInfo.versionCode;
    }

    public static final boolean isPackageInstalled(Context context, String packageName) {
        yn.i_2.f(context, "context");
        boolean installed = false;
        // A null or empty name returns false without querying PackageManager.
        if (!(packageName == null || packageName.length() == 0)) {
            try {
                Object result;
                try {
                    result = context.getPackageManager().getApplicationInfo(packageName, 8192);
                } catch (Throwable th) {
                    result = m0.f_2.d(th);
                }
                ApplicationInfo applicationInfo = (ApplicationInfo) (result instanceof mn.g_2.a ? null : result);
                if (applicationInfo != null) {
                    installed = true;
                }
            } catch (Exception e) {
                installed = false;
            }
        }
        return installed;
    }

    public static final mn.d_2 createLazyWithMode(int n, xn.a initializer) {
        bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_byte12b.n_2.c(n, "mode");
        yn.i_2.f(initializer, "initializer");
        // 0 stands for a missing mode
        if (n == 0) {
            // "throw null" raises a NullPointerException.
            throw null;
        }

        switch (n) {
            case 1: return new mn.i_2<>(initializer, null, 2);
            case 2: return new mn.h_2<>(initializer);
            case 3: return new mn.o_2<>(initializer);
            default: throw new mn.e_2();
        }
    }

    /**
     * Builds the same kind of instance as mode 1 of createLazyWithMode.
     */
    public static final mn.d_2 createLazy(xn.a initializer) {
        yn.i_2.f(initializer, "initializer");
        return new mn.i_2<>(initializer, null, 2);
    }
}
