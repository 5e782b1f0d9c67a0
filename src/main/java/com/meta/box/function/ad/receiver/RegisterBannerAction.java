/*
 * Performs the setup behind BannerAdReceiver.register for one game application. It reports the
 * floating-ball ad status as an analytics event. When banners are allowed or the floating ball is
 * enabled, it stores the host Application, registers the banner, close and ad-operation receivers
 * under actions built from the game package, and schedules ad SDK init. When the floating ball is
 * enabled it also starts a background request for its configuration. A game with an empty package
 * name gets none of this.
 */
package com.meta.box.function.ad.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import app.ad.AdPolicy;

import app.analytics.Pandora;

import com.meta.box.function.pandora.PandoraToggle;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import app.floatingball.FloatingBallConfigRequestKt;
import app.floatingball.FloatingBallController;

import kotlin.Pair;
import kotlin.Unit;

import app.analytics2.EventNames;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegisterBannerAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final Application $gameApp;
    public final Application $metaApp;

    public RegisterBannerAction(Application application, BannerAdReceiver bannerAdReceiver, Application application2) {
        super(0);
        this.$gameApp = application;
        this.$metaApp = application2;
    }

    @Override
    public Unit invoke() {
        String packageName = this.$gameApp.getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            FloatingBallController floatingBallController = FloatingBallController.instance;
            timber.log.Timber.Forest.d("FloatingBallScene.isEnabled = " + floatingBallController.isEnabled());
            PandoraToggle pandoraToggle = PandoraToggle.INSTANCE;
            int controlFloatingBallAd = pandoraToggle.controlFloatingBallAd();
            EventDescriptor event = EventNames.instance.eventSuspendedBallAdStatus;
            // The event carries one parameter, ad_status, holding the decimal string of
            // controlFloatingBallAd, so 2 becomes "2".
            Pair[] pairs = {new Pair("ad_status", String.valueOf(controlFloatingBallAd))};
            Intrinsics.checkNotNullParameter(event, "event");
            EventBuilder newEvent = Pandora.instance.newEvent(event);
            for (int i = 0; i < 1; i++) {
                Pair pair = pairs[i];
                newEvent.putParam((String) pair.getFirst(), pair.getSecond());
            }
            // The event is sent before the policy check, so it is recorded even when nothing is
            // registered.
            newEvent.send();
            if (AdPolicy.INSTANCE.isBannerAdAllowed() || floatingBallController.isEnabled()) {
                // Set before initAdSdk because startAdSdkInit and every banner display do nothing
                // while metaApp is null.
                BannerAdReceiver.metaApp = this.$metaApp;
                String str = packageName + ".banner.ad";
                timber.log.Timber.Forest.d("register banner action: " + str);
                BannerAdReceiver bannerAdReceiver = BannerAdReceiver.INSTANCE;
                registerLocalReceiver(this.$gameApp, bannerAdReceiver, new IntentFilter(str));
                Application application = this.$gameApp;
                CloseBannerAdReceiver closeBannerAdReceiver = CloseBannerAdReceiver.INSTANCE;
                // The close action is the package plus ".banner.ad.operation", the same string
                // CloseBannerAdReceiver rebuilds and checks in onReceive.
                registerLocalReceiver(application, closeBannerAdReceiver, new IntentFilter(packageName + CloseBannerAdReceiver.AD_BANNER_CLOSE_ACTION_SUFFIX));
                MpgAdCommReceiver.INSTANCE.registerReceiver(this.$gameApp);
                bannerAdReceiver.initAdSdk(packageName);
                if (floatingBallController.isEnabled()) {
                    // Launched in GlobalScope, so the config request is not tied to any activity
                    // or cancelled here.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FloatingBallConfigRequestKt.requestConfig(continuation));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses RECEIVER_NOT_EXPORTED on API 33 and above so other apps cannot deliver to these
     * receivers.
     */
    private static void registerLocalReceiver(Application application, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(receiver, filter);
        }
    }
}
