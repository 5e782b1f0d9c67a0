/*
 * Requests one location fix and hands it to the caller's callback. The callback waits in the
 * static pendingCallback. The location client reports to LockResultClearer or LockResultNotifier,
 * which pass the result on to that callback and then clear it. The Application and the
 * AmapLocationClient come from Lazy holders that the static initializer builds from the two
 * provider singletons.
 */
package app.lock;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import app.permission2.PermissionRequest2;
import app.permission2.PermissionType;
import app.util2.PackageUtils;

import location.AmapLocationClient;
import location.LocationClient;
import location.LocationResult;
import location.RequestLocationAction;
import location.RequestLocationRetryAction;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LockManager {

    public static final Lazy applicationLazy;
    public static final Lazy controllerLazy;
    /**
     * Only one request can wait at a time: a new call replaces a callback that has not yet
     * received its result.
     */
    public static Function1<? super LocationResult, Unit> pendingCallback;

    private final Application getContext() {
        return (Application) applicationLazy.getValue();
    }

    public final void requestLocationLock(FragmentActivity activity, boolean requestPermission, long timeoutMillis, Function1<? super LocationResult, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        pendingCallback = callback;
        // The activity path may ask for permission and routes the result through
        // LockResultClearer. Without an activity, or when requestPermission is false, the
        // Application context is used and no permission is asked for.
        if (requestPermission && activity != null) {
            LocationClient locationClient = (AmapLocationClient) controllerLazy.getValue();
            LockResultClearer callback2 = LockResultClearer.instance;
            Objects.requireNonNull(locationClient);
            Intrinsics.checkNotNullParameter(callback2, "callback");
            // Set before the permission branch, so both branches leave the clearer as the
            // listener.
            locationClient.listener = callback2;
            if (locationClient.hasLocationPermission(activity)) {
                locationClient.requestLocation(activity, 0, timeoutMillis);
            } else {
                PermissionRequest2.Builder builder = new PermissionRequest2.Builder(activity);
                // Coarse and fine location are asked for together; the granted and denied actions
                // get the same client, activity and timeout.
                PermissionType[] permissionTypeArr = {PermissionType.COARSE_LOCATION, PermissionType.FINE_LOCATION};
                builder.addPermissionGroups(permissionTypeArr);
                RequestLocationAction requestLocationAction = new RequestLocationAction(locationClient, activity, 0, timeoutMillis);
                builder.onGranted(requestLocationAction);
                RequestLocationRetryAction requestLocationRetryAction = new RequestLocationRetryAction(locationClient, activity, 0, timeoutMillis);
                builder.onDenied(requestLocationRetryAction);
                builder.launch();
            }
        } else {
            LocationClient locationClient2 = (AmapLocationClient) controllerLazy.getValue();
            Application application = getContext();
            LockResultNotifier callback3 = LockResultNotifier.instance;
            Objects.requireNonNull(locationClient2);
            Intrinsics.checkNotNullParameter(application, "context");
            Intrinsics.checkNotNullParameter(callback3, "callback");
            if (locationClient2.hasLocationPermission(application)) {
                locationClient2.listener = callback3;
                locationClient2.requestLocation(application, 0, timeoutMillis);
            } else {
                LocationResult result = LocationResult.NULL_RESULT;
                LocationResult emptyResult = LocationResult.EMPTY;
                // Without permission no request is made: the notifier is called at once with
                // LocationResult.EMPTY, so the caller's callback runs and pendingCallback is
                // cleared before this method returns.
                callback3.invoke(emptyResult);
            }
        }
    }

    static {
        Lazy appLazy = PackageUtils.createLazy(ApplicationProvider.instance);
        applicationLazy = appLazy;
        Lazy clientLazy = PackageUtils.createLazy(LockControllerFactory.instance);
        controllerLazy = clientLazy;
    }

    public final static LockManager instance = new LockManager();
}
