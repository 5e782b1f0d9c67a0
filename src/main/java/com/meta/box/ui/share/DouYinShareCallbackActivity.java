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


import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.meta.box.data.model.share.DouYinShareFinishEvent;
import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;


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
            VirtualCore.INSTANCE.launchApp(pkgName);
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

        DouYinOpenApi openApi = AppUtils.newSdkAdapter(this);

        Share.Request request = new Share.Request();
        MediaContent content = new MediaContent();
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = paths;
        content.mMediaObject = videoObject;

        request.mMediaContent = content;
        request.mState = "ss";
        request.mHashTagList = hashTags;

        // When share support is not reported, nothing is sent. The screen then waits for a
        // pause-resume cycle or a finish event.
        if (!openApi.isAppSupportShare()) {
            return;
        }
        openApi.share(request);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
