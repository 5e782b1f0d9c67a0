/*
 * Turns the AdCallback events of one in-feed ad task into a load status on that task. onLoaded
 * builds a view from a cached ad and chooses SHOW_ERROR or LOAD_SUCCESS by whether it got one,
 * while onError and onShow set SHOW_ERROR and SHOW. Apart from onLoaded's early exit when the
 * task's activity is gone, each path writes the status to the task and its info and stores the
 * task in the controller's task map before invoking the callback with it.
 */
package ad.feed;

import android.content.Context;
import android.view.View;

import ad.analytics.AdTracker;
import ad.callback.AdCallback;
import ad.config.AdPlacement;
import ad.meta.RewardAdSlot;
import ads.load.AbsMetaAd;
import game.GameHelper;
import adtype.AdMediaSlot;
import aderror.AdError2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger2;

import com.meta.box.function.ad.feed.InFeedAdLoadStatus;
import com.meta.box.function.ad.feed.InFeedAdTask;

public final class InFeedAdCallback implements AdCallback {
    public final InFeedAdTask task;
    public final Function1<InFeedAdTask, Unit> callback;

    public InFeedAdCallback(InFeedAdTask task, Function1<? super InFeedAdTask, Unit> callback) {
        this.task = task;
        this.callback = (Function1<InFeedAdTask, Unit>) callback;
    }

    @Override
    public void onLoaded() {
        // When this returns true the method stops here, so this class leaves the status, the maps
        // and the callback untouched.
        if (InFeedAdController.INSTANCE.failTaskIfActivityGone(task, callback)) {
            return;
        }

        RewardAdSlot feedSlot = GameHelper.INSTANCE.getRewardAdSlot(11);
        // The activity is held weakly and may be gone by now; a null context sends the flow to the
        // UNSUPPORTED_TYPE branch with a null view.
        Context context = (Context) task.getActivityWeak().get();
        AdPlacement placement = feedSlot.config.getPlacement(feedSlot.slotId);

        View adView = null;
        // take a cached ad of type 5 and build its view
        if (placement != null && placement.adLibType == 5 && context != null) {
            AbsMetaAd ad = feedSlot.manager.takeShowAd(feedSlot.slotId, 5, feedSlot.getCompatibleTypes());
            // The taken ad is stored as the slot's current ad even when it is null.
            feedSlot.currentAd = ad;
            if (ad != null && ad.adInfo != null) {
                AbsMetaAd currentAd = feedSlot.currentAd;
                // Only an ad whose info type is 2 and that is an AdMediaSlot yields a view; any
                // other case reports an error to the slot and leaves adView null.
                if (currentAd.adInfo.getType() != 2) {
                    feedSlot.notifyAdError(AdError2.UNSUPPORTED_TYPE);
                } else if (feedSlot.currentAd instanceof AdMediaSlot && context != null) {
                    AdMediaSlot mediaSlot = (AdMediaSlot) currentAd;
                    // The slot's callback is handed to the media slot before its view is created.
                    mediaSlot.adCallback = feedSlot.callback;
                    adView = mediaSlot.createAdView(context);
                    if (adView != null) {
                        ad.showTime = System.currentTimeMillis();
                        AdTracker.trackAdShow(feedSlot.currentAd, feedSlot.extras);
                    }
                } else {
                    feedSlot.notifyAdError(AdError2.UNSUPPORTED_TYPE);
                }
            } else {
                feedSlot.notifyAdError(AdError2.NO_CACHED_AD);
            }
        } else {
            feedSlot.notifyAdError(AdError2.UNSUPPORTED_TYPE);
        }

        String message = "InFeedAd getView : adView is Null? " + (adView == null);
        Logger2.appLog.log(message);

        // The status depends only on adView: for example, with no cached ad, NO_CACHED_AD is
        // reported to the slot and the task still ends as SHOW_ERROR.
        InFeedAdLoadStatus status;
        if (adView == null) {
            status = InFeedAdLoadStatus.SHOW_ERROR;
        } else {
            status = InFeedAdLoadStatus.LOAD_SUCCESS;
        }
        task.setLoadStatus(status);
        task.getInfo().setInFeedAdLoadStatus(status);
        InFeedAdController.INSTANCE.getTaskMap().put(task.getIndex(), task);

        // A null view is stored too when none was built.
        InFeedAdController.INSTANCE.getViewMap().put(task.getIndex(), adView);

        callback.invoke(task);
    }

    @Override
    public void onError(String msg) {
        // The message is not used, and unlike onLoaded the view map is left as it is.
        InFeedAdLoadStatus status = InFeedAdLoadStatus.SHOW_ERROR;
        task.setLoadStatus(status);
        task.getInfo().setInFeedAdLoadStatus(status);
        InFeedAdController.INSTANCE.getTaskMap().put(task.getIndex(), task);

        callback.invoke(task);
    }

    @Override
    public void onShow() {
        InFeedAdLoadStatus status = InFeedAdLoadStatus.SHOW;
        task.setLoadStatus(status);
        task.getInfo().setInFeedAdLoadStatus(status);
        InFeedAdController.INSTANCE.getTaskMap().put(task.getIndex(), task);

        callback.invoke(task);
    }
}
