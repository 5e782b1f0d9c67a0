/*
 * Opens the QR-code scan screen behind a camera permission request. scanWithCameraPermission packs
 * the game fields into an analytics map and records whether the camera is already allowed. It then
 * launches the request with a denial handler, PermissionDeniedDialog, and a grant handler,
 * ScanNavigation, which share that map.
 */
package app.community.nav;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.permission2.PermissionRequest2;
import app.permission2.PermissionType;

import java.util.Map;

public final class QrCodeScanLauncher {
    public static final QrCodeScanLauncher instance = new QrCodeScanLauncher();

    // Default-argument bridge: bit 4 of mask means no request key was given.
    public static void requestQrCodeScan(QrCodeScanLauncher qrCodeScanLauncher, FragmentActivity activity, Fragment fragment, String requestKey, String gamePackage, String gameId, String gameName, int mask) {
        // For example, mask 4 replaces whatever requestKey was passed, even null, with the fixed
        // default key, which then passes the non-null check below.
        if ((mask & 4) != 0) {
            requestKey = "default_qr_code_scan_request";
        }
        qrCodeScanLauncher.scanWithCameraPermission(activity, fragment, requestKey, gamePackage, gameId, gameName);
    }

    public final void scanWithCameraPermission(FragmentActivity activity, Fragment fragment, String requestKey, String gamePackage, String gameId, String gameName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestKey, "requestKey");

        // Null game fields become empty strings, so the map always holds all three keys: gameid,
        // gamename and gamepkg.
        Map params = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{
                new kotlin.Pair("gameid", gameId != null ? gameId : ""),
                new kotlin.Pair("gamename", gameName != null ? gameName : ""),
                new kotlin.Pair("gamepkg", gamePackage != null ? gamePackage : "")
        });

        // Whether the camera permission was already held before asking.
        String[] permissions = {"android.permission.CAMERA"};
        // The check runs before launch, so it reflects the state before any prompt. ScanNavigation
        // uses it to log a confirm only when the grant came from this request.
        boolean granted = true;
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }

        PermissionRequest2.Builder builder = new PermissionRequest2.Builder(activity);

        builder.addPermissionGroups(PermissionType.CAMERA);

        builder.onDenied(new PermissionDeniedDialog(fragment, params));

        builder.onGranted(new ScanNavigation(fragment, requestKey, gamePackage, gameName, gameId, granted, params));

        // The outcome is handled later by the callbacks registered above, not here.
        builder.launch();
    }
}
