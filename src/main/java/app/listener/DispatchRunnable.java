package app.listener;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.meta.android.bobtail.download.DownloadTaskImpl;
import com.meta.box.ui.aboutus.AboutUsFragment;
import com.meta.box.ui.editor.tab.UgcAnalyticHelper;

import app.util3.ActionRunnable;
import ad.load.AdLoadManager;
import logging.Logger2;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared runnable. Any action outside 0 to 4 casts target to AdLoadManager and runs its load
 * timeout.
 */
public final class DispatchRunnable implements Runnable {
    public final int action;
    public final Object target;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                ((OverflowLayoutHelper) target).delayedAnimator.start();
                break;
            }
            case 1: {
                SphericalGLSurfaceView view = (SphericalGLSurfaceView) target;
                // Each listener in a_4 gets the surface before the surface and the texture are
                // released.
                Surface surface = view.h;
                if (surface != null) {
                    for (SphericalGLSurfaceView.b_2 listener : view.a_4) {
                        listener.b(surface);
                    }
                }
                SurfaceTexture surfaceTexture = view.g;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields means a second run finds nothing and releases nothing
                // twice.
                view.g = null;
                view.h = null;
                break;
            }
            case 2: {
                DownloadTaskImpl.failDownload((DownloadTaskImpl) target);
                break;
            }
            case 3: {
                AboutUsFragment fragment = (AboutUsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The count resets, and openDeveloper is posted to run 1000 ms later.
                fragment.longClickCount = 0;
                fragment.getHandler().postDelayed(new ActionRunnable(fragment.openDeveloper, 0), 1000L);
                break;
            }
            case 4: {
                UgcAnalyticHelper helper = (UgcAnalyticHelper) target;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                // The flag makes checkRangeMap(false) run at most once per helper.
                if (!helper.isMapInit) {
                    helper.isMapInit = true;
                    helper.checkRangeMap(false);
                }
                break;
            }
            default: {
                AdLoadManager manager = (AdLoadManager) target;
                int defaultState = AdLoadManager.DEFAULT_STATE;
                Objects.requireNonNull(manager);
                // Logs startDelay and then stops the load.
                Logger2.debug("b", "load timeout", manager.startDelay);
                manager.stopLoad();
                break;
            }
        }
    }

    public DispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
