/*
 * In developer mode, replaces public static BuildConfig fields with values saved in the history
 * store, and saves values again when they are written. syncDeveloperConfig walks every public
 * field and handles each name that has a stored key. It reads the current value to choose a typed
 * getter, then passes the stored value to writeField. writeField sets the field by reflection and
 * persists it on success. findField and readField are the shared reflective helpers. The store
 * comes from the lazily resolved DataStores service, so Koin must be started before either entry
 * point runs.
 */
package app.cleanup;

import kotlin.ResultKt;
import app.kv.DataStores;
import app.kv.MmkvRef;
import app.util2.PackageUtils;

import com.meta.box.BuildConfig;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.Lazy;
import kotlin.Lazy;
import kotlin.Result;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * 开发者模式下，用本地保存的值覆盖 BuildConfig 中的同名字段
 */
public final class BuildConfigOverrides {
    /**
     * Left null; all members are static and are used without an instance.
     */
    public static final BuildConfigOverrides INSTANCE = null;
    /**
     * Resolved by the Koin getter on the first getService call; the default Kotlin lazy is
     * synchronized, so concurrent first calls share one lookup.
     */
    public static final Lazy service = kotlin.LazyKt.lazy(BuildConfigOverrides$Getter.INSTANCE);
    /**
     * Target of every reflective read and write; because the fields are static, the object
     * argument given to get and set is ignored.
     */
    public static Class<BuildConfig> buildConfigClass = BuildConfig.class;

    /**
     * Returns the public field of that name, inherited ones included, or null when the lookup
     * throws (for example NoSuchFieldException), by wrapping the throwable as a Result failure and
     * mapping that to null.
     */
    public static final Field findField(String fieldName) {
        Object field;
        try {
            field = buildConfigClass.getField(fieldName);
        } catch (Throwable e) {
            field = ResultKt.createFailure(e);
        }
        return (Field) (field instanceof Result.Failure ? null : field);
    }

    /**
     * Returns the field's current value, boxed for primitives, or null when no such field exists;
     * any reflective exception is rethrown unchanged through sneakyThrow.
     */
    public static final Object readField(String fieldName) {
        try {
            Field field = findField(fieldName);
            return field != null ? field.get(buildConfigClass) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final DataStores getService() {
        return (DataStores) service.getValue();
    }

    public static final void syncDeveloperConfig() {
        boolean isOpenDeveloper = getService().getDeveloperStore().isDevOpenActive();
        String message = "initConfig isOpenDeveloper:" + isOpenDeveloper;
        Object[] args = new Object[0];
        Timber.Forest.d(message, args);
        // With the developer switch off, only the log line above runs and no field is touched.
        if (!isOpenDeveloper) {
            return;
        }
        // getFields lists only public fields, so non-public ones are never overridden.
        Field[] fields = buildConfigClass.getFields();
        Intrinsics.checkNotNullExpressionValue(fields, "buildConfigClazz.fields");
        for (Field field : fields) {
            String fieldName = field.getName();
            MmkvRef historyStore = getService().getHistoryStore();
            Intrinsics.checkNotNullExpressionValue(fieldName, "fieldName");
            Objects.requireNonNull(historyStore);
            // Only names saved earlier are applied; fields with no stored key keep their built
            // value.
            if (historyStore.mmkv.containsKey(fieldName)) {
                Object oldFieldValue = readField(fieldName);
                Object newFieldValue = null;
                // The runtime type of the current value picks the getter, so the stored entry is
                // read as the field's own type, e.g. a field holding Integer 3 with 7 stored gives
                // getInt, yielding 7.
                if (oldFieldValue instanceof String) {
                    MmkvRef store = getService().getHistoryStore();
                    Objects.requireNonNull(store);
                    // Each getter's default ("" for String, -1 or -1.0 for numbers, false for
                    // Boolean) is what the store yields if it has no entry for the name.
                    newFieldValue = store.mmkv.getString(fieldName, "");
                } else if (oldFieldValue instanceof Integer) {
                    MmkvRef store = getService().getHistoryStore();
                    Objects.requireNonNull(store);
                    newFieldValue = store.mmkv.getInt(fieldName, -1);
                } else if (oldFieldValue instanceof Long) {
                    MmkvRef store = getService().getHistoryStore();
                    Objects.requireNonNull(store);
                    newFieldValue = store.mmkv.getLong(fieldName, -1L);
                } else if (oldFieldValue instanceof Boolean) {
                    MmkvRef store = getService().getHistoryStore();
                    Objects.requireNonNull(store);
                    newFieldValue = store.mmkv.getBoolean(fieldName, false);
                } else if (oldFieldValue instanceof Float) {
                    MmkvRef store = getService().getHistoryStore();
                    Objects.requireNonNull(store);
                    newFieldValue = store.mmkv.getFloat(fieldName, -1.0F);
                }
                // A null current value, or a type other than String, Integer, Long, Boolean or
                // Float, leaves newFieldValue null, so the field is skipped but still logged.
                if (newFieldValue != null) {
                    // writeField also persists the value, rewriting the key with what was just
                    // read.
                    writeField(fieldName, newFieldValue);
                }
                String fieldMessage = "fieldName:" + fieldName + " oldFieldValue: " + oldFieldValue + " , newFieldValue: " + newFieldValue;
                Object[] fieldArgs = new Object[0];
                Timber.Forest.d(fieldMessage, fieldArgs);
            }
        }
        // Logs selected BuildConfig values once all stored overrides have been processed.
        String configMessage = new StringBuilder("initConfig \nBaseUrl:").append(BuildConfig.BASE_URL)
                .append(",\nPandora:").append(BuildConfig.PANDORA_ENV_TYPE).append(", \nModAdDex:")
                .append(BuildConfig.MOD_AD_DEX_ENV_TYPE).append(", \nMGS:").append(BuildConfig.MGS_ENV_TYPE).toString();
        Object[] configArgs = new Object[0];
        Timber.Forest.d(configMessage, configArgs);
    }

    /**
     * Sets a public static BuildConfig field by reflection and, only if that succeeds, saves the
     * value under the field's name so the next syncDeveloperConfig applies it again; an unknown
     * name logs a warning and changes nothing.
     */
    public static final void writeField(String fieldName, Object fieldValue) {
        // Both arguments must be non-null; the Kotlin parameter check throws otherwise.
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        Intrinsics.checkNotNullParameter(fieldValue, "fieldValue");
        Field field = findField(fieldName);
        if (field != null) {
            Object outcome;
            try {
                // Any throwable from setAccessible or set, such as IllegalArgumentException for a
                // value of the wrong type, is captured as a Result failure rather than thrown, and
                // the value is then not persisted.
                field.setAccessible(true);
                field.set(buildConfigClass, fieldValue);
                outcome = Boolean.TRUE;
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            // 仅在反射写入成功后才持久化该值
            if ((Boolean) (outcome instanceof Result.Failure ? Boolean.FALSE : outcome)) {
                // The value's type selects the typed putter; a value of any other type, e.g. a
                // Double, may be set on the field but is not saved.
                if (fieldValue instanceof String) {
                    MmkvRef store = getService().getHistoryStore();
                    String stringValue = (String) fieldValue;
                    Objects.requireNonNull(store);
                    store.mmkv.putString(fieldName, stringValue);
                } else if (fieldValue instanceof Integer) {
                    MmkvRef store = getService().getHistoryStore();
                    int intValue = ((Number) fieldValue).intValue();
                    Objects.requireNonNull(store);
                    store.mmkv.putInt(fieldName, intValue);
                } else if (fieldValue instanceof Boolean) {
                    MmkvRef store = getService().getHistoryStore();
                    boolean booleanValue = (Boolean) fieldValue;
                    Objects.requireNonNull(store);
                    store.mmkv.putBoolean(fieldName, booleanValue);
                } else if (fieldValue instanceof Float) {
                    MmkvRef store = getService().getHistoryStore();
                    float floatValue = ((Number) fieldValue).floatValue();
                    Objects.requireNonNull(store);
                    store.mmkv.putFloat(fieldName, floatValue);
                } else if (fieldValue instanceof Long) {
                    MmkvRef store = getService().getHistoryStore();
                    long longValue = ((Number) fieldValue).longValue();
                    Objects.requireNonNull(store);
                    store.mmkv.putLong(fieldName, longValue);
                }
            }
        } else {
            String message = "fieldName: " + fieldName + " Not Find!";
            Object[] args = new Object[0];
            Timber.Forest.w(message, args);
        }
    }

    /**
     * Rethrows any throwable without wrapping: the unchecked cast to T lets a checked exception
     * leave a method that does not declare it, and the RuntimeException return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
