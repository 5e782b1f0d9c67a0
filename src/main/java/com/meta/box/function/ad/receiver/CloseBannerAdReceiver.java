/*
 * Closes the in-game banner when a broadcast arrives with action "<package>.banner.ad.operation"
 * and operation code 1. It passes the game package from the intent to
 * BannerAdManager.removeIfSameGame.
 */
package com.meta.box.function.ad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import ad.banner.BannerAdManager;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CloseBannerAdReceiver extends BroadcastReceiver {
    public static final CloseBannerAdReceiver INSTANCE = new CloseBannerAdReceiver();

    public static final String AD_BANNER_CLOSE_ACTION_SUFFIX = ".banner.ad.operation";
    private static final int TYPE_CLOSE_BANNER_AD = 1;

    private CloseBannerAdReceiver() {
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        timber.log.Timber.Forest.d("onReceive action: " + (intent != null ? intent.getAction() : null) + ", " + (context != null ? context.getPackageName() : null));
        // The expected action is built from the receiving context's package, for example
        // com.example.game.banner.ad.operation; other actions and a null intent do nothing.
        if (intent != null && Intrinsics.areEqual(intent.getAction(), (context != null ? context.getPackageName() : null) + AD_BANNER_CLOSE_ACTION_SUFFIX)) {
            String stringExtra = intent.getStringExtra("mpg_cm_pkg");
            int intExtra = intent.getIntExtra("mpg_cm_banner_operation", 0);
            timber.log.Timber.Forest.d("onReceive action operation: " + intExtra);
            if (intExtra == TYPE_CLOSE_BANNER_AD) {
                BannerAdManager bannerManager = BannerAdManager.INSTANCE;
                // Throws if a close request lacks the mpg_cm_pkg extra, so senders must always
                // include it; other operation codes return without acting.
                Intrinsics.checkNotNull(stringExtra);
                timber.log.Timber.Forest.d("closeBannerAd gamePkg: " + stringExtra + " , iShownBanner: " + BannerAdManager.iShownBanner + " , windowManager: " + BannerAdManager.windowManager);
                bannerManager.removeIfSameGame(stringExtra);
                return;
            }
            return;
        }
    }
}
