/*
 * Base class for one loaded ad held in a pool. It carries the ad's config, its listeners, a click
 * flag and timing fields. Click, close, exposure, show-error and load results are each forwarded
 * to a listener through a runnable posted via MainThreadPoster. compareTo orders ads by higher
 * price first, then by less remaining lifetime, where remaining lifetime is expireTime minus the
 * time elapsed since createTime. expireRunnable removes this ad's entry from the pool's list once
 * that lifetime runs out, and removeExpireCheck cancels a pending run of it.
 */
package ads.load;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;

import ad.analytics.AdEvents;
import ad.analytics.AdTracker;
import ad.config.AdInfo2;
import ad.meta.AdCacheManager;
import ad.meta.AdInteractionListener;
import adapi.AdErrorListener;
import adapi.AdPool;
import aderror.AdError2;
import util.MainThreadPoster;
import logging.Logger2;

public abstract class AbsMetaAd implements Comparable {
    public AdInfo2 adInfo;
    public boolean shown;
    public String loadTagId;
    public AdErrorListener adListener;
    @Nullable
    public AdInteractionListener adCallback;
    public AdPool adPool;
    public boolean clicked;
    public long createTime = 0;
    /**
     * Default lifetime is 1,770,000 ms (30 minutes less 30 seconds), counted from createTime; it
     * only gives a real remainder once createTime has been set.
     */
    public long expireTime = 30 * 60 * 1000 - 30000;//减去30秒

    public long loadStartTime;
    public long cacheTime;
    public long loadEndTime;
    public long bidTime;
    public long fillTime;

    public long showTime;
    public long clickTime;
    public long skipTime;

    public long costTime;

    public abstract void show(Activity activity);

    public final void onAdClick() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                // clicked is read and set inside the posted runnable, so repeated click reports
                // reach adCallback only once; nothing here clears the flag.
                if (clicked) {
                    return;
                }
                clicked = true;
                if (adCallback != null) {
                    adCallback.onAdClick();
                }
            }
        });
    }

    public final void onAdClose() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                // Unlike clicks, close reports are not de-duplicated, so each call is forwarded.
                if (adCallback != null) {
                    adCallback.onAdClose();
                }
            }
        });
    }

    public final void notifyLoadError(@NonNull final AdError2 error) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onLoadFailed(error);
                }
            }
        });
    }

    @Override
    public int compareTo(Object o) {
        // A null argument, or one whose adInfo is null, sorts after this ad; if only this ad lacks
        // adInfo, it sorts last.
        if (o == null) {
            return -1;
        }
        AbsMetaAd other = (AbsMetaAd) o;
        if (other.adInfo == null) {
            return -1;
        }
        if (adInfo == null) {
            return 1;
        }
        // The higher price sorts first, so prices 5 against 3 return -1 and this ad goes ahead of
        // the other.
        if (adInfo.price > other.adInfo.price) {
            return -1;
        } else if (adInfo.price < other.adInfo.price) {
            return 1;
        } else {
            // At equal price, the ad with less time left sorts first; a remainder of 10,000 ms
            // against 60,000 ms gives a negative result, so this ad goes first.
            long thisRemainderExpire = expireTime - (System.currentTimeMillis() - createTime);//本身剩余的过期时间
            long otherRemainderExpire = other.expireTime - (System.currentTimeMillis() - other.createTime);
            return Long.compare(thisRemainderExpire, otherRemainderExpire);
        }
    }

    public final void notifyLoadSuccess() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onLoadSuccess();
                }
            }
        });
    }

    public final void reportExposure() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                // The attributes are built only when a callback is set; every value is read from
                // adInfo, so adInfo must be non-null when this runs.
                if (adCallback != null) {
                    HashMap<String, String> attrs = new HashMap<>();
                    attrs.put("ssp_pos", String.valueOf(adInfo.pos));
                    attrs.put("ssp_provider", adInfo.provider);
                    // For ElnoTo, ssp_unit_id takes detailUnitId. ssp_group_unit_id below always
                    // carries unitId.
                    if ("ElnoTo".equals(adInfo.provider)) {
                        attrs.put("ssp_unit_id", adInfo.detailUnitId);
                    } else {
                        attrs.put("ssp_unit_id", adInfo.unitId);
                    }
                    attrs.put("ssp_group_unit_id", adInfo.unitId);
                    attrs.put("ssp_ad_type", String.valueOf(adInfo.getType()));
                    attrs.put("ssp_price", String.valueOf(adInfo.price));
                    adCallback.onAdShow(attrs);
                }
            }
        });
    }

    public final void notifyShowError(@NonNull final AdError2 error) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if (adCallback != null) {
                    adCallback.onAdError(error);
                }
            }
        });
    }

    public void removeExpireCheck() {
        // Cancels a pending expireRunnable on MainThreadPoster's handler; expireRunnable also
        // calls this as its last step.
        MainThreadPoster.handler.removeCallbacks(expireRunnable);
    }

    // Drops this ad's entry from the pool once it has expired, reporting a bidding loss if needed.
    public final Runnable expireRunnable = new Runnable() {
        @Override
        public void run() {
            if (adPool != null) {
                // adPool must be an AdCacheManager or the cast throws; only the first entry with a
                // matching uniqueId is removed, through the iterator so that the list can change
                // during the walk.
                AdCacheManager tencentPool = (AdCacheManager) adPool;
                if (adInfo != null) {
                    Iterator<AbsMetaAd> it = tencentPool.adList.iterator();
                    while (it.hasNext()) {
                        AbsMetaAd meta = it.next();
                        if (meta == null) {
                            continue;
                        }
                        if (meta.adInfo != null && TextUtils.equals(meta.adInfo.uniqueId, adInfo.uniqueId)) {
                            Logger2.debug("a", "remove expireMetaAd", meta);
                            // For a bidding ad, a loss is reported against a winner built with the
                            // same unitId and a price 100 above this ad's, e.g. 500 becomes 600.
                            if (adInfo.isBidding) {
                                AdInfo2.AdInfoBuilder adInfoBuilder = new AdInfo2.AdInfoBuilder();
                                adInfoBuilder.price = adInfo.price + 100;
                                adInfoBuilder.unitId = adInfo.unitId;
                                adInfoBuilder.provider = "tencent";
                                tencentPool.reportBiddingLoss(adInfoBuilder.build(), meta.adInfo);
                            }
                            AdTracker.logEventWithPairs(AdEvents.SSP_AD_EXPIRED, meta);
                            it.remove();
                            break;
                        }
                    }
                    Logger2.debug("a", AbsMetaAd.this, tencentPool.adList);
                }
            }
            // Runs even when adPool or adInfo is null, so any pending repeat of this runnable is
            // dropped in every case.
            removeExpireCheck();
        }
    };

    @Override
    public String toString() {
        // remainderExpireTime goes negative once the ad has outlived expireTime.
        return "AbsMetaAd{" +
                "adInfo=" + adInfo +
                ", shown=" + shown +
                ", loadTagId=" + loadTagId +
                ", expireTime=" + expireTime +
                ", remainderExpireTime=" + (expireTime - (System.currentTimeMillis() - createTime)) +
                '}';
    }
}
