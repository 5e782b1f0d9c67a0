/*
 * Reads channel data stored in the APK signing block, splits it into a channel name plus extra
 * key-value pairs, and caches the result in a static field for the process. getChannelName and
 * getChannelExtra read from that info with fallbacks. getSuperGameId derives one extra once and
 * persists it in the profile store. The static initializer resolves DataStores from Koin, so Koin
 * must be started before this class is first used.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.channel.ChannelInfo;
import com.meituan.android.walle.PayloadReader;
import app.kv.AppStateStore;
import app.kv.DataStores;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Reflection;

public final class ChannelUtil2 {
    /**
     * Set only after a successful read; when no channel data is found nothing is cached, and every
     * later call reads the APK again.
     */
    public static ChannelInfo cachedChannel;
    public static final ChannelUtil2 INSTANCE = new ChannelUtil2();
    public static final DataStores kvStore;

    static {
        // If Koin has not been started, class initialization fails with IllegalStateException.
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        kvStore = (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }

    public final String getChannelExtra(Context context, String key, String defValue) {
        ChannelInfo channelInfo = getChannelInfo(context);
        if (channelInfo == null) {
            return defValue;
        }
        Map extraMap = (Map) channelInfo.extras;
        // A missing extras map or a missing key both fall back to defValue; a value present in the
        // map wins.
        if (extraMap != null) {
            String value = (String) extraMap.get(key);
            if (value != null) {
                defValue = value;
            }
        }
        return defValue;
    }

    public final ChannelInfo getChannelInfo(Context context) {
        String sourceDir;
        ChannelInfo channelInfo = cachedChannel;
        if (channelInfo != null) {
            return channelInfo;
        }
        // Guarding this lookup means a failure leaves the path null, and the method returns null
        // instead of throwing.
        try {
            sourceDir = context.getApplicationInfo().sourceDir;
        } catch (Throwable unused) {
            sourceDir = null;
        }
        ChannelInfo channelInfo2 = null;
        if (!TextUtils.isEmpty(sourceDir)) {
            File file = new File(sourceDir);
            HashMap hashMap = null;
            try {
                // 0x71777777: the signing-block id under which the packaging step stores the channel JSON.
                String json = PayloadReader.getString(file, 0x71777777);
                if (json != null) {
                    JSONObject jsonObject = new JSONObject(json);
                    Iterator<String> keys = jsonObject.keys();
                    // The map is only created once a payload exists, so a missing payload leaves
                    // hashMap null and no ChannelInfo is built.
                    hashMap = new HashMap();
                    while (keys.hasNext()) {
                        String key = String.valueOf(keys.next());
                        hashMap.put(key, jsonObject.getString(key));
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is logged and then treated like a missing payload.
                e.printStackTrace();
                hashMap = null;
            }
            if (hashMap != null) {
                // The channel entry is taken out so extras holds only the remaining keys; e.g.
                // {"channel":"x","super_game_id":"7"} gives channel x and extras
                // {super_game_id=7}. A payload without a channel entry yields a null channel.
                String channel = (String) hashMap.get("channel");
                hashMap.remove("channel");
                channelInfo2 = new ChannelInfo(channel, hashMap);
            }
        }
        if (channelInfo2 != null) {
            timber.log.Timber.Forest.d("ChannelUtil getChannelInfo save cache", new Object[0]);
            cachedChannel = channelInfo2;
        }
        return channelInfo2;
    }

    public final String getChannelName(Context context) {
        ChannelInfo channelInfo = getChannelInfo(context);
        String str = channelInfo != null ? channelInfo.channel : null;
        // Falls back to default both when no channel info exists and when the payload had no
        // channel entry.
        return str == null ? "default" : str;
    }

    public final long getSuperGameId() {
        DataStores dataStores = kvStore;
        AppStateStore store = dataStores.getProfileStore();
        // A stored -1 marks the id as not yet computed; any other value, including 0, is returned
        // without reading the APK.
        if (((Number) store.superGameIdDelegate.getValue(store, AppStateStore.delegatedProperties[9])).longValue() == -1L) {
            AppStateStore profileStore = dataStores.getProfileStore();
            Object result;
            try {
                ChannelUtil2 channelUtil = ChannelUtil2.INSTANCE;
                org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koinApplication == null) {
                    throw new IllegalStateException("KoinApplication has not been started".toString());
                }
                ChannelInfo channelInfo = channelUtil.getChannelInfo(
                        (Context) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                Map extras;
                String superGameId;
                long parsed;
                // Missing channel info, extras or super_game_id give 0; a non-numeric value such
                // as abc throws NumberFormatException, which is caught below and also turned into
                // 0.
                if (channelInfo != null && (extras = (Map) channelInfo.extras) != null
                        && (superGameId = (String) extras.get("super_game_id")) != null) {
                    parsed = Long.parseLong(superGameId);
                } else {
                    parsed = 0L;
                }
                result = parsed;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            long value = ((Number) (result instanceof Result.Failure ? Long.valueOf(0L) : result)).longValue();
            // Persisting the result, even 0, replaces the -1 marker, so later calls skip this
            // branch.
            profileStore.superGameIdDelegate.setValue(profileStore, AppStateStore.delegatedProperties[9], Long.valueOf(value));
        }
        AppStateStore profileStore2 = kvStore.getProfileStore();
        return ((Number) profileStore2.superGameIdDelegate.getValue(profileStore2, AppStateStore.delegatedProperties[9])).longValue();
    }
}
