/*
 * Shares a video to Kuaishou through the Kwai open SDK and closes once the user returns. onCreate
 * reads the same extras as the Douyin screen and sends a SingleVideoClip request. The SDK client
 * is created lazily on first use, and its event listener is removed in onDestroy. There is no
 * finish event here, so the screen closes only on a resume that follows a pause, or at once when
 * no path was given. In both cases finish reports the game package to VirtualCore.
 */
package com.meta.box.ui.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoClip;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.kwai.opensdk.sdk.utils.KwaiPlatformUtil;
import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import app.lifecycle.VirtualCore;

import app.util2.MediaHelper;
import app.util2.PackageUtils;

public final class KuaishouShareCallbackActivity extends BaseActivity {

    /**
     * These extra keys have the same values as the Douyin screen's keys, so one launching intent
     * layout fits both screens.
     */
    public static final String SHARE_TAGS = "share_tags";
    public static final String SHARE_VIDEO_FILE_PATH = "share_video_file_path";
    public static final String SHARE_GAME_PACKAGE_NAME = "share_game_package_name";

    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(KuaishouShareCallbackActivity.class, "binding",
                    "getBinding()Lcom/meta/box/databinding/ActivityQqCallbackBinding;", 0)};
    public static final Companion Companion = new Companion(null);

    private String pkgName;
    private String shareFilePath;
    private ArrayList<String> shareTags;

    private boolean needFinish;

    /**
     * The client is built on the first getMKwaiOpenAPI call, normally from shareVideo. onDestroy
     * also goes through this call, so the client is created there if shareVideo never ran.
     */
    private final Lazy mKwaiOpenAPIDelegate = PackageUtils.createLazy(
        new Function0() {
            @Override
            public Object invoke() {
                return KuaishouShareCallbackActivity.this.initKwaiOpenAPI();
            }
        }
    );

    private final LifecycleViewBindingProperty bindingDelegate =
            new LifecycleViewBindingProperty<>(new KuaishouBindingInflater(this));

    private final IKwaiOpenAPI getMKwaiOpenAPI() {
        return (IKwaiOpenAPI) mKwaiOpenAPIDelegate.getValue();
    }

    private final IKwaiOpenAPI initKwaiOpenAPI() {
        KwaiOpenAPI kwaiOpenAPI = new KwaiOpenAPI(this);
        // The client is set not to send the user to an app market when Kuaishou is missing or too
        // old, and not to clear the task. It also adds the new-task flag and shows no loading UI.
        OpenSdkConfig config = new OpenSdkConfig.Builder().setGoToMargetAppNotInstall(false)
                .setGoToMargetAppVersionNotSupport(false)
                .setSetClearTaskFlag(false)
                .setSetNewTaskFlag(true)
                .setShowDefaultLoading(false)
                .build();
        kwaiOpenAPI.setOpenSdkConfig(config);
        // The listener only records each response's code, message, command, transaction and
        // platform. The screen's lifecycle does not depend on it.
        kwaiOpenAPI.addKwaiAPIEventListerer((BaseResp resp) -> {
            timber.log.Timber.Forest.i("KUAISHOU , errorCode= " + resp.errorCode + ", errorMsg=  " + resp.errorMsg + ", cmd= " + resp.getCommand() + ",   transaction= " + resp.transaction + ", platform= " + resp.platform, new Object[0]);
        });
        return kwaiOpenAPI;
    }

    @Override
    public ActivityQqCallbackBinding getBinding() {
        return (ActivityQqCallbackBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void finish() {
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
        // An empty path closes the screen before shareVideo runs.
        if (shareFilePath == null || shareFilePath.length() == 0) {
            finish();
            return;
        }
        pkgName = getIntent().getStringExtra(SHARE_GAME_PACKAGE_NAME);

        shareVideo();
    }

    @Override
    public void onDestroy() {
        getMKwaiOpenAPI().removeKwaiAPIEventListerer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set when Kuaishou comes to the front. The resume on return then closes the screen, while
        // the first resume after onCreate does not.
        needFinish = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needFinish) {
            finish();
        }
    }

    private void shareVideo() {
        SingleVideoClip.Req req = new SingleVideoClip.Req();
        // Reading the session id is the first use of the lazy client, so the client is created
        // here.
        req.sessionId = getMKwaiOpenAPI().getOpenAPISessionId();
        req.transaction = "SingleVideoClip";

        // Both platform names are set first, because the URI support check and the package lookup
        // below both take this request.
        final String[] value = {"kwai_app", "nebula_app"};
        req.setPlatformArray(value);
        req.mediaInfo = new PostShareMediaInfo();
        String shareFilePath = this.shareFilePath;
        if (shareFilePath != null) {
            ArrayList<String> mediaFileList = new ArrayList<>();

            //android 7.0以上优先使用ContentProvider分享
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //判断是否支持sdk内ContentProvider分享
                if (getMKwaiOpenAPI().isAppSupportUri(this, req)) {
                    //对接收分享的快手包名调用grantUriPermission
                    Uri mediaUri = MediaHelper.getMediaUri(this, "video", new File(this.shareFilePath));
                    String packageNameByReq = KwaiPlatformUtil.getPackageNameByReq(this, req);
                    //使用ContentProvider分享
                    if (mediaUri != null) {
                        grantUriPermission(packageNameByReq, mediaUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        mediaFileList.add(mediaUri.toString());
                    }
                }
            }
            // The plain file path is the fallback when the API level is below 24, URI sharing is
            // unsupported, or no content URI could be made.
            if (mediaFileList.isEmpty()) {
                //使用常规分享
                mediaFileList.add(shareFilePath);
            }
            req.mediaInfo.mMultiMediaAssets = mediaFileList;
        }
        ArrayList<String> shareTags = this.shareTags;
        if (shareTags != null) {
            StringBuilder tags = new StringBuilder();
            // Each tag gets a leading hash and no separator, so [game, fun] becomes "#game#fun",
            // and an empty list gives an empty tag string.
            for (String tag : shareTags) {
                tags.append("#").append(tag);
            }
            req.mediaInfo.mTag = tags.toString();
        }

        // The request is sent with this activity as the caller, and responses arrive at the
        // listener added in initKwaiOpenAPI.
        getMKwaiOpenAPI().sendReq(req, this);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
