/*
 * Checks on each main-screen navigation whether to open the NPS survey dialog. Gates run in order,
 * and each failing one ends the chain with a numbered debug log: toggle plus config hit plus
 * non-empty multiple config, then last shown version, app-use days, game count and total play
 * time, each compared with values from NpsConfigReader. When all pass, it navigates to the dialog
 * with the configured URL and records the configured version as shown. Stores come lazily from
 * Koin via NpsStateLazy.
 */
package app.nps;

import android.text.TextUtils;

import androidx.navigation.NavController;

import com.meta.box.data.model.controller.ControllerHubConfig;
import com.meta.box.data.model.controller.NPSConfigParams;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.main.MainActivity;
import com.meta.box.ui.nps.NPSDialogArgs;

import app.kv.DataStores;
import app.kv.NpsVersionSettings;
import app.status.MainNavigationListener;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import app.util2.PackageUtils;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class NpsNavigator implements KoinComponent, MainNavigationListener {
    public final Lazy controllerLazy = PackageUtils.createLazyWithMode(1, new NpsStateLazy(this, null, null));

    @Override
    public void onMainNavigate(MainActivity activity, NavController navController) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        NpsConfigReader configReader = NpsConfigReader.INSTANCE;
        boolean shouldShow = false;
        boolean isConfigHit = false;
        // When the toggle is off, or the config is absent, not hit (isHit must be exactly 1) or
        // has an empty multiple config, only "nps check 1" is logged.
        if (PandoraToggle.INSTANCE.getGetNPSMainToggle()) {
            ControllerHubConfig<NPSConfigParams> npsConfig = configReader.findNpsConfig();
            if (npsConfig != null && npsConfig.isHit() == 1) {
                isConfigHit = true;
            }
            shouldShow = isConfigHit && !TextUtils.isEmpty(configReader.getMultipleConfig());
        }

        if (!shouldShow) {
            timber.log.Timber.Forest.d("nps check 1", new Object[0]);
        } else {
            NpsVersionSettings versionSettings = getNpsState().getNpsVersionSettings();
            int storedVersion = ((Number) versionSettings.lastNPSVersion$delegate.getValue(versionSettings, NpsVersionSettings.$$delegatedProperties[0])).intValue();
            boolean shouldShowVersion = true;
            // A stored version of 0 or less never blocks. Otherwise, for example, stored 3 blocks
            // config version 3 and passes config version 4; a missing setting reads 0, so any
            // positive stored version blocks.
            if (storedVersion > 0 && storedVersion >= configReader.getConfigValue(activity, "config_nps_version", 0)) {
                timber.log.Timber.Forest.d("nps check 2", new Object[0]);
                shouldShowVersion = false;
            }

            boolean shouldShowDays = shouldShowVersion;
            if (shouldShowVersion) {
                long launchDays = getNpsState().getProfileStore().getAppUseDays();
                // A setting outside the config reads -1, which any day count of zero or more
                // passes; a blank slot reads 0.
                if (launchDays < configReader.getConfigValue(activity, "config_nps_app_days", -1)) {
                    timber.log.Timber.Forest.d("nps check 3", new Object[0]);
                    shouldShowDays = false;
                }
            }

            boolean shouldShowGameCount = shouldShowDays;
            if (shouldShowDays) {
                // The play count is read straight from the analytics key-value store under this
                // key, defaulting to 0.
                long gameCount = getNpsState().getAnalyticKV().mmkv.getLong("kv_play_game_count_", 0L);
                if (gameCount < configReader.getConfigValue(activity, "config_nps_game_num", -1)) {
                    timber.log.Timber.Forest.d("nps check 4", new Object[0]);
                    shouldShowGameCount = false;
                }
            }

            boolean shouldShowGameTime = shouldShowGameCount;
            if (shouldShowGameCount) {
                // The configured game time is in minutes
                long gameTime = getNpsState().getAnalyticKV().getPlayTimeAllDuration();
                // Play time is compared in milliseconds, so 30 minutes becomes 1,800,000. The
                // product is computed as an int, so values above 35,791 minutes wrap around, and
                // -1 becomes -60,000.
                if (gameTime < configReader.getConfigValue(activity, "config_nps_game_time", -1) * 60 * 1000) {
                    timber.log.Timber.Forest.d("nps check 5", new Object[0]);
                    shouldShowGameTime = false;
                }
            }

            if (shouldShowGameTime) {
                ControllerHubConfig<NPSConfigParams> npsConfig = configReader.findNpsConfig();
                String multipleConfig = null;
                if (npsConfig != null) {
                    NPSConfigParams params = npsConfig.getParams();
                    if (params != null) {
                        multipleConfig = params.getUrl();
                    }
                }

                // A missing URL becomes "", which also turns canSkip off.
                if (multipleConfig == null) {
                    multipleConfig = "";
                }

                // Skipping is allowed only when a URL is present and config_nps_can_jump is
                // exactly 1.
                boolean canSkip = multipleConfig.length() > 0 && configReader.getConfigValue(activity, "config_nps_can_jump", 0) == 1;
                NPSDialogArgs args = new NPSDialogArgs(multipleConfig, canSkip);
                // Navigation happens before the version is saved, so an exception thrown by
                // navigate leaves the stored version unchanged.
                navController.navigate(R.id.npsDialog, args.toBundle(), null);

                // Both names refer to the same store. The stored version becomes
                // config_nps_version, or keeps its current value when the setting is out of range;
                // with a stored value of 0 and no setting, the dialog can show again on later
                // navigations.
                NpsVersionSettings taskStore = getNpsState().getNpsVersionSettings();
                NpsVersionSettings taskState = getNpsState().getNpsVersionSettings();

                taskStore.lastNPSVersion$delegate.setValue(taskStore,
                        NpsVersionSettings.$$delegatedProperties[0],
                        Integer.valueOf(configReader.getConfigValue(activity, "config_nps_version", ((Number) taskState.lastNPSVersion$delegate.getValue(taskState, NpsVersionSettings.$$delegatedProperties[0])).intValue())));
            }
        }
    }

    /**
     * DataStores is resolved on first access through NpsStateLazy and reused by every gate above.
     */
    public final DataStores getNpsState() {
        return (DataStores) controllerLazy.getValue();
    }

    @Override
    public Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
