/*
 * Decides which lock configuration keys are due for a server request when a lock event happens,
 * and seeds default lock rows for keys that have never been requested. getKeysNeedRequest joins
 * the stored events with their per-key info, applies a cooldown check and reports the outcome as
 * an analytics event. initDefaultData fills the info and event tables from DalraRiaConfigKeys,
 * reusing two shared pending lists. Loading this class needs a started Koin container, because the
 * static initializer otherwise throws IllegalStateException.
 */
package dalraria;

import app.analytics.Pandora;

import com.meta.box.data.local.AppDatabase;
import com.meta.box.data.model.lockarea.LockEvent;
import com.meta.box.data.model.lockarea.LockEventEntity;
import com.meta.box.data.model.lockarea.LockInfoEntity;
import com.meta.box.function.dalraria.db.LockEventDBImpl;
import com.meta.box.function.dalraria.db.LockInfoDBImpl;

import org.koin.core.Koin;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.kv.DataStores;

import app.dalraria.DalraRiaConfigKeys;

import app.analytics2.EventNames;

import app.util2.PackageUtils;

public final class DalraRiaManager {
    public static final DalraRiaManager INSTANCE;
    /**
     * Scratch list that each initDefaultData call refills before its bulk insert.
     */
    public static final List<LockEventEntity> pendingLockEvents;
    public static final List<LockInfoEntity> pendingLockInfos;
    public static final Lazy settingsLazy;

    static {
        Lazy createLazy;
        DalraRiaManager dalraRiaManager = new DalraRiaManager();
        INSTANCE = dalraRiaManager;
        Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        AppDatabase database = (AppDatabase) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        createLazy = PackageUtils.createLazy(LocalSettingsProvider.INSTANCE);
        settingsLazy = createLazy;
        pendingLockInfos = new ArrayList<>();
        pendingLockEvents = new ArrayList<>();
    }

    public final List<String> getKeysNeedRequest(LockEvent lockEvent) {
        boolean z = false;
        // Defaults to true when the flag is absent, which makes every matching key with stored
        // info due.
        boolean isTodayFirstLaunch = ((DataStores) settingsLazy.getValue()).getLaunchStore().mmkv.getBoolean("dalraria_is_today_first_launch", true);
        String value = lockEvent.getValue();
        Iterable eventList = LockEventDBImpl.getEventList();
        ArrayList matchingEvents = new ArrayList();
        if (eventList != null) {
            for (Object obj : eventList) {
                if (Intrinsics.areEqual(((LockEventEntity) obj).getEvent(), value)) {
                    matchingEvents.add(obj);
                }
            }
        }
        StringBuilder append = new StringBuilder("getLockEventByEvent event:").append(value).append(" ").append(matchingEvents);
        timber.log.Timber.Forest.d("DALRARIA-LockEventDBImpl " + append, new Object[0]);
        // When no stored event matches, the method returns early with an empty result, so no
        // analytics event is sent.
        if (matchingEvents.isEmpty()) {
            return (List) EmptyList.INSTANCE;
        }
        ArrayList dueKeys = new ArrayList();
        Iterator it = matchingEvents.iterator();
        while (it.hasNext()) {
            LockEventEntity eventEntity = (LockEventEntity) it.next();
            LockInfoEntity info = LockInfoDBImpl.getInfoByKey(eventEntity.getKey());
            // An event without stored info for its key is skipped, even on a first launch.
            if (info != null) {
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                // A key is due when it is the first launch today, when it was never requested, or
                // when the cooldown cd has passed. For example, a last request at 1000 ms with cd
                // 500 is not due at 1400 but is due from 1500.
                if (isTodayFirstLaunch || info.getLastRequestTimestamp() <= 0 || timeInMillis >= info.getLastRequestTimestamp() + eventEntity.getCd()) {
                    // A key is added once per matching event, so two events that share a key add
                    // it twice.
                    dueKeys.add(eventEntity.getKey());
                }
            }
        }
        StringBuilder append2 = new StringBuilder("getNeedRequestKey isTodayFirstLaunch:").append(isTodayFirstLaunch).append(" keyList:").append(dueKeys);
        timber.log.Timber.Forest.d("DALRARIA-LockDBUtil " + append2, new Object[0]);
        EventDescriptor eventDescriptor = EventNames.eventLockCheckRequest;
        Pair pair2 = new Pair("event", lockEvent.getValue());
        // result is true when at least one key is due.
        Pair[] pair2Arr = {pair2, new Pair("key", dueKeys.toString()), new Pair("result", Boolean.valueOf(!dueKeys.isEmpty()))};
        EventBuilder newEvent = Pandora.instance.newEvent(eventDescriptor);
        if (!(pair2Arr.length == 0)) {
            z = true;
        }
        if (z) {
            for (Pair pair22 : pair2Arr) {
                newEvent.putParam((String) pair22.getFirst(), pair22.getSecond());
            }
        }
        newEvent.send();
        return dueKeys;
    }

    public final void initDefaultData() {
        List<String> lockConfigKeys = DalraRiaConfigKeys.lockConfigKeys;
        StringBuilder append = new StringBuilder("initDefaultData keys:").append(lockConfigKeys);
        timber.log.Timber.Forest.d("DALRARIA-LockDBUtil " + append, new Object[0]);
        // A null or empty key list returns before the pending lists are cleared or the database is
        // touched.
        if (lockConfigKeys == null || lockConfigKeys.isEmpty()) {
            return;
        }
        pendingLockInfos.clear();
        pendingLockEvents.clear();
        for (String str : lockConfigKeys) {
            LockInfoEntity info = LockInfoDBImpl.getInfoByKey(str);
            // Only keys with no stored info, or with no positive last request timestamp, get
            // defaults, so keys already requested keep their rows.
            if (info == null || info.getLastRequestTimestamp() <= 0) {
                pendingLockInfos.add(new LockInfoEntity(str, LockInfoEntity.Companion.getLOCK_DEFAULT(), "", -1L));
                // Each seeded key gets an APP_START event row alongside its info row.
                pendingLockEvents.add(new LockEventEntity(str, LockEvent.APP_START.getValue(), -1L));
            }
        }
        // The pending lists are emptied before the loop and inserted whole, so each call inserts
        // only its own entries.
        LockInfoDBImpl.insertInfoList(pendingLockInfos);
        LockEventDBImpl.insertEventList(pendingLockEvents);
    }
}
