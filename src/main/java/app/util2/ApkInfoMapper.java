/*
 * Turns an installed package's PackageInfo into an ApkInfo, loading its label and icon through the
 * PackageManager given at construction. A missing label, version name or source path becomes an
 * empty string, so the record never holds null text.
 */
package app.util2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import com.meta.box.data.model.ApkInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApkInfoMapper extends Lambda<ApkInfo> implements Function1<PackageInfo, ApkInfo> {
    public final PackageManager packageManager;

    public ApkInfoMapper(PackageManager packageManager) {
        super(1);
        this.packageManager = packageManager;
    }

    @Override
    public final ApkInfo invoke(PackageInfo pInfo) {
        // pInfo and its applicationInfo are read without a null check, so callers must pass
        // packages that carry application info.
        ApplicationInfo applicationInfo = pInfo.applicationInfo;
        String packageName = applicationInfo.packageName;
        Intrinsics.checkNotNullExpressionValue(packageName, "appInfo.packageName");
        CharSequence label = applicationInfo.loadLabel(packageManager);
        String appName;
        if (label == null || (appName = label.toString()) == null) {
            appName = "";
        }
        String versionName = pInfo.versionName;
        String version = versionName == null ? "" : versionName;
        // On Android P and later the full 64-bit version code is used; older releases only expose
        // the int versionCode, which is widened to long.
        long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pInfo.getLongVersionCode() : pInfo.versionCode;
        Drawable icon = applicationInfo.loadIcon(packageManager);
        String sourceDir = applicationInfo.sourceDir;
        String apkPath = sourceDir == null ? "" : sourceDir;
        // The -1L and false arguments are the same for every package mapped here.
        return new ApkInfo(packageName, appName, version, versionCode, icon, -1L, apkPath, false);
    }
}
