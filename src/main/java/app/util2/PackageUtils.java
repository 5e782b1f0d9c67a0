/*
 * Reads package metadata through PackageManager: details of an APK file on disk, the version code
 * of an installed package and whether a package is present. It also holds two small factories for
 * Kotlin Lazy values. Lookups that fail become null, 0 or false. On Android P and later, version
 * codes come from the long form, and before that from the int versionCode.
 */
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

    /**
     * Parses the archive without installing it and returns null when it can't be read or has no
     * application info. A missing package name, label or version name becomes an empty string.
     * size is the file length in bytes.
     */
    public static final ApkInfo getApkInfo(Context context, File apkFile) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apkFile, "apkFile");
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return null;
        }
        ApplicationInfo applicationInfo = info.applicationInfo;
        if (applicationInfo == null) {
            return null;
        }
        // Pointing both source paths at the archive lets the package manager load the label and
        // icon from that file instead of from an installed copy.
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
        // getLongVersionCode exists from API 28; older devices only have the int versionCode,
        // which is widened to long.
        long code = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : (long) info.versionCode;
        Drawable logo = applicationInfo.loadIcon(pm);
        long size = apkFile.length();
        String absolutePath = apkFile.getAbsolutePath();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "apkFile.absolutePath");
        return new ApkInfo(pkgName, label, version, code, logo, size, absolutePath, false);
    }

    /**
     * Returns the installed package's version code, or 0 when getPackageInfo throws, as it does
     * for a package that isn't installed.
     */
    public static final long getPackageVersionCode(Context context, String packageName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
        PackageManager pm = context.getPackageManager();
        Object result;
        try {
            result = pm.getPackageInfo(packageName, 0);
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        if (result instanceof kotlin.Result.Failure) {
            result = null;
        }
        PackageInfo packageInfo = (PackageInfo) result;
        if (packageInfo == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return packageInfo.getLongVersionCode();
        }
        return packageInfo.versionCode;
    }

    /**
     * A null or empty name gives false without any lookup. MATCH_UNINSTALLED_PACKAGES also finds
     * packages that were removed but kept their data, so those count as installed here.
     */
    public static final boolean isPackageInstalled(Context context, String packageName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        boolean installed = false;
        if (!(packageName == null || packageName.length() == 0)) {
            try {
                Object result;
                try {
                    result = context.getPackageManager().getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                ApplicationInfo applicationInfo = (ApplicationInfo) (result instanceof kotlin.Result.Failure ? null : result);
                if (applicationInfo != null) {
                    installed = true;
                }
            } catch (Exception e) {
                installed = false;
            }
        }
        return installed;
    }

    /**
     * Maps mode 1, 2 and 3 to Kotlin's SYNCHRONIZED, PUBLICATION and NONE lazy modes. 0 throws a
     * NullPointerException through throw null, and any other number throws
     * NoWhenBranchMatchedException.
     */
    public static final kotlin.Lazy createLazyWithMode(int n, kotlin.jvm.functions.Function0 initializer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(n, "mode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");
        // 0 stands for a missing mode
        if (n == 0) {
            throw null;
        }

        switch (n) {
            case 1: return kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, initializer);
            case 2: return kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, initializer);
            case 3: return kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, initializer);
            default: throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Kotlin's lazy without a mode uses synchronized initialization, the same as mode 1 of
     * createLazyWithMode.
     */
    public static final kotlin.Lazy createLazy(kotlin.jvm.functions.Function0 initializer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");
        return kotlin.LazyKt.lazy(initializer);
    }
}
