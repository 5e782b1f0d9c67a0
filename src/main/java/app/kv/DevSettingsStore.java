/*
 * Persists developer-mode settings in one MMKV instance, either through KeyDelegate fields built
 * by createDelegate or through direct MMKV calls with fixed key strings. Every delegate access
 * passes this store and its PROPERTIES entry, so the array order and the delegate fields must stay
 * paired. Developer mode counts as active only while its flag is true and its stored deadline has
 * not passed, and turning it on moves the deadline thirty minutes ahead. The environment type is
 * rebuilt from a stored enum name.
 */
package app.kv;

import com.meta.box.data.model.DevEnvType;
import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import java.util.Set;

/**
 * 开发者设置相关的键值存储操作
 */
public final class DevSettingsStore implements KeyedStore {
    /**
     * Descriptors handed to the delegates at each access: index 1 goes with devOpenStatus, 2 with
     * devOpenStatusDeadLine and 3 with needPassWordDelegate. Their names differ from the field
     * names.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public final MMKV mmkv;

    public final KeyDelegate isFirstOpen;

    public final KeyDelegate devOpenStatus;

    public final KeyDelegate devOpenStatusDeadLine;

    public final KeyDelegate needPassWordDelegate;

    static {
        KProperty[] properties = new KProperty[4];
        properties[0] = new MutablePropertyReference1Impl(DevSettingsStore.class, "isFirstOpen", "isFirstOpen()Z", 0);
        properties[1] = new MutablePropertyReference1Impl(DevSettingsStore.class, "isDevOpenStatus", "isDevOpenStatus()Z", 0);
        properties[2] = new MutablePropertyReference1Impl(DevSettingsStore.class, "devOpenStatusDeadLine", "getDevOpenStatusDeadLine()J", 0);
        properties[3] = new MutablePropertyReference1Impl(DevSettingsStore.class, "isNeedPassWordOpenDeveloper", "isNeedPassWordOpenDeveloper()Z", 0);
        PROPERTIES = properties;
    }

    /** Marks whether the developer environment changed (cleared once an environment file is applied). */
    public final void setEnvChanged(boolean changed) {
        this.mmkv.putBoolean("KEY_DEV_ENV_CHANGED", changed);
    }

    public DevSettingsStore(MMKV mmkv) {
        this.mmkv = mmkv;
        // These lines must run after mmkv is assigned, because createDelegate reads it through
        // getMmkv. A null key leaves the choice of stored key to KeyDelegate.
        this.isFirstOpen = createDelegate(Boolean.class, true, null);
        this.devOpenStatus = createDelegate(Boolean.class, false, "DEV_OPEN_STATUS");
        // A default deadline of 0 is always in the past, so developer mode stays inactive until
        // setDevOpenStatus(true) writes a real deadline.
        this.devOpenStatusDeadLine = createDelegate(Long.class, 0L, "DEV_OPEN_STATUS_TIME");
        this.needPassWordDelegate = createDelegate(Boolean.class, true, null);
    }

    // Picks the MMKV value type matching the property class; anything else is stored as JSON
    private <T> KeyDelegate createDelegate(Class<T> clazz, T defaultValue, String key) {
        MMKV mmkv = getMmkv();
        MmkvValue value;
        // Classes are compared by equality, so boolean.class or a Set implementation such as
        // LinkedHashSet.class does not match and falls through to JSON.
        if (Intrinsics.areEqual(clazz, Integer.class)) {
            // A default of the wrong type is replaced by 0, 0L, false or null. For example,
            // Integer.class with a String default gives 0.
            value = new IntStoreValue(mmkv, defaultValue instanceof Integer ? (Integer) defaultValue : 0);
        } else if (Intrinsics.areEqual(clazz, Long.class)) {
            value = new LongStoreValue(mmkv, defaultValue instanceof Long ? (Long) defaultValue : 0L);
        } else if (Intrinsics.areEqual(clazz, Boolean.class)) {
            value = new BooleanPreference(mmkv, defaultValue instanceof Boolean ? (Boolean) defaultValue : false);
        } else if (Intrinsics.areEqual(clazz, Float.class)) {
            value = new FloatProperty(mmkv, defaultValue instanceof Float ? (Float) defaultValue : 0f);
        } else if (Intrinsics.areEqual(clazz, String.class)) {
            value = new StringProperty(mmkv, defaultValue instanceof String ? (String) defaultValue : null);
        } else if (Intrinsics.areEqual(clazz, Set.class)) {
            value = new StringSetProperty(mmkv, defaultValue instanceof Set ? (Set<String>) defaultValue : null);
        } else if (Intrinsics.areEqual(clazz, byte[].class)) {
            value = new ByteArrayPreference(mmkv, defaultValue instanceof byte[] ? (byte[]) defaultValue : null);
        } else {
            value = new JsonStoreValue<>(clazz, mmkv, defaultValue);
        }
        return new KeyDelegate<>(key, value);
    }

    @Override
    public MMKV getMmkv() {
        return mmkv;
    }

    /**
     * 获取当前开发环境类型
     */
   public final DevEnvType getDevEnvType() {
        // A missing key yields null, which matches no name below and so returns Online, as does
        // any unrecognised string. The name comparison is case-sensitive.
        String curDevEnv = getMmkv().getString("KEY_CUR_DEV_ENV_TYPE", null);
        if (Intrinsics.areEqual(curDevEnv, DevEnvType.Dev.name())) {
            return DevEnvType.Dev;
        }
        if (Intrinsics.areEqual(curDevEnv, DevEnvType.Test.name())) {
            return DevEnvType.Test;
        }
        if (Intrinsics.areEqual(curDevEnv, DevEnvType.Pre.name())) {
            return DevEnvType.Pre;
        }
        return DevEnvType.Online;
    }

    /**
     * 是否处于有效的开发者模式中
     */
   public final boolean isDevOpenActive() {
        // Both conditions are needed. Setting the flag false leaves the old deadline in place, and
        // a true flag stops counting once its deadline passes. The comparison is inclusive, so a
        // deadline equal to now still counts as active.
        return (Boolean) devOpenStatus.getValue(this, PROPERTIES[1])
            && ((Number) devOpenStatusDeadLine.getValue(this, PROPERTIES[2])).longValue() >= System.currentTimeMillis();
    }

    /**
     * 设置开发者模式开启状态
     *
     * @param isOpen 是否开启
     */
    public final void setDevOpenStatus(boolean isOpen) {
        devOpenStatus.setValue(this, PROPERTIES[1], Boolean.valueOf(isOpen));
        if (isOpen) {
            // 30 * 60 * 1000L = 1,800,000 ms, which is thirty minutes from now. Closing developer
            // mode writes only the flag and leaves this value untouched.
            long deadline = System.currentTimeMillis() + 30 * 60 * 1000L;
            devOpenStatusDeadLine.setValue(this, PROPERTIES[2], Long.valueOf(deadline));
        }
    }

    /** Whether the developer screen asks for its password before it opens. */
    public final boolean getNeedPassWordOpenDeveloper() {
        return (Boolean) needPassWordDelegate.getValue(this, PROPERTIES[3]);
    }

    public final void setNeedPassWordOpenDeveloper(boolean need) {
        needPassWordDelegate.setValue(this, PROPERTIES[3], Boolean.valueOf(need));
    }

    public final void setShoeEventToggle(boolean isOpen) {
        mmkv.putBoolean("key_open_shoe_event_toggle", isOpen);
    }

    @Override
    public String key(String prefix) {
        return KeyedStore.DefaultImpls.key(this, prefix);
    }

    @Override
    public String getStoreName() {
        return "meta";
    }
}
