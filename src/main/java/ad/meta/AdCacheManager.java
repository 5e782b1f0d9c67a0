/*
 * Keeps loaded ads in one pool. takeShowAd removes the first matching, usable ad when handing it
 * out for showing. After that ad is displayed, reportBiddingWin clears rival bidding ads loaded
 * under the same tag and reports a loss to each one's provider. Bidding ads count as usable only
 * at or above their floor price. The pool is a plain ArrayList with no locking in this class.
 */
package ad.meta;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import adapi.AdPool;

import app.ads2.AdConfigData;

import ad.config.AdInfo2;

import logging.Logger2;

import ads.load.AbsMetaAd;
import ads.load.AdSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AdCacheManager implements AdPool {
   /**
    * Kept in insertion order. takeShowAd and hasAdForTag scan from the front, so an older matching
    * ad is picked before a newer one.
    */
   public final List<AbsMetaAd> adList = new ArrayList<>();
   public final AdConfigData config;

   public AdCacheManager(@NonNull AdConfigData config) {
      this.config = config;
   }

   // A bidding ad is usable only once its price reaches the floor price
   public final boolean isAdUsable(AbsMetaAd ad) {
      AdInfo2 info = ad.adInfo;
      if (info.isBidding) {
         return info.price >= info.floorPrice;
      } else {
         return true;
      }
   }

   /**
    * Returns null when nothing matches. The chosen ad leaves the pool and its expiry check is
    * cancelled, so a later call cannot take it again and it does not expire while showing.
    */
   public AbsMetaAd takeShowAd(int position, int adLibType, Set<Integer> adType) {
      AbsMetaAd result = null;
      for (Iterator<AbsMetaAd> iter = adList.iterator(); iter.hasNext(); ) {
         AbsMetaAd ad = iter.next();
         if (this.matchesAd(position, adLibType, adType, ad)) {
            if (this.isAdUsable(ad)) {
               Logger2.log("a", "remove show ad", ad);
               ad.removeExpireCheck();
               // Removing through the iterator keeps the loop from throwing
               // ConcurrentModificationException.
               iter.remove();
               result = ad;
               break;
            }
         }
      }

      Logger2.log("a", result, this.adList);
      return result;
   }

   /**
    * Null ads, ads without info and ads already shown never match. Otherwise the ad's type must be
    * in the compatible set, and its lib type and position must equal the requested ones.
    */
   public final boolean matchesAd(int position, int compatibleLibType, Set<Integer> compatibleSlotTypes, AbsMetaAd ad) {
      if (ad == null || ad.adInfo == null || ad.shown) {
         return false;
      }
      boolean matchType = compatibleSlotTypes.contains(ad.adInfo.getType());
      AdInfo2 info = ad.adInfo;
      return matchType && info.adLibType == compatibleLibType && info.pos == position;
   }

   /**
    * Runs once an ad is displaying. If the ad is bidding, the adapter registered in
    * config.adaptersByName under its provider receives its info. Then every pooled bidding ad with
    * the same loadTagId is removed, its expiry cancelled, and reported as a loss against this ad;
    * non-bidding ads with that tag stay. Example: two other bidding ads under the shown ad's tag
    * are both removed, and each one's provider gets the winner's info.
    */
   public void reportBiddingWin(AbsMetaAd ad) {
      AdInfo2 winning;
      if (ad != null && (winning = ad.adInfo) != null) {
         if (winning.isBidding) {
            Logger2.log("a", "report show bidding ad win", ad);
            AdConfigData cfg = config;
            String name = winning.provider;
            AdSource adapter = cfg.adaptersByName.get(name);
            if (adapter != null) {
               Logger2.log("a", winning, "报告竞价成功");
               adapter.onBidLoss(winning);
            }
         }

         for (Iterator<AbsMetaAd> iter = this.adList.iterator(); iter.hasNext(); ) {
            AbsMetaAd other = iter.next();
            if (other != null) {
               AdInfo2 info = other.adInfo;
               if (info != null) {
                  if (info.isBidding) {
                     // TextUtils.equals treats two null tags as equal, so untagged bidding ads all
                     // fall into one group.
                     if (TextUtils.equals(other.loadTagId, ad.loadTagId)) {
                        Logger2.log("a", "remove same LoadTagId bidding ad", other);
                        this.reportBiddingLoss(ad.adInfo, other.adInfo);
                        other.removeExpireCheck();
                        iter.remove();
                     }
                  }
               }
            }
         }

         Logger2.log("a", ad, this.adList);
      }
   }

   /**
    * The first argument is the winner's info and the second the loser's. The loser's provider
    * adapter receives both through onBidResult. Nothing happens when no adapter is registered
    * under that provider name. The winner's toString is used for the log, so it must be non-null.
    */
   public final void reportBiddingLoss(AdInfo2 adInfo, @NonNull AdInfo2 adInfo2) {
      AdConfigData cfg = this.config;
      String name = adInfo2.provider;
      AdSource adapter = cfg.adaptersByName.get(name);
      if (adapter != null) {
         Logger2.log("a", adInfo2, new StringBuilder("报告竞价失败 successfulAdInfo is ").append(adInfo.toString()).toString());
         adapter.onBidResult(adInfo, adInfo2);
      }
   }

   /**
    * Unlike takeShowAd, this ignores position, type and the shown flag: any pooled usable ad whose
    * loadTagId equals tagId counts.
    */
   public boolean hasAdForTag(String tagId) {
      for (AbsMetaAd ad : this.adList) {
         if (TextUtils.equals(tagId, ad.loadTagId) && this.isAdUsable(ad)) {
            return true;
         }
      }
      return false;
   }
}
