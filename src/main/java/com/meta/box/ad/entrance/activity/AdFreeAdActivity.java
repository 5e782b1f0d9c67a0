/*
 * Handles an ad slot for a game whose ads are removed. The activity reads the game package and ad
 * position from its start intent. It records an ad-free use when the package is valid and
 * AdFreeManager reports ads removed for that game. On every path onCreate ends in
 * backToGameOfAdShow, which asks the lazily built AdCloser to close for the package and then calls
 * finish. The overridden finish clears the shared AdState.isShowing flag and sends a broadcast
 * through the virtual package service before the activity finishes.
 */
package com.meta.box.ad.entrance.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ad.bridge.AdCloser;
import ad.bridge.AdState;

import adfree.AdFreeManager;

import app.analytics.event.AdWrapperEvents;

import org.koin.core.Koin;

import game.GameHelper;

import org.koin.core.context.GlobalContext;

import kotlin.Lazy;
import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import logging.Logger2;

import app.analytics.AdEventTracker;

import app.lifecycle.ActivityService;
import app.lifecycle.FilterProvider;
import app.lifecycle.ServiceRegistry;
import app.lifecycle.VirtualCore;

public final class AdFreeAdActivity extends AppCompatActivity {
   /**
    * These keys name the intent extras read in canStartShowAd, where the same strings also appear
    * as literals.
    */
   private static final String GAME_PKG = "packagename";
   private static final String GAME_POS = "gameAdType";
   private static final String GAME_POS_EXTRA = "game_pos_extra";
   public static final AdFreeAdActivity.Companion Companion = new AdFreeAdActivity.Companion((DefaultConstructorMarker)null);
   private String gamePkg;
   private int gamePos;
   private String posExtra;
   /**
    * The AdCloser is created by GameBackTraceFactory on first access, which happens in
    * backToGameOfAdShow.
    */
   private final Lazy gameBackTraceLazy = LazyKt.lazy(GameBackTraceFactory.INSTANCE);
   private final AdFreeManager adFreeInteractor;

   /**
    * AdFreeManager is fetched from the Koin root scope at construction. Koin must therefore be
    * started before the system creates this activity; otherwise the constructor throws
    * IllegalStateException.
    */
   public AdFreeAdActivity() {
      Koin koinApp = GlobalContext.INSTANCE.getOrNull();
      String message = "KoinApplication has not been started";
      if (koinApp != null) {
         this.adFreeInteractor = (AdFreeManager)koinApp.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AdFreeManager.class), null, null);
      } else {
         throw new IllegalStateException(message.toString());
      }
   }

   private final void backToGameOfAdShow(String pkg) {
      this.getGameBackTrace().tryClose(pkg);
      this.finish();
   }

   /**
    * Returns true only when an intent exists and it carries a non-empty package not equal to
    * the host app's own package. Every false path reports an ad-wrapper event.
    */
   private final boolean canStartShowAd() {
      Intent intent = this.getIntent();
      boolean pkgEmpty = false;
      boolean canShow = false;
      if (intent != null) {
         // Position defaults: a missing or zero extra becomes 901, and any negative value becomes
         // 1001. For example, -5 passes the zero check unchanged and is then replaced by 1001. The
         // second check never fires for 901.
         this.gamePos = this.getIntent().getIntExtra("gameAdType", 0);
         int pos = this.gamePos;
         if (pos == 0) {
            pos = 901;
         }

         this.gamePos = pos;
         this.posExtra = this.getIntent().getStringExtra("game_pos_extra");
         intent = this.getIntent();
         String pkgKey = "packagename";
         this.gamePkg = intent.getStringExtra(pkgKey);
         pos = this.gamePos;
         if (pos < 1) {
            pos = 1001;
         }

         this.gamePos = pos;
         StringBuilder builder = new StringBuilder();
         builder.append("canStartShowAd: ");
         builder.append(this.gamePkg);
         builder.append(", ");
         builder.append(this.posExtra);
         builder.append(", ");
         builder.append(this.gamePos);
         String text = builder.toString();
         Object[] args = new Object[0];
         Logger2.appLog.debug(text, args);
         text = this.gamePkg;
         // A null or empty package fails here. A package equal to the host app's own package fails
         // at the next check.
         if (text != null && text.length() != 0) {
            pkgEmpty = false;
         } else {
            pkgEmpty = true;
         }

         if (!pkgEmpty) {
            if (!Intrinsics.areEqual(GameHelper.INSTANCE.getPackageName(), this.gamePkg)) {
               canShow = true;
            }
         }

         if (!canShow) {
            int invalidPos = this.gamePos;
            String invalidPkg = this.gamePkg;
            AdEventTracker.trackAdEvent(AdWrapperEvents.adWrapperPkgInvalid, invalidPos, invalidPkg);
            return false;
         } else {
            return true;
         }
      } else {
         int nullIntentPos = this.gamePos;
         String nullIntentPkg = this.gamePkg;
         AdEventTracker.trackAdEvent(AdWrapperEvents.adWrapperIntentNull, nullIntentPos, nullIntentPkg);
         return false;
      }
   }

   private final AdCloser getGameBackTrace() {
      return (AdCloser)this.gameBackTraceLazy.getValue();
   }

   @Override
   public void finish() {
      // The flag is cleared first, so the showing state is reset even if the broadcast below
      // throws.
      AdState.isShowing = false;

      // Any failure from the virtual core or the broadcast service is logged and swallowed, so
      // super.finish still runs.
      try {
         ActivityService activityService = VirtualCore.INSTANCE.getPackageService();
         String filter = ((FilterProvider)ServiceRegistry.broadcastService.getValue()).getFilter();
         activityService.sendBroadcast(new Intent(filter));
      } catch (Throwable e) {
         Logger2.appLog.error(e);
      }

      super.finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Object[] args = new Object[0];
      Logger2.appLog.debug("ad_free_AdFreeAdActivity", args);
      // The && short-circuits: isRemoveAdByGame is queried only after canStartShowAd has confirmed
      // a non-empty package, so String.valueOf gets a real package name here.
      if (this.canStartShowAd() && this.adFreeInteractor.isRemoveAdByGame(String.valueOf(this.gamePkg), "2")) {
         String pkg = this.gamePkg;
         if (pkg != null) {
            // The use is recorded with the position after its defaults were applied and a "normal"
            // type.
            this.adFreeInteractor.recordAdFreeUse(pkg, this.gamePos, "normal", null);
         }
      }

      // This runs on every path, including a null intent or an invalid package, so the activity
      // closes itself right after creation. gamePkg can be null here when the intent lacked it.
      this.backToGameOfAdShow(this.gamePkg);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
