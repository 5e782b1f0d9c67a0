/*
 * Turns a game detail view into a share image, offers a fixed list of share targets, and sends the
 * image to the chosen target, reporting each outcome. createBitmap renders a view offscreen into a
 * cached bitmap, and fetchSharePlatforms publishes five targets through LiveData. share routes by
 * platform type: the WeChat targets report success right after the share call, and the photo album
 * target reports after saving and inserting into the media store. The QQ targets save a JPEG file
 * and wait for the OAuth callback registered in the constructor. The pending platform and share
 * info pair links a share call to its later result, and every report clears it, records analytics
 * and dispatches on the main thread.
 */
package com.meta.box.ui.detail.sharev2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.ui.click2.ShareAnalytics;
import app.crash.CrashReporter;
import app.util2.FileUtils;
import app.util2.PackageUtils;

import com.meta.box.data.model.auth.OauthResponse;
import com.meta.box.data.model.game.share.GameDetailShareInfo;
import com.meta.box.data.model.game.share.SharePlatformInfo;
import com.meta.box.data.model.game.share.SharePlatformType;
import com.meta.box.data.model.game.share.ShareResult;
import com.meta.box.data.model.share.WeChatShareBean;
import com.meta.box.party.R;
import com.meta.box.util.extension.LifecycleCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import oauth.LoginCallbackHolder;
import oauth.OauthCallback;

import share3.ShareUtil;

public final class GameDetailShareBitmapViewModel extends ViewModel {
    /**
     * Holds the OAuth callback list; this view model adds its own callback at construction and
     * removes it in onCleared.
     */
    private final LoginCallbackHolder oauthManager;
    /**
     * Last bitmap built by createBitmap, or null when rendering failed; onCleared recycles it, so
     * it must not be drawn afterwards.
     */
    private Bitmap mCacheBitmap;

    private final MutableLiveData<List<SharePlatformInfo>> _sharePlatformsLiveData;
    /**
     * Read-only view of the same LiveData instance, exposed to observers.
     */
    private final LiveData<List<SharePlatformInfo>> sharePlatformsLiveData;

    /**
     * Observers of share results; notifyShareResult hands each result to them on the main thread.
     */
    private final LifecycleCallback<Function1<ShareResult, Unit>> shareResultCallback;
    /**
     * Platform and share info of the share in flight; share sets it and every result report clears
     * it, so OAuth events that arrive when nothing is pending are ignored.
     */
    private Pair<SharePlatformInfo, GameDetailShareInfo> pendingShareResultPlatform;
    /**
     * Resolves the save directory once, on first use, through ShareBitmapDirProvider.
     */
    private final Lazy saveRootPathDelegate;

    /**
     * Turns third-party SDK outcomes into ShareResult values for the pending share; the QQ paths
     * depend on it because they report nothing themselves.
     */
    private final OauthCallback thirdPlatformShareCallback;

    public GameDetailShareBitmapViewModel(LoginCallbackHolder oauthManager) {
        Intrinsics.checkNotNullParameter(oauthManager, "oauthManager");
        this.oauthManager = oauthManager;
        this._sharePlatformsLiveData = new MutableLiveData<>();
        this.sharePlatformsLiveData = this._sharePlatformsLiveData;
        this.shareResultCallback = new LifecycleCallback<>();
        this.saveRootPathDelegate = PackageUtils.createLazy(ShareBitmapDirProvider.INSTANCE);
        this.thirdPlatformShareCallback = new OauthCallback() {
            @Override
            public void onCancel() {
                // Each handler reports only while a share is pending; a null pair means the event
                // belongs to no share started here, or it was already reported.
                Pair<SharePlatformInfo, GameDetailShareInfo> pair = pendingShareResultPlatform;
                if (pair != null) {
                    resetPendingShareResultPlatformAndNotify(new ShareResult.Canceled(pair.getFirst().getPlatform(), pair.getSecond()));
                }
            }

            @Override
            public void onComplete(OauthResponse value) {
                Intrinsics.checkNotNullParameter(value, "value");
                Pair<SharePlatformInfo, GameDetailShareInfo> pair = pendingShareResultPlatform;
                if (pair != null) {
                    resetPendingShareResultPlatformAndNotify(new ShareResult.Success(pair.getFirst().getPlatform(), pair.getSecond()));
                }
            }

            @Override
            public void onFailed(String message) {
                Pair<SharePlatformInfo, GameDetailShareInfo> pair = pendingShareResultPlatform;
                if (pair != null) {
                    // A null message is reported as "Unknown", so Failed always carries text.
                    resetPendingShareResultPlatformAndNotify(new ShareResult.Failed(pair.getFirst().getPlatform(), pair.getSecond(), message == null ? "Unknown" : message));
                }
            }
        };
        // Paired with the removal in onCleared; without it the holder would keep a reference to
        // this view model.
        this.oauthManager.getCallbacks().add(this.thirdPlatformShareCallback);
    }

    private File getSaveRootPath() {
        // The first call runs the provider, which needs Koin started; later calls return the same
        // File.
        return (File) saveRootPathDelegate.getValue();
    }

    private void notifyShareResult(ShareResult shareResult) {
        // Analytics is recorded before observers are notified, for every outcome, including cancel
        // and failure.
        ShareAnalytics.trackLongImageShare(shareResult.getShareInfo().getGameInfo().getId(),
                shareResult.getPlatform().getPlatformCode(), shareResult,
                shareResult.getShareInfo().getShareId());
        shareResultCallback.runOnMainThread(new ShareResultDispatcher(shareResult));
    }

    // Writes the bitmap as a JPEG on a coroutine, then reports the file path or the error message to the callback
    private void saveBitmapToLocal(Bitmap bitmapToSave, Function3<? super String, ? super String, ? super String, Unit> callback) {
        // Logging the path triggers the lazy directory lookup on the calling thread, before the
        // coroutine is launched.
        timber.log.Timber.tag("Share-BigBitmap").d("saveBitmapToLocal saveRootPath:" + (getSaveRootPath()));

        final class SaveBitmapTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            SaveBitmapTask(Continuation<Object> completion) {
                super(2, completion);
            }

            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                SaveBitmapTask task = new SaveBitmapTask((Continuation) completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SaveBitmapTask((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                CrashReporter.throwOnFailure($result);
                Object outcome;
                try {
                    // Every save writes to the same fixed file name, so a new image overwrites the
                    // previous one.
                    String filePathStr = getSaveRootPath() + "/metaShareBitmap.JPEG";
                    File filePic = new File(filePathStr);
                    // mkdir creates only the last directory level; if the file still cannot be
                    // created, createNewFile throws and the catch below reports the error.
                    if (!filePic.exists()) {
                        filePic.getParentFile().mkdir();
                        filePic.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(filePic);
                    try {
                        // Quality 100 is the JPEG maximum; the finally block closes the stream
                        // even when compress throws.
                        bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    timber.log.Timber.tag("Share-BigBitmap").d("saveBitmapToLocal filePicSize:" + FileUtils.INSTANCE.fileSize(filePic) + " filePic:" + filePic + " absolutePath:" + filePic.getAbsolutePath() + " name:" + filePic.getName());
                    String absolutePath = filePic.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "filePic.absolutePath");
                    String name = filePic.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "filePic.name");
                    // Success passes an empty error string; callers tell success from failure by
                    // whether the path is empty.
                    callback.invoke(absolutePath, name, "");
                    outcome = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    // Any throwable, including I/O errors, becomes a failure value instead of
                    // escaping the coroutine.
                    outcome = CrashReporter.createFailure(throwable);
                }
                Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                if (error != null) {
                    error.printStackTrace();
                    timber.log.Timber.tag("Share-BigBitmap").d("saveBitmapToLocal Error:" + Unit.INSTANCE);
                    // On failure the path and name are empty; a null message becomes the text
                    // "null" through String.valueOf.
                    callback.invoke("", "", String.valueOf(error.getMessage()));
                }
                return Unit.INSTANCE;
            }
        }
        // No dispatcher is added, so the task runs on viewModelScope's main dispatcher, and the
        // callback is invoked there as well.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveBitmapTask(null));
    }

    /**
     * Measures and lays out the view at exactly width by height pixels, draws it on a white
     * ARGB_8888 bitmap and caches it. Any throwable, such as running out of memory, gives null
     * instead. For example, 1080 by 2400 needs 1080 × 2400 × 4 = 10,368,000 bytes, about 10.4 MB.
     */
    public final Bitmap createBitmap(View v, int width, int height) {
        Intrinsics.checkNotNullParameter(v, "v");
        Object result;
        try {
            timber.log.Timber.tag("Share-BigBitmap").d("createBitmap3 width:" + width + " height:" + height + " radio=" + (((float) height) / ((float) width)) + "  375dp=" + CrashReporter.dpToPxInt(375) + " 700dp=" + CrashReporter.dpToPxInt(700) + " ");
            // EXACTLY makes the measured size equal to the requested width and height, whatever
            // the view's own layout params are.
            v.measure(View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            result = bitmap;
            Canvas canvas = new Canvas(bitmap);
            // -1 is 0xFFFFFFFF, opaque white, so transparent parts of the view come out white
            // rather than transparent.
            canvas.drawColor(-1);
            v.draw(canvas);
            timber.log.Timber.tag("Share-BigBitmap").d("createBitmap3 BitmapSize[" + bitmap.getWidth() + '-' + bitmap.getHeight() + "] radio: " + (((float) bitmap.getHeight()) / ((float) bitmap.getWidth())));
        } catch (Throwable throwable) {
            result = CrashReporter.createFailure(throwable);
        }
        Bitmap cacheBitmap;
        if (result instanceof Result.Failure) {
            cacheBitmap = null;
        } else {
            cacheBitmap = (Bitmap) result;
        }
        // The cache is overwritten even on failure, so after a failed render getMCacheBitmap
        // returns null.
        this.mCacheBitmap = cacheBitmap;
        return cacheBitmap;
    }

    /**
     * Publishes the five targets in a fixed display order; calling it again replaces the list with
     * a new, equal one.
     */
    public final void fetchSharePlatforms() {
        ArrayList<SharePlatformInfo> list = new ArrayList<>();
        list.add(new SharePlatformInfo(SharePlatformType.WeChat, R.drawable.icon_game_detail_share_wechat, R.string.game_detail_share_wechat, null, 8, null));
        list.add(new SharePlatformInfo(SharePlatformType.WeChatMoment, R.drawable.icon_game_detail_share_wechat_moment, R.string.game_detail_share_wechat_moment, null, 8, null));
        list.add(new SharePlatformInfo(SharePlatformType.QQ, R.drawable.icon_game_detail_share_qq, R.string.game_detail_share_qq, null, 8, null));
        list.add(new SharePlatformInfo(SharePlatformType.QZone, R.drawable.icon_game_detail_share_qzone, R.string.game_detail_share_qq_zone, null, 8, null));
        list.add(new SharePlatformInfo(SharePlatformType.PhotoAlbum, R.drawable.icon_game_detail_share_photoalbum, R.string.game_detail_share_photoalbum, null, 8, null));
        // setValue must be called on the main thread.
        this._sharePlatformsLiveData.setValue(list);
    }

    public final Bitmap getMCacheBitmap() {
        return this.mCacheBitmap;
    }

    public final LiveData<List<SharePlatformInfo>> getSharePlatformsLiveData() {
        return this.sharePlatformsLiveData;
    }

    public final LifecycleCallback<Function1<ShareResult, Unit>> getShareResultCallback() {
        return this.shareResultCallback;
    }

    @Override
    public void onCleared() {
        // Recycling frees the pixel memory, so any view still showing this bitmap must be gone
        // before the view model is cleared.
        Bitmap bitmap = this.mCacheBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.mCacheBitmap = null;
        this.oauthManager.getCallbacks().remove(this.thirdPlatformShareCallback);
        super.onCleared();
    }

    /**
     * The pair is cleared before observers are notified, so a later OAuth event finds nothing
     * pending and one share is not reported twice through the OAuth callback.
     */
    public final void resetPendingShareResultPlatformAndNotify(ShareResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.pendingShareResultPlatform = null;
        notifyShareResult(result);
    }

    /**
     * Replaces the cache without recycling the previous bitmap.
     */
    public final void setMCacheBitmap(Bitmap bitmap) {
        this.mCacheBitmap = bitmap;
    }

    /**
     * Records the pending share, then routes by platform type. WeChat, WeChatMoment and PhotoAlbum
     * report here. QQ and QZone report only when the OAuth holder calls back, and any other type
     * reports nothing and leaves the pair pending.
     */
    public final void share(Activity activity, SharePlatformInfo platform, GameDetailShareInfo shareInfo, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(shareInfo, "shareInfo");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.pendingShareResultPlatform = new Pair<>(platform, shareInfo);
        switch (platform.getPlatform()) {
            case WeChat:
                ShareUtil.INSTANCE.shareImageToWeChat(activity, WeChatShareBean.WechatScene.FRIEND, bitmap);
                // Success is reported as soon as the share call returns; it does not wait for the
                // user to finish in WeChat.
                resetPendingShareResultPlatformAndNotify(new ShareResult.Success(platform.getPlatform(), shareInfo));
                return;
            case WeChatMoment:
                ShareUtil.INSTANCE.shareImageToWeChat(activity, WeChatShareBean.WechatScene.MOMENTS, bitmap);
                resetPendingShareResultPlatformAndNotify(new ShareResult.Success(platform.getPlatform(), shareInfo));
                return;
            case QQ:
                // QQ needs a file path, so the bitmap is saved first and the callback passes the
                // path to the QQ share; the result comes later through thirdPlatformShareCallback.
                saveBitmapToLocal(bitmap, new QQFriendShareCallback(activity));
                return;
            case QZone:
                saveBitmapToLocal(bitmap, new QQZoneShareCallback(activity));
                return;
            case PhotoAlbum:
                final class PhotoAlbumSaveCallback extends Lambda<Unit> implements Function3<String, String, String, Unit> {
                    public PhotoAlbumSaveCallback() {
                        super(3);
                    }

                    @Override
                    public Unit invoke(String absolutePath, String name, String errorMsg) {
                        Intrinsics.checkNotNullParameter(absolutePath, "absolutePath");
                        Intrinsics.checkNotNullParameter(name, "name");
                        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                        // An empty path is how saveBitmapToLocal signals a failed save; errorMsg
                        // then carries its message.
                        if (TextUtils.isEmpty(absolutePath)) {
                            resetPendingShareResultPlatformAndNotify(new ShareResult.Failed(platform.getPlatform(), shareInfo, errorMsg));
                        } else {
                            try {
                                // insertImage copies the saved file into the media store as a new
                                // image, with no description.
                                MediaStore.Images.Media.insertImage(activity.getContentResolver(), absolutePath, name, (String) null);
                            } catch (java.io.FileNotFoundException e) {
                                // the file saved a moment ago is gone: the same failure as in Kotlin, unchecked
                                throw new RuntimeException(e);
                            }
                            // The broadcast asks the media scanner to index the saved file as
                            // well.
                            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(absolutePath))));
                            resetPendingShareResultPlatformAndNotify(new ShareResult.Success(platform.getPlatform(), shareInfo));
                        }
                        return Unit.INSTANCE;
                    }
                }
                saveBitmapToLocal(bitmap, new PhotoAlbumSaveCallback());
                return;
            default:
                return;
        }
    }
}
