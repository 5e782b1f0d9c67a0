/*
 * Listens in the game process for ad-operation broadcasts and applies the one operation it knows,
 * code 100, which stores the personal-recommendation ad toggle in settings. registerReceiver
 * registers the singleton for an action formed from the game package. onReceive rechecks the
 * action against its own context package before acting. Settings are reached through a lazily
 * resolved DataStores from MetaKvProvider, so Koin must be running by the first toggle broadcast.
 */
package com.meta.box.function.ad.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.Keep;

import app.ad.AdPolicy;

import com.meta.box.function.pandora.PandoraToggle;

import app.kv.DataStores;

import kotlin.Lazy;

import app.util2.PackageUtils;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MpgAdCommReceiver extends BroadcastReceiver {
    public static final MpgAdCommReceiver INSTANCE = new MpgAdCommReceiver();
    /**
     * There is no leading dot: package com.example.game yields action
     * com.example.gamempg.ad.operation, and senders must build it the same way.
     */
    private static final String AD_MPG_AD_OPERATION_ACTION_SUFFIX = "mpg.ad.operation";
    private static final Lazy metaKvLazy;
    private static final String EXTRA_MPG_AD_OPERATION_TYPE = "mpg_cm_ad_operation_type";
    private static final String EXTRA_PERSONAL_RECOMMEND_AD = "extra_personal_recommend_ad";
    private static final int MPG_AD_OPERATION_TOGGLE_PERSONAL_RECOMMEND_AD = 100;

    static {
        metaKvLazy = PackageUtils.createLazy(MetaKvProvider.INSTANCE);
    }

    private MpgAdCommReceiver() {
    }

    private final DataStores getMetaKV() {
        return (DataStores)metaKvLazy.getValue();
    }

    @Override
    // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        timber.log.Timber.Forest.d("onReceive action: " + (intent != null ? intent.getAction() : null) + ", " + (context != null ? context.getPackageName() : null));
        if (intent != null && Intrinsics.areEqual(intent.getAction(), (context != null ? context.getPackageName() : null) + AD_MPG_AD_OPERATION_ACTION_SUFFIX)) {
            int i = intent.getIntExtra(EXTRA_MPG_AD_OPERATION_TYPE, 0);
            String stringExtra = intent.getStringExtra("mpg_cm_pkg");
            timber.log.Timber.Forest.d("onReceive action operation: " + i);
            if (i == MPG_AD_OPERATION_TOGGLE_PERSONAL_RECOMMEND_AD) {
                // A missing extra counts as enabling personal recommendation.
                boolean booleanExtra = intent.getBooleanExtra(EXTRA_PERSONAL_RECOMMEND_AD, true);
                AdPolicy adPolicy = AdPolicy.INSTANCE;
                // The value is written only while getAdRecommendPersonal is on; otherwise the
                // broadcast is ignored.
                if (PandoraToggle.INSTANCE.getAdRecommendPersonal()) {
                    MpgAdCommReceiver mpgAdCommReceiver = MpgAdCommReceiver.INSTANCE;
                    DataStores metaKV = mpgAdCommReceiver.getMetaKV();
                    metaKV.getSettingsStore().setAdRecommendToggle(booleanExtra);
                    return;
                }
                return;
            }
            return;
        }
    }

    public final void registerReceiver(Application gameApp) {
        Intrinsics.checkNotNullParameter(gameApp, "gameApp");
        IntentFilter filter = new IntentFilter(gameApp.getPackageName() + AD_MPG_AD_OPERATION_ACTION_SUFFIX);
        // On API 33 and above the receiver is registered as not exported, so other apps cannot
        // deliver to it; older releases use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gameApp.registerReceiver(INSTANCE, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            gameApp.registerReceiver(INSTANCE, filter);
        }
    }
}
