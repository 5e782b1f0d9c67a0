package app.anim;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.camera.view.CaptureLayout;
import com.meta.android.bobtail.ui.view.EndingPageView;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.editor.published.EditorPublishDialog;
import com.meta.box.ui.mgs.view.MgsTabLayout;

import java.io.File;

import adfree.AdFreeObserver;
import adfree.AdFreeManager;

import app.analytics.event.MembershipEvents;

import camera.view.listeners.CaptureStateListener;
import camera.view.listeners.SaveVideoTask;
import camera.view.listeners.CameraEventListener;

import com.meta.android.bobtail.ad.interaction.BaseAdActivity;
import com.meta.android.bobtail.ui.view.AdControlView;
import com.meta.android.bobtail.ui.view.AppDetailDialog;

import concurrent.TaskExecutor;

import host.HostEnv;

import media.PathUtils;

import tracking.EventTracker;

/**
 * Forwards a click to the handler selected by {@code kind}.
 */
public final class AdClickDispatcher implements View.OnClickListener {
    
    public final int kind;
    public final Object dispatchTarget;
    
    /**
     * kind picks the branch and fixes the type dispatchTarget must have. 0 to 7 are explicit, and
     * any other value goes to the MgsTabLayout branch. A wrong pairing throws ClassCastException
     * when the view is clicked.
     */
    public AdClickDispatcher(Object dispatchTarget, int kind) {
        this.dispatchTarget = dispatchTarget;
        this.kind = kind;
    }
    
    @Override
    public final void onClick(View v) {
        switch (kind) {
            
            case 0: {
                CaptureLayout captureLayout = (CaptureLayout) dispatchTarget;
                CameraEventListener captureListener = captureLayout.b;
                // A missing listener on the layout makes the click a no-op. A listener that is not
                // a CaptureStateListener throws ClassCastException.
                if (captureListener != null) {
                    CaptureStateListener listener = (CaptureStateListener) captureListener;
                    File videoFile = listener.cameraView.o;
                    // Nothing happens when the File is null or no longer exists on disk.
                    if (videoFile != null && videoFile.exists()) {
                        
                        // Under scoped storage with b.Q0 as a content path, the work goes to a
                        // SaveVideoTask on TaskExecutor. None of the callbacks below run on this
                        // thread then.
                        if (HostEnv.isScopedStorage() && PathUtils.isContentPath(listener.cameraView.b.Q0)) {
                            TaskExecutor.execute(new SaveVideoTask(listener));
                        } else {
                            // With image capture enabled, h is hidden and the File is reported as
                            // an image. Otherwise CustomCameraView.b runs first and the File is
                            // reported as a recorded video.
                            if (listener.cameraView.d.isImageCaptureEnabled()) {
                                listener.cameraView.h.setVisibility(View.INVISIBLE);
                                if (listener.cameraView.e != null) {
                                    listener.cameraView.e.onImageCaptured(listener.cameraView.o);
                                }
                            } else {
                                CustomCameraView.b(listener.cameraView);
                                if (listener.cameraView.e == null && listener.cameraView.o.exists()) {
                                    return;
                                }
                                listener.cameraView.e.onVideoRecorded(listener.cameraView.o);
                            }
                        }
                    }
                }
                return;
            }
            
            case 1: {
                BaseAdActivity adActivity = (BaseAdActivity) dispatchTarget;
                BaseAdActivity.onCloseClick(adActivity, v);
                return;
            }
                
            case 2: {
                EndingPageView endingPageView = (EndingPageView) dispatchTarget;
                EndingPageView.dispatchViewClick(endingPageView, v);
                return;
            }
                
            case 3: {
                AppDetailDialog detailDialog = (AppDetailDialog) dispatchTarget;
                AppDetailDialog.handlePrivacyClick(detailDialog, v);
                return;
            }
            case 4: {
                AdControlView controlView = (AdControlView) dispatchTarget;
                AdControlView.handleClick(controlView, v);
                return;
            }
            case 5: {
                AdFreeObserver observer = (AdFreeObserver) dispatchTarget;
                // A cleared activity reference skips the recharge page, but the click is still
                // tracked below.
                AppCompatActivity activity = observer.activityRef.get();
                if (activity != null) {
                    AdFreeManager.openRechargePage(observer.adFreeService, activity, null, null, null, 14);
                }
                
                MembershipEvents events = MembershipEvents.instance;
                EventTracker.track(MembershipEvents.adFreePrivilegeViewClick, null, observer.gamePackageName, null, null,
                  null, null, null, null, 253);
                
                return;
            }
            
            case 6: {
                MetaVerseFragment metaVerseFragment = (MetaVerseFragment) dispatchTarget;
                MetaVerseFragment.onSelectVersionClick(metaVerseFragment, v);
                return;
            }
            case 7: {
                EditorPublishDialog publishDialog = (EditorPublishDialog) dispatchTarget;
                EditorPublishDialog.onDeleteClick(publishDialog, v);
                return;
            }
            default:
                MgsTabLayout tabLayout = (MgsTabLayout) dispatchTarget;
                MgsTabLayout.onExpandRoomTabSecondaryClick(tabLayout, v);
        }
    };
}
