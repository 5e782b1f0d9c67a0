/*
 * Singleton holding the app's DataStores, resolved from Koin's root scope when the class loads. If
 * Koin has not started, class loading fails with IllegalStateException. setRecording stores the
 * audio-recording preference and, only when the value changes, sends an analytics event for
 * turning voice on or off with the game id. getRecordDir builds the recording directory under
 * external storage when it is mounted, and otherwise under the app cache dir.
 */
package screenrecord;

import android.content.Context;
import android.os.Environment;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.kv.DataStores;
import app.kv.RecordAudioStore;

import java.io.File;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RecordPathManager {
    public static final RecordPathManager INSTANCE = new RecordPathManager();
    public static final DataStores settings;

    static {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        settings = (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }

    public final void setRecording(boolean isRecorded, long gameId) {
        DataStores dataStores = settings;
        RecordAudioStore permissionStore = dataStores.getPermissionStore();
        // Comparing with the stored value first means repeated calls with the same flag send no
        // duplicate event. The store is still written on every call.
        if (permissionStore.isRecordAudio2() != isRecorded) {
            if (isRecorded) {
                Map params = MapsKt.mapOf(new Pair<>("gameid", gameId));
                EventNames eventNames = EventNames.INSTANCE;
                Pandora.instance.newEvent(EventNames.eventGameRecordVoiceOpen).putParams(params).send();
            } else {
                Map params = MapsKt.mapOf(new Pair<>("gameid", gameId));
                EventNames eventNames = EventNames.INSTANCE;
                Pandora.instance.newEvent(EventNames.eventGameRecordVoiceClose).putParams(params).send();
            }
        }
        RecordAudioStore recordAudioStore = dataStores.getPermissionStore();
        // Writes the new flag through the store's record-audio property delegate.
        recordAudioStore.recordAudioDelegate.setValue(recordAudioStore, RecordAudioStore.PROPERTIES[0], Boolean.valueOf(isRecorded));
    }

    public final String getStorageRoot(Context context) {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state, such as removed or
        // read-only, falls back to the app's internal cache directory.
        String absolutePath = Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted") ? Environment.getExternalStorageDirectory().getAbsolutePath() : context.getCacheDir().getAbsolutePath();

        return absolutePath;
    }

    public final String getRecordDir(Context context) {
        StringBuilder builder = new StringBuilder(getStorageRoot(context));
        String separator = File.separator;
        // Example: with an external root of /storage/emulated/0, the result is
        // /storage/emulated/0/233RecordSDK/, ending in a separator so a file name can be appended
        // directly.
        return builder.append(separator).append("233RecordSDK").append(separator).toString();
    }
}
