/*
 * Takes a video path, optional hashtags and a game package from the launching intent, builds a
 * Douyin share request and opens Douyin's share screen directly. Sharing starts in onCreate. The
 * screen then stays open until it is paused and later resumed, or until a DouYinShareFinishEvent
 * arrives over EventBus. Every close goes through finish, which passes the game package to
 * VirtualCore.onShareFinished when one was given. The binding delegate inflates the layout only
 * when getBinding is first used.
 */
package com.meta.box.ui.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import b3.d_2;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.meta.box.data.model.share.DouYinShareFinishEvent;
import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import g3.b_2;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import app.lifecycle.VirtualCore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util2.AppUtils;
import app.util2.MediaHelper;

/**
 * Shares a recorded video to Douyin and closes again once the user comes back.
 */
public final class DouYinShareCallbackActivity extends BaseActivity {

    /**
     * These are the intent extra keys read in onCreate. The tags must be a string ArrayList, and
     * the path and the package must be plain strings.
     */
    public static final String SHARE_TAGS = "share_tags";
    public static final String SHARE_VIDEO_FILE_PATH = "share_video_file_path";
    public static final String SHARE_GAME_PACKAGE_NAME = "share_game_package_name";

    /**
     * This is the property key handed to the binding delegate in getBinding, and index 0 is its
     * only entry.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(DouYinShareCallbackActivity.class, "binding",
                    "getBinding()Lcom/meta/box/databinding/ActivityQqCallbackBinding;", 0)};
    public static final Companion Companion = new Companion(null);

    private String pkgName;
    private String shareFilePath;
    private ArrayList<String> shareTags;

    /**
     * Set on the first pause, which happens when Douyin comes to the front. The next resume then
     * closes the screen.
     */
    private boolean needFinish;

    private final LifecycleViewBindingProperty bindingDelegate =
            new LifecycleViewBindingProperty<>(new DouYinBindingInflater(this));

    @Override
    public ActivityQqCallbackBinding getBinding() {
        return (ActivityQqCallbackBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void finish() {
        // A null or blank package skips the notification, but the activity still closes.
        if (pkgName != null && !StringsKt.isBlank(pkgName)) {
            VirtualCore.INSTANCE.onShareFinished(pkgName);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareTags = getIntent().getStringArrayListExtra(SHARE_TAGS);
        shareFilePath = getIntent().getStringExtra(SHARE_VIDEO_FILE_PATH);
        // Without a path there is nothing to share, so the screen closes before the package is
        // read or the EventBus subscription is made.
        if (shareFilePath == null || shareFilePath.length() == 0) {
            finish();
            return;
        }
        pkgName = getIntent().getStringExtra(SHARE_GAME_PACKAGE_NAME);
        shareVideo();
        // Registering lets a DouYinShareFinishEvent posted anywhere in the app close this screen,
        // and onDestroy undoes the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public final void onEvent(DouYinShareFinishEvent event) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        needFinish = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after onCreate sees false and keeps the screen open. Only a resume that
        // follows a pause, such as returning from Douyin, closes it.
        if (needFinish) {
            finish();
        }
    }

    public final void shareVideo() {
        // A null content URI for the file means it cannot be exposed to Douyin, so the screen
        // closes without sharing.
        Uri mediaUri = MediaHelper.getMediaUri(this, "video", new File(shareFilePath));
        if (mediaUri == null) {
            finish();
            return;
        }
        // Read access to the content URI is granted to the Douyin package before the request is
        // built.
        grantUriPermission("com.ss.android.ugc.aweme", mediaUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The request carries the raw file path, not the URI. The tags are copied, so a missing
        // extra becomes an empty list.
        ArrayList<String> paths = new ArrayList<>();
        if (shareFilePath != null) {
            paths.add(shareFilePath);
        }
        final ArrayList<String> hashTags = new ArrayList<>();
        if (shareTags != null) {
            hashTags.addAll(shareTags);
        }

        f3.a mSdkAdapter = AppUtils.newSdkAdapter(this);

        b3.a request = new b3.a();
        MediaContent content = new MediaContent();
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = paths;
        content.mMediaObject = videoObject;

        request.b = content;
        request.g = "ss";
        request.a = hashTags;

        b_2 openApi = (b_2) mSdkAdapter;
        // When share support is not reported, nothing is sent and no error message is passed on.
        // The screen then waits for a pause-resume cycle or a finish event.
        if (!openApi.c.isAppSupportShare()) {
            return;
        }
        d_2 shareImpl = openApi.b;
        Activity activity = openApi.d.get();
        String remoteAuthEntryActivity = openApi.c.getRemoteAuthEntryActivity();
        String errorMessage;
        // Each failed precondition picks the message passed on at the end. Only the last branch
        // builds and sends the intent.
        if (activity == null) {
            errorMessage = "share: activity is null";
        } else if (TextUtils.isEmpty("com.ss.android.ugc.aweme")) {
            errorMessage = "share: remotePackageName is com.ss.android.ugc.aweme";
        } else if (!request.checkArgs()) {
            errorMessage = "share: checkArgs fail";
        } else {
            Bundle bundle = new Bundle();
            Context context = shareImpl.a;
            // SDK version the installed Douyin declares for its auth entry activity, -1 if unknown
            int platformSdkVersion = -1;
            // Any missing step leaves the version at -1. The steps are: no context, app not
            // installed, no activity info for the auth entry activity, no metadata, or a
            // NameNotFoundException.
            if (context == null) {
                c3.b_2.a("AppUtil", "getPlatformSDKVersion: context is null");
            } else if (TextUtils.isEmpty("com.ss.android.ugc.aweme")) {
                c3.b_2.a("AppUtil", "getPlatformSDKVersion: platformPackageName is " + "com.ss.android.ugc.aweme");
            } else if (c3.a.b(context, "com.ss.android.ugc.aweme")) {
                try {
                    ComponentName componentName = new ComponentName("com.ss.android.ugc.aweme",
                            c3.a.a("com.ss.android.ugc.aweme", remoteAuthEntryActivity));
                    ActivityInfo activityInfo = context.getPackageManager()
                            .getActivityInfo(componentName, PackageManager.GET_META_DATA);
                    if (activityInfo == null) {
                        c3.b_2.a("AppUtil", "getPlatformSDKVersion: appInfo is null");
                    } else {
                        Bundle metaData = activityInfo.metaData;
                        if (metaData != null) {
                            platformSdkVersion = metaData.getInt("BD_PLATFORM_SDK_VERSION", -1);
                        } else {
                            c3.b_2.a("AppUtil", "getPlatformSDKVersion: appInfo.metaData is null");
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    c3.b_2.b("AppUtil", "getPlatformSDKVersion: fail to getActivityInfo", e);
                }
            } else {
                c3.b_2.a("AppUtil", "getPlatformSDKVersion: app has not installed " + "com.ss.android.ugc.aweme");
            }
            // the request itself is only handed over from platform SDK version 3 on
            if (platformSdkVersion >= 3) {
                // For example, a declared version of 2, or the default -1, leaves the bundle with
                // only the caller keys below and without the video paths and tags.
                request.toBundle(bundle);
            }
            bundle.putString("_aweme_open_sdk_params_client_key", shareImpl.b);
            bundle.putString("_aweme_open_sdk_params_caller_package", shareImpl.a.getPackageName());
            bundle.putString("_aweme_open_sdk_params_caller_sdk_version", "1");
            // When the request names no local entry, a default is derived from the package of
            // shareImpl.a. For example, a package x.y gives x.y.douyinapi.DouYinEntryActivity.
            if (TextUtils.isEmpty(request.callerLocalEntry)) {
                bundle.putString("_aweme_open_sdk_params_caller_local_entry",
                        shareImpl.a.getPackageName() + ".douyinapi.DouYinEntryActivity");
            }
            Bundle extras = request.extras;
            if (extras != null) {
                bundle.putBundle("_bytedance_params_extra", extras);
            }
            bundle.putString("_aweme_params_caller_open_sdk_name", "opensdk-china-external");
            bundle.putString("_aweme_params_caller_open_sdk_version", "0.1.8.0");
            Intent intent = new Intent();
            // An explicit component targets Douyin's SystemShareActivity directly.
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of it in
            // the task.
            intent.setComponent(new ComponentName("com.ss.android.ugc.aweme",
                    "com.ss.android.ugc.aweme.share.SystemShareActivity"));
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                // The intent is started from the activity returned by openApi.d with request code
                // 103. A failure, such as a missing target activity, is caught here instead of
                // crashing the screen.
                activity.startActivityForResult(intent, 103);
            } catch (Exception e) {
                c3.b_2.b("ShareImpl", "fail to startActivity", e);
            }
            // Returning here keeps the success path from reaching the error message below.
            return;
        }
        c3.b_2.a("ShareImpl", errorMessage);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
