/*
 * Builds and starts intents that lead the user to this app's permission settings. The manufacturer
 * is read once, lower-cased, and matched by substring in a fixed order; for recognised names
 * createPermissionIntent tries one or more vendor settings activities, checking each with
 * canResolveIntent, and falls back to the standard application details screen.
 * openPermissionSettings starts that intent and retries with the details screen if anything
 * throws, while createSecurityCenterIntent separately looks up a vendor security app's launch
 * intent.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

import kotlin.text.StringsKt;

public final class PermissionIntents {

    public static final String manufacturer = Build.MANUFACTURER.toLowerCase();

    /**
     * Standard settings screen for this package, used as the fallback whenever no vendor screen
     * resolves.
     */
    public static Intent createAppDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    /**
     * 获取厂商安全中心的启动 Intent, 未安装时返回 null
     */
    public static Intent createSecurityCenterIntent(
            Context context) {
        String packageName = getSecurityCenterPackage();
        boolean hasPackage;
        // Returns null when the manufacturer has no known package, the package is not installed,
        // or the launch lookup throws; getLaunchIntentForPackage itself also returns null when the
        // package has no launcher activity.
        if (packageName == null || packageName.length() == 0) {
            hasPackage = false;
        } else {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                hasPackage = true;
            } catch (PackageManager.NameNotFoundException e) {
                hasPackage = false;
            }
        }
        if (!hasPackage) {
            return null;
        }
        try {
            return context.getPackageManager().getLaunchIntentForPackage(packageName);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * The first substring match wins, so the order of checks matters; one recognised name maps to
     * null just as an unknown manufacturer does.
     */
    private static String getSecurityCenterPackage() {
        String str;
        String str2 = manufacturer;
        if (StringsKt.contains(str2, "huawei", false)) {
            str = "com.huawei.systemmanager";
        } else if (StringsKt.contains(str2, "xiaomi", false)) {
            str = "com.miui.securitycenter";
        } else if (StringsKt.contains(str2, "oppo", false)) {
            str = "com.coloros.phonemanager";
        } else if (StringsKt.contains(str2, "vivo", false)) {
            str = "com.iqoo.secure";
        } else if (StringsKt.contains(str2, "meizu", false)) {
            str = null;
        } else if (StringsKt.contains(str2, "samsung", false)) {
            str = "com.samsung.android.sm_cn";
        } else {
            str = null;
        }
        return str;
    }

    /**
     * 检查传递的 Intent 是否可以被解析
     *
     * @param context
     * @param intent
     * @return true - 可以解析, false - 无法解析
     */
    public static boolean canResolveIntent(
            Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY limits matches to activities that accept the default category, which
        // startActivity requires for implicit intents; true means at least one activity matched.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }

    /**
     * Each recognised branch reuses one Intent: setClassName replaces only the component, so
     * extras and any action set earlier carry over to later candidates. When no candidate
     * resolves, the branch returns the details intent; unrecognised manufacturers get it directly.
     */
    public static Intent createPermissionIntent(
            Context context) {
        Intent intent;
        String str = manufacturer;
        if (StringsKt.contains(str, "huawei", false)) {
            intent = new Intent();
            intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            if (!canResolveIntent(context, intent)) {
                return createAppDetailsIntent(context);
            }
        } else if (StringsKt.contains(str, "xiaomi", false)) {
            // This candidate first relies on its action alone, then pins the intent to two
            // activity classes in turn.
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", context.getPackageName());
            if (!canResolveIntent(context, intent)) {
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                if (!canResolveIntent(context, intent)) {
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    if (!canResolveIntent(context, intent)) {
                        return createAppDetailsIntent(context);
                    }
                }
            }
        } else if (StringsKt.contains(str, "oppo", false)) {
            intent = new Intent();
            intent.putExtra("packageName", context.getPackageName());
            intent.setClassName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");
            if (!canResolveIntent(context, intent)) {
                intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity");
                if (!canResolveIntent(context, intent)) {
                    return createAppDetailsIntent(context);
                }
            }
        } else if (StringsKt.contains(str, "vivo", false)) {
            intent = new Intent();
            intent.putExtra("packagename", context.getPackageName());
            intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            if (!canResolveIntent(context, intent)) {
                intent.setClassName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
                if (!canResolveIntent(context, intent)) {
                    return createAppDetailsIntent(context);
                }
            }
        } else if (StringsKt.contains(str, "meizu", false)) {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", context.getPackageName());
            intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
            if (!canResolveIntent(context, intent)) {
                return createAppDetailsIntent(context);
            }
        } else {
            intent = createAppDetailsIntent(context);
        }
        return intent;
    }

    /**
     * 跳转到权限管理页面, 失败时跳转到 App 详情页面
     */
    public static void openPermissionSettings(Context context) {
        Throwable error = null;
        try {
            Intent permissionIntent = createPermissionIntent(context);
            // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
            // added; an Activity context keeps the new screen in its own task.
            if (!(context instanceof Activity)) {
                permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(permissionIntent);
        } catch (Throwable th) {
            error = th;
        }
        // Any throwable from building or starting the intent, such as ActivityNotFoundException,
        // is logged and replaced by the details screen; the second startActivity is not wrapped,
        // so its exceptions reach the caller.
        if (error != null) {
            timber.log.Timber.Forest.d(error);
            Intent detailsIntent = createAppDetailsIntent(context);
            if (!(context instanceof Activity)) {
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(detailsIntent);
        }
    }

    /**
     * 跳转到 App 详情页面
     *
     * @param context
     */
    public static void openAppDetailsSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Unlike openPermissionSettings, NEW_TASK is added for every context, Activities included.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static final PermissionIntents INSTANCE = null;
}
