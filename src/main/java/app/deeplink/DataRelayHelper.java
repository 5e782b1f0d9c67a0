/*
 * Acts on a data-relay record according to its type code. Type 3 opens the game detail screen for
 * the relayed game and may report a share-activation event. Type 7 shows the share dialog through
 * DallaVelInteractor at most once per share per day. Any other type hands the optional Uri on to
 * DeepLinkJumper.jumpToUri. Both services come from Koin through lazy delegates, so Koin must be
 * running by the first dispatch. The once-per-day key it checks is the same MgsKV value that
 * DeepLinkJumper writes for share links.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import animation2.GameDetailNavigation;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.interactor.DallaVelInteractor;
import app.kv.AppStateStore;
import app.kv.DataStores;
import app.kv.KeyDelegate;
import app.util2.DateTimeUtils;
import app.util2.PackageUtils;

import com.meta.box.data.kv.MgsKV;
import com.meta.box.data.model.DataRelayInfo;
import com.meta.box.function.analytics.resid.ResIdBean;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DataRelayHelper {
    public static final DataRelayHelper INSTANCE = new DataRelayHelper();
    public static final Lazy shareService$delegate;
    /**
     * Both delegates are created at class load but resolved on first getter call; the first read
     * throws if Koin is not yet started.
     */
    public static final Lazy configService$delegate;

    static {
        shareService$delegate = PackageUtils.createLazy(DataRelayShareProvider.INSTANCE);
        configService$delegate = PackageUtils.createLazy(DataRelayConfigProvider.INSTANCE);
    }

    private final DallaVelInteractor getShareService() {
        return (DallaVelInteractor) shareService$delegate.getValue();
    }

    public final DataStores getConfigService() {
        return (DataStores) configService$delegate.getValue();
    }

    /**
     * Fills in defaults from the bit mask i2: bit 16 replaces uri with null and bit 32 replaces
     * function1 with null. For example, i2 = 48 drops both, while i2 = 0 passes both through
     * unchanged.
     */
    public static void dispatchDataRelay$default(DataRelayHelper dataRelayHelper, Activity activity, Fragment fragment, DataRelayInfo dataRelayInfo, int i, Uri uri, Function1 function1, int i2) {
        dataRelayHelper.dispatchDataRelay(activity, fragment, dataRelayInfo, i, (i2 & 16) != 0 ? null : uri, (i2 & 32) != 0 ? null : function1);
    }

    /**
     * Type codes 3 and 7 return inside the switch and never reach the Uri fallback below, even
     * when uri is non-null; function1 is only ever forwarded to jumpToUri.
     */
    public final void dispatchDataRelay(Activity activity, Fragment fragment, DataRelayInfo dataRelayInfo, int i, Uri uri, Function1<? super Uri, Unit> function1) {
        switch (i) {
            case 3:
                // is_direct is reported as 1 when a Uri accompanied the relay and 0 otherwise.
                boolean z = uri != null;
                // Both the game id and the package name are required; if either is null, type 3
                // does nothing at all.
                if (dataRelayInfo.getGameId() != null && dataRelayInfo.getPkgName() != null) {
                    AppStateStore profileStore = INSTANCE.getConfigService().getProfileStore();
                    // The activation event is sent only while the stored process time is zero or
                    // negative. A positive stored value suppresses it, and nothing in this method
                    // updates that value.
                    if (profileStore.getShareRelayDataProcessTime() <= 0) {
                        EventDescriptor eventShareActive = EventNames.eventShareActive;
                        Pair[] pairs = new Pair[4];
                        pairs[0] = new Pair<>("gameid", dataRelayInfo.getGameId().toString());
                        pairs[1] = new Pair<>("shareid2", String.valueOf(dataRelayInfo.getShareId()));
                        pairs[2] = new Pair<>("uaid", String.valueOf(dataRelayInfo.getUniqueId()));
                        pairs[3] = new Pair<>("is_direct", z ? Integer.valueOf(1) : "0");
                        Map map = kotlin.collections.MapsKt.mapOf(pairs);
                        Pandora.INSTANCE.newEvent(eventShareActive).putParams(map).send();
                    }
                    if (fragment != null) {
                        GameDetailNavigation gameDetailNavigation = GameDetailNavigation.INSTANCE;
                        long longValue = dataRelayInfo.getGameId().longValue();
                        ResIdBean resIdBean = new ResIdBean();
                        String pkgName = dataRelayInfo.getPkgName();
                        GameDetailNavigation.navigateToDetail$default(
                              /* this = */ gameDetailNavigation,
                              /* fragment = */ fragment,
                              /* gameId = */ longValue,
                              /* resId = */ resIdBean,
                              /* pkgName = */ pkgName,
                              /* shareUniqueId = */ null,
                              /* subGamePkgName = */ null,
                              /* bootCloud = */ null,
                              /* from = */ null,
                              /* relayGame = */ false,
                              /* enterTmp = */ false,
                              /* isServer = */ false,
                              /* downloading = */ false,
                              /* fullRef2 = */ false,
                              /* i2 = */ 8176
                              );
                    }
                }
                return;
            case 7:
                String shareId = dataRelayInfo.getShareId();
                if (shareId != null) {
                    DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
                    // The key is shareId, an underscore, then today's date string. For example,
                    // share "s1" gives "s1_" followed by today's value, and on a different day the
                    // key changes, which re-enables the dialog.
                    String stringBuilder = new StringBuilder().append(shareId).append("_").append(DateTimeUtils.getTodayString()).toString();
                    DataRelayHelper dataRelayHelper = INSTANCE;
                    MgsKV mgsKV = dataRelayHelper.getConfigService().getMgsKV();
                    KeyDelegate shareIdProcessTime = mgsKV.shareIdProcessTime$delegate;
                    KProperty<Object>[] properties = MgsKV.delegatedProperties;
                    // the same share is handled only once per day
                    if (Intrinsics.areEqual(stringBuilder, (String) shareIdProcessTime.getValue(mgsKV, properties[0]))) {
                        return;
                    }
                    // The key is stored before the dialog is shown, so a failure in showDallaVel
                    // still counts as today's handling and is not retried until the date changes.
                    MgsKV mgsKV2 = dataRelayHelper.getConfigService().getMgsKV();
                    mgsKV2.shareIdProcessTime$delegate.setValue(mgsKV2, properties[0], stringBuilder);
                    DallaVelInteractor shareService = getShareService();
                    org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                    if (koinApplication == null) {
                        throw new IllegalStateException("KoinApplication has not been started".toString());
                    }
                    // The Context comes from the Koin root scope, while activity and fragment are
                    // passed through as given.
                    shareService.showDallaVel(
                          /* context = */ (Context) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                          /* activity = */ activity,
                          /* fragment = */ fragment,
                          /* shareId = */ shareId
                          );
                }
                return;
        }
        // Reached only for type codes other than 3 and 7; with a null uri the call does nothing.
        if (uri != null) {
            DeepLinkJumper deepLinkJumper = DeepLinkJumper.INSTANCE;
            deepLinkJumper.jumpToUri(activity, fragment, uri, function1);
        }
    }
}
