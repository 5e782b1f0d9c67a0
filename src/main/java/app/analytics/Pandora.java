/*
 * Static analytics hub. Events are built on pooled HashMaps and routed to Pandora.sender once
 * PandoraInitCoroutine has set it; until then they are queued in pendingEvents, which
 * EventFlushWorker later drains. It also serves AB experiment values and group-vid sets from the
 * PelriMexCache in abManager, falling back to the caller's default or an empty set before init.
 * Common params are gathered in Params, which drops empty values. All state lives in static fields
 * shared across threads; sender, reporter and debug are volatile.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meta.analytics.internal.entity.PelriMexEntity;

import analytics.AnalyticsCore;

import app.pelrimex.PelriMexCache;
import app.pelrimex.IntoFeatureGroupCoroutineKt;

import app.event.EventBuilder;
import app.event.EventData;
import app.event.EventDataPool;
import app.event.EventDescriptor;

import event.task.EventTaskFactory;
import event.task.QueueEventTask;

import kotlin.LazyKt;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

import java.util.Collections;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Unit;

import kotlin.collections.EmptySet;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class Pandora {

    /**
     * Told whether init succeeded; DatabaseInitCallback implements it.
     */
    public interface InitCallback {
        void onInitFinished(boolean initSuccess);
    }

    /**
     * Settings given at init; appKey is also sent as a request header by UserAgentInterceptor.
     */
    public static final class PandoraConfig {
        public final String appKey;
        public final String channel;
        public final boolean enableLog;
        public final boolean enableUpload;
        public Function1<? super String, Unit> errorHandler;

        public PandoraConfig(final String appKey, final String channel, final boolean enableLog,
            final boolean enableUpload) {
            this.appKey = appKey;
            this.channel = channel;
            this.enableLog = enableLog;
            this.enableUpload = enableUpload;
        }
    }

    public static final class Params {

        /**
         * Shared by everyone holding this Params; ConcurrentHashMap is thread-safe and rejects
         * null keys and values.
         */
        public final ConcurrentHashMap<String, Object> map;

        public Params(ConcurrentHashMap<String, Object> map) {
            this.map = map;
        }

        public Params() {
            // Flag 1 makes the two-argument constructor create a new empty map.
            this((ConcurrentHashMap)null, 1);
        }

        /**
         * 将key-value参数装入到map，空的字符串、集合、Map和数组不会被装入
         */
        public final void put(String key, Object value) {
            //检查指定对象不为空
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");

            // Booleans are stored as text, so put(k, true) stores "true".
            if (value instanceof Boolean) {
                map.put(key, value.toString());
                return;
            }
            // Each clause reduces to "of this type and empty": put(k, "") or put(k, new String[0])
            // leaves the map unchanged and only logs in debug mode. A blank string such as " " has
            // length 1 and is stored. A primitive array such as an empty int[] is not an Object[],
            // so it is stored too.
            if (!(!(value instanceof String) || !(
                ((CharSequence) value).length() == 0)) || !(!(value instanceof Collection) || !(((Collection<?>) value).isEmpty()))
                || !(!(value instanceof Map) || !(((Map) value).isEmpty()))
                || !(!(value instanceof Object[]) || !(((Object[]) value).length == 0))) {
                Pandora pandora = Pandora.instance;
                if (Pandora.debug) {
                    kotlin.jvm.functions.Function0 message = new EmptyValueMessage(key);
                    Log.e("Pandora-log", message.invoke().toString());
                }
                return;
            }
            map.put(key, value);
        }


        /**
         * With bit 0 clear, the given map is kept as is and must be non-null, or the check below
         * throws.
         */
        public Params(ConcurrentHashMap concurrentHashMap, int flags) {
            // 第 1 位置位时使用新建的空 map
            if ((flags & 1) != 0) {
                concurrentHashMap = new ConcurrentHashMap();
            }
            Intrinsics.checkNotNullParameter(concurrentHashMap, "params");
            this.map = concurrentHashMap;
        }
    }

    public static final Pandora instance;

    /**
     * Pool of HashMaps that buildEvent reuses as event param maps.
     */
    public static final EventDataPool eventPool;
    /**
     * Holds events dispatched before sender exists; no capacity is set, so it keeps growing until
     * EventFlushWorker drains it.
     */
    public static final LinkedBlockingQueue<EventData> pendingEvents;

    static {
        instance = new Pandora();
        eventPool = new EventDataPool(null, 1);
        pendingEvents = new LinkedBlockingQueue();
    }

    /**
     * Declared after the static block, and static initialization runs in text order, so this reads
     * the already-built instance; placed above the block, INSTANCE would stay null.
     */
    public static final Pandora INSTANCE = instance;

    /**
     * Set true by DatabaseInitCallback once init finishes, whatever the outcome.
     */
    public static boolean initialized;
    public static volatile AnalyticsCore reporter;
    public static PelriMexCache abManager;
    /**
     * Null until PandoraInitCoroutine assigns it; dispatch and EventFlushWorker read it from other
     * threads, hence volatile.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile EventTaskFactory sender;
    /**
     * Turns on the error logs written by Params.put and getAbValue.
     */
    public static volatile boolean debug;

    /**
     * The synchronized wrappers make single add and remove calls thread-safe; iterating a list
     * still needs a lock on that list.
     */
    public static final List<Function1<EventData, Unit>> eventListeners = Collections.synchronizedList(
            new LinkedList<>());
    public static final List<Function1<Params, Unit>> paramListeners = Collections.synchronizedList(
            new LinkedList<>());
    public static final List<Function1<Params, Unit>> paramCallbacks = Collections.synchronizedList(
            new LinkedList<>());

    /**
     * Each lazy calls its factory once, on the first getValue, and then keeps returning that same
     * Params.
     */
    public static final kotlin.Lazy lazyParams = LazyKt.lazy(CommonParamsFactory.instance);
    public static final kotlin.Lazy lazyCommonParams = LazyKt.lazy(DefaultParamsFactory.instance);


    /**
     * 上报异常
     */
    public final EventBuilder.ParamBuilder reportCrash(int type) {
        Intrinsics.checkNotNullParameter(type, "type");
        EventBuilder builder = buildEvent(new EventDescriptor("crash", "crash event"));
        // 0 不是有效的异常类型
        if (type == 0) {
            throw null;
        }
        // The stored crashType is one less than the code, while errorType keeps the name: type 3
        // gives crashType 2 and errorType HOST_NATIVE, and type 2 gives crashType 1 and errorType
        // "2".
        builder.putParam("crashType", type - 1);
        builder.putParam("errorType", crashTypeName(type));
        return new EventBuilder.ParamBuilder(builder);
    }

    /**
     * Name of a crash type code (see ErrorReport.codeFor); other codes are named by their number.
     */
    public static String crashTypeName(int type) {
        switch (type) {
            case 1: return "HOST_JAVA";
            case 3: return "HOST_NATIVE";
            case 8: return "VA_JAVA";
            case 9: return "OTHER";
            case 11: return "VA_NATIVE";
            case 12: return "METAVERSE_NATIVE";
            case 13: return "METAVERSE_JAVA";
            default: return String.valueOf(type);
        }
    }

    /**
     * 创建事件
     */
    public final EventBuilder newEvent(@NonNull EventDescriptor eventDescriptor) {
        Intrinsics.checkNotNullParameter(eventDescriptor, "event");
        return buildEvent(eventDescriptor);
    }

    public static Pandora get() {
        return INSTANCE;
    }

    /**
     * event, kind, createEvent and the static track are aliases that all go through newEvent.
     */
    public final EventBuilder event(EventDescriptor eventDescriptor) {
        return newEvent(eventDescriptor);
    }

    public final EventBuilder kind(EventDescriptor eventDescriptor) {
        return newEvent(eventDescriptor);
    }

    public final EventBuilder createEvent(EventDescriptor eventDescriptor) {
        return newEvent(eventDescriptor);
    }

    public static EventBuilder track(EventDescriptor eventDescriptor) {
        return INSTANCE.newEvent(eventDescriptor);
    }

    /**
     * 构建事件
     */
    public final EventBuilder buildEvent(EventDescriptor descriptor) {
        EventDataPool pool = eventPool;
        Objects.requireNonNull(pool);
        // A pooled map may still hold a previous event's params, so it is cleared before reuse.
        HashMap<String, Object> hashMap = pool.pool.acquire();
        if (hashMap != null) {
            hashMap.clear();
        } else {
            hashMap = new HashMap<>();
        }
        EventData data = new EventData(descriptor, hashMap, 0, null, 0L, 0L, false, false, 252);
        // Routing is fixed at build time: the returned builder is tied to the sender present now,
        // or to the queue if sender is not set yet.
        return dispatch(data);
    }

    public final EventBuilder dispatch(EventData eventData) {
        Intrinsics.checkNotNullParameter(eventData, "eventData");
        EventTaskFactory eventTaskFactory = sender;
        if (eventTaskFactory != null) {
            return eventTaskFactory.create(eventData);
        } else {
            // Given pendingEvents, the queue that EventFlushWorker drains once
            // PandoraInitCoroutine has set sender.
            return new QueueEventTask(eventData, pendingEvents);
        }
    }

    /**
     *  AB获取
     */
    public final <T> T getAbValue(@NonNull String name, T defaultValue) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (abManager == null && debug) {
            if (debug) {
                Log.e("Pandora-log", "未调用init方法初始化");
            }
        }
        // Without abManager the default comes back untouched; the same holds for an empty name or
        // a name absent from pelriMexMap.
        PelriMexCache pelriMexCache = abManager;
        Object result = defaultValue;
        if (pelriMexCache != null) {
            if (!name.isEmpty() && pelriMexCache.pelriMexMap.containsKey(name)) {
                // The first read of a name with a vid copies its entry into cachedPelriMexMap.
                // Later reads use the cached entry, so the group join below runs once per name.
                if (pelriMexCache.cachedPelriMexMap.containsKey(name)) {
                    PelriMexEntity entity = pelriMexCache.cachedPelriMexMap.get(name);
                    result = pelriMexCache.parseValue(entity != null ? entity.getVal() : null, defaultValue);
                } else {
                    PelriMexEntity entity = pelriMexCache.pelriMexMap.get(name);
                    if (entity != null) {
                        String vid = entity.getVid();
                        if (vid != null) {
                            pelriMexCache.cachedPelriMexMap.put(name, entity);
                            // Only on the read that first caches the entry, and only for a
                            // new-member-day entry, is the vid passed to filterJoinedVids with the
                            // four vid sets, after which launchIntoFeatureGroup starts the
                            // feature-group join.
                            if (entity.is_new_member_day()) {
                                pelriMexCache.filterJoinedVids(pelriMexCache.allGroupVids,
                                        pelriMexCache.featureGroupVids,
                                        pelriMexCache.allTodayVids,
                                        pelriMexCache.featureTodayVids, vid);
                                IntoFeatureGroupCoroutineKt.launchIntoFeatureGroup(pelriMexCache, vid);
                            }
                        }
                    }
                    // An entry without a vid is never cached, so it is read again from pelriMexMap
                    // on every call.
                    result = pelriMexCache.parseValue(entity != null ? entity.getVal() : null, defaultValue);
                }
            }
            // A null from parseValue falls back to defaultValue; the cast is unchecked, so T must
            // match what parseValue yields for this entry.
            if (result != null) {
                return (T) result;
            }
        }
        return defaultValue;
    }


    /**
     * 获取所有实验组
     */
    public final Set<String> getAllGroupVids() {
        PelriMexCache abCoreManager = abManager;
        // Each of the four group getters reads a stored set from prefs. They return EmptySet.INSTANCE before
        // init or when the key is absent.
        Set stringSet = abCoreManager != null ? abCoreManager.configRepository.mmkv.getStringSet("key_all_group_ab", null) : null;
        // EmptySet is read-only, so callers cannot add to the set returned before init or when the
        // key is absent.
        return stringSet != null ? stringSet : EmptySet.INSTANCE;
    }

    /**
     * 获取当天所有实验组
     */
    public final Set<String> getAllTodayGroupVids() {
        PelriMexCache abCoreManager = abManager;
        Set stringSet = abCoreManager != null ? abCoreManager.configRepository.mmkv.getStringSet("key_all_today_group_ab", null) : null;
        return stringSet != null ? stringSet : EmptySet.INSTANCE;
    }

    /**
     * 获取新功能实验组
     */
    public final Set<String> getFeatureJoinVids() {
        PelriMexCache abCoreManager = abManager;
        Set stringSet = abCoreManager != null ? abCoreManager.configRepository.mmkv.getStringSet("key_feature_join_ab", null) : null;
        return stringSet != null ? stringSet : EmptySet.INSTANCE;
    }

    /**
     * 获取当天新功能实验组
     */
    public final Set<String> getTodayFeatureJoinVids() {
        PelriMexCache abCoreManager = abManager;
        Set stringSet = abCoreManager != null ? abCoreManager.configRepository.mmkv.getStringSet("key_today_feature_join_ab", null) : null;
        return stringSet != null ? stringSet : EmptySet.INSTANCE;
    }

}
