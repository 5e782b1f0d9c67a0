package app.anim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.camera.view.CaptureLayout;
import com.meta.android.bobtail.ui.activity.BobRewardVideoActivity;
import com.meta.android.bobtail.ui.view.VideoBottomView;
import com.meta.box.ad.relive.ReliveVideoActivity;
import com.meta.box.ui.accountsetting.AccountUpgradeFragment;
import com.meta.box.ui.detail.sharev2.GameDetailShareDialogV2;
import com.meta.box.ui.developer.DevPandoraToggleFragment;
import com.meta.box.ui.developer.DeveloperSelectDialog;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.editor.published.EditorPublishDialog;
import com.meta.box.ui.mgs.view.MgsTabLayout;

import adfree.AdFreeManager;
import adfree.AdFreeObserver;

import app.analytics.event.InviteVideoEvents;

import app.realname.RealNameHelper;
import app.realname.RechargeResultDialog;

import camera.view.listeners.CaptureStateListener;
import camera.view.listeners.CameraEventListener;

import host.HostEnv;

import tracking.EventTracker;

/**
 * Forwards a click to the handler selected by {@code kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object dispatchTarget;

    public ClickDispatcher(Object dispatchTarget, int kind) {
        this.dispatchTarget = dispatchTarget;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Each kind expects one runtime type for dispatchTarget; a mismatch throws
        // ClassCastException on click. Any kind other than 0 to 11, including negative ones, takes
        // the default branch.
        switch (kind) {
            case 0: {
                CaptureLayout captureLayout = (CaptureLayout) dispatchTarget;
                // With no listener set on the layout the click does nothing.
                CameraEventListener captureListener = captureLayout.b;
                if (captureListener != null) {
                    // Assumes the layout's listener is a CaptureStateListener; any other
                    // implementation throws ClassCastException here.
                    CaptureStateListener listener = (CaptureStateListener) captureListener;
                    CustomCameraView cameraView = listener.cameraView;
                    CustomCameraView.b(cameraView);
                    // With image capture enabled only h is hidden. Otherwise a recording still in
                    // progress is stopped, and that happens before the file is deleted below.
                    if (cameraView.d.isImageCaptureEnabled()) {
                        cameraView.h.setVisibility(View.INVISIBLE);
                    } else {
                        if (cameraView.d.isRecording()) {
                            cameraView.d.stopRecording();
                        }
                    }
                    if (cameraView.o != null && cameraView.o.exists()) {
                        //删除文件
                        cameraView.o.delete();
                        if (!HostEnv.isScopedStorage()) {
                            new com.luck.picture.lib.a(cameraView.getContext(), cameraView.o.getAbsolutePath());
                        }
                    }
                    // These views are shown again whether or not a file existed to delete.
                    cameraView.i.setVisibility(View.VISIBLE);
                    cameraView.j.setVisibility(View.VISIBLE);
                    cameraView.c.setVisibility(View.VISIBLE);
                    cameraView.k.b();
                    
                }
                return;
            }
            
                
            case 1: {
                BobRewardVideoActivity rewardActivity = (BobRewardVideoActivity) dispatchTarget;
                BobRewardVideoActivity.handleSoundClick(rewardActivity, v);
                return;
            }
            case 2: {
                VideoBottomView bottomView = (VideoBottomView) dispatchTarget;
                VideoBottomView.callOnViewClick(bottomView, v);
                return;
            }
            case 3: {
                AdFreeObserver observer = (AdFreeObserver) dispatchTarget;
                // The activity is held through a reference that can be cleared. When it is gone no
                // page opens, but the click is still tracked below.
                Activity activity = observer.activityRef.get();
                if (activity != null) {
                    AdFreeManager manager = observer.adFreeService;
                    Intent intent = new Intent("com.meta.box.ui.web.jump");
                    Bundle bundle = new Bundle();
                    String url = manager.getStorage().prefs.getString("key_invite_user_for_no_ad_url", "");
                    bundle.putString("url",
                            url == null ? "https://share.example/home/sharegetmember" : url);
                    bundle.putString("statusBarColor", "#FFFFFF");
                    bundle.putBoolean("showTitle", false);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                InviteVideoEvents events = InviteVideoEvents.instance;
                // Tracked on every click, including when the activity is gone and nothing was
                // opened.
                EventTracker.track(InviteVideoEvents.inviteUserVideoEntranceClick, null, observer.gamePackageName, null, null,
                  null, null, null, null, 253);
                
                return;
            }
                
            // Kinds 4 to 11 only cast the target and pass it and the clicked view to a static
            // handler on that type.
            case 4:
                ReliveVideoActivity reliveActivity = (ReliveVideoActivity) dispatchTarget;
                ReliveVideoActivity.handleViewClick(reliveActivity, v);
                return;
                
            case 5:
                AccountUpgradeFragment upgradeFragment = (AccountUpgradeFragment) dispatchTarget;
                AccountUpgradeFragment.onToolbarBackClick(upgradeFragment, v);
                return;
            case 6:
                GameDetailShareDialogV2 shareDialog = (GameDetailShareDialogV2) dispatchTarget;
                GameDetailShareDialogV2.onCloseClick(shareDialog, v);
                return;
            case 7:
                DevPandoraToggleFragment toggleFragment = (DevPandoraToggleFragment) dispatchTarget;
                DevPandoraToggleFragment.onSaveClicked(toggleFragment, v);
                return;
            case 8:
                DeveloperSelectDialog selectDialog = (DeveloperSelectDialog) dispatchTarget;
                DeveloperSelectDialog.onSearchClick(selectDialog, v);
                return;
                
            case 9: {
                MetaVerseFragment metaVerseFragment = (MetaVerseFragment) dispatchTarget;
                MetaVerseFragment.onGameIdHintClick(metaVerseFragment, v);
                return;
            }
            case 10: {
                EditorPublishDialog publishDialog = (EditorPublishDialog) dispatchTarget;
                EditorPublishDialog.onStartGameClick(publishDialog, v);
                return;
            }
            case 11: {
                MgsTabLayout tabLayout = (MgsTabLayout) dispatchTarget;
                MgsTabLayout.onFloatPrivateTabClick(tabLayout, v);
                return;
            }
            // Reached for every kind not listed above, so dispatchTarget must then be a
            // RechargeResultDialog.
            default: {
                RechargeResultDialog resultDialog = (RechargeResultDialog) dispatchTarget;
                // Only an unsuccessful result is reported. The dialog is dismissed in both cases.
                if (!resultDialog.success) {
                    RealNameHelper helper = RealNameHelper.instance;
                    RealNameHelper.reportPayBlocked(resultDialog.reason, resultDialog.source, resultDialog.price);
                }
                
                resultDialog.dismiss();
                
                
            }
        }
    };
}
