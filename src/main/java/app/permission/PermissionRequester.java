/*
 * Requests a set of runtime permissions for a FragmentActivity and drives the request through a
 * PermissionChain. Background location is split out first, depending on device and target SDK.
 * Dialog text is attached through a rationale listener and a denial listener before the chain
 * starts.
 */
package app.permission;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import callbacks.CommandListeners;
import callbacks.DeniedListener;
import callbacks.RationaleListener;
import callbacks.ResultListener;

import requests.PermissionChain;
import requests.PermissionRequest;
import requests.RationaleHandle;
import requests.RequestHandle;
import requests.ResultRequester;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import util.DeniedRequest;

public class PermissionRequester {
    public static void request(FragmentActivity activity, CommandListeners commandListeners, String... permissions) {
        // The copy goes into a HashSet, so duplicate permissions collapse and the caller's order
        // is not kept.
        ArrayList<String> permissionList = new ArrayList(Arrays.asList(permissions));
        HashSet<String> permissionSet = new HashSet<>(permissionList);
        HashSet<String> ungrantablePermissionSet = new HashSet<String>();
        boolean needSettingsRequest = false;
        if (permissionSet.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            int sdk = Build.VERSION.SDK_INT;
            int tsdk = activity.getApplicationInfo().targetSdkVersion;
            // Below Android 10 background location is not requested; on Android 11+ with target 30+ it is requested separately
            if (sdk < Build.VERSION_CODES.Q) {
                permissionSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                ungrantablePermissionSet.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            } else if (sdk >= Build.VERSION_CODES.R && tsdk >= Build.VERSION_CODES.R) {
                // Background location is taken out of the normal set and only signalled through
                // this flag to PermissionRequest.
                needSettingsRequest = true;
                permissionSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
        }

        PermissionRequest request = new PermissionRequest(activity, permissionSet, needSettingsRequest, ungrantablePermissionSet);

        request.rationaleListener = new RationaleListener() {
            @Override
            public void onRationale(RationaleHandle handle, List<String> permissions, boolean needSettingsReqeust) {
                List<String> labels = new ArrayList<>();
                for (String permission : permissions) {
                    labels.add(PermissionLabels.getInstance().getLabel(permission));
                }
                // Shows the rationale dialog with the raw permission list, passing the handle's
                // callback so the request can continue from the dialog.
                handle.request.showDialog(handle.callback, true, permissions, "为了保证程序正常工作，请您同意权限申请", "确认", "取消");
            }
        };
        request.deniedListener = new DeniedListener() {
            @Override
            public void onDenied(DeniedRequest deniedRequest, List<String> permission) {
                ArrayList<String> labels = new ArrayList<>();
                for (String permission1 : permission) {
                    labels.add(PermissionLabels.getInstance().getLabel(permission1));
                }
                ((PermissionRequest) deniedRequest.request).showDialog((RequestHandle) deniedRequest.callback, false, permission, "您需要去应用程序设置当中手动开启权限", "确认", "取消");
            }
        };
        // Adds no result handling of its own.
        request.resultListener = new ResultListener() {
        };
        PermissionChain chain = new PermissionChain(request);
        // The requester must be set before chain.request() runs, since the chain is started right
        // after.
        chain.requester = new ResultRequester(request);
        chain.request();
    }
}
