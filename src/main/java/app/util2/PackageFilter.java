/*
 * Predicate for package lists. It keeps a package only when the package has a non-empty name and
 * its application flags share no bit with the mask 0x81. A null PackageInfo, missing application
 * info or empty name all give false.
 */
package app.util2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PackageFilter extends Lambda<Boolean> implements Function1<PackageInfo, Boolean> {
    public static final PackageFilter INSTANCE = new PackageFilter();

    public PackageFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(PackageInfo packageInfo) {
        ApplicationInfo applicationInfo;
        String packageName;
        if (packageInfo != null && (applicationInfo = packageInfo.applicationInfo) != null) {
            packageName = applicationInfo.packageName;
        } else {
            packageName = null;
        }
        boolean result = true;
        if (!(packageName == null || packageName.length() == 0)) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            Intrinsics.checkNotNullExpressionValue(appInfo, "pkInfo.applicationInfo");
            // 系统应用及已更新的系统应用返回 false
            if ((appInfo.flags & 0x81) != 0) {
                result = false;
            }
        } else {
            result = false;
        }
        return Boolean.valueOf(result);
    }
}
