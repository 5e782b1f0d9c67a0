// Stand-in for MMKV (com.tencent.mmkv), the key-value store behind the app's KV classes; its
// native library does not run here. Each id keeps its values in memory and in one file under
// <files dir>/mmkv, written again after every change.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String mmapId;
    private final File file;
    private final HashMap<String, Object> values;

    private MMKV(String mmapId, File file) {
        this.mmapId = mmapId;
        this.file = file;
        this.values = read(file);
    }

    public static String initialize(Context context) {
        synchronized (instances) {
            if (rootDir == null) {
                File dir = new File(context.getFilesDir(), "mmkv");
                dir.mkdirs();
                rootDir = dir.getAbsolutePath();
            }
            return rootDir;
        }
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapId) {
        return mmkvWithID(mmapId, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapId, int mode) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapId);
            if (kv == null) {
                kv = new MMKV(mmapId, new File(rootDir, mmapId));
                instances.put(mmapId, kv);
            }
            return kv;
        }
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Object> read(File file) {
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (HashMap<String, Object>) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                // an unreadable file starts empty, as a damaged store would
            }
        }
        return new HashMap<>();
    }

    private synchronized Object value(String key) {
        return values.get(key);
    }

    private synchronized MMKV store(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
        } catch (IOException e) {
            throw new IllegalStateException("MMKV cannot write " + file, e);
        }
        return this;
    }

    private <T> T typed(String key, Class<T> type, T defaultValue) {
        Object value = value(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public String mmapID() {
        return mmapId;
    }

    /** No value is encrypted here. */
    public String cryptKey() {
        return null;
    }

    /** The values live in a plain file, not in ashmem: there is no descriptor to share. */
    public int ashmemFD() {
        return -1;
    }

    public int ashmemMetaFD() {
        return -1;
    }

    public String getString(String key, String defaultValue) {
        return typed(key, String.class, defaultValue);
    }

    public String decodeString(String key) {
        return getString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public MMKV putString(String key, String value) {
        return store(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return typed(key, Integer.class, defaultValue);
    }

    public MMKV putInt(String key, int value) {
        return store(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return typed(key, Long.class, defaultValue);
    }

    public MMKV putLong(String key, long value) {
        return store(key, value);
    }

    public float getFloat(String key, float defaultValue) {
        return typed(key, Float.class, defaultValue);
    }

    public MMKV putFloat(String key, float value) {
        return store(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return typed(key, Boolean.class, defaultValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        return store(key, value);
    }

    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> value = typed(key, HashSet.class, null);
        return value == null ? defaultValue : new HashSet<>(value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Set<String> decodeStringSet(String key, Set<String> defaultValue, Class<? extends Set> cls) {
        Set<String> value = typed(key, HashSet.class, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            Set<String> result = cls.getDeclaredConstructor().newInstance();
            result.addAll(value);
            return result;
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        }
    }

    public MMKV putStringSet(String key, Set<String> value) {
        return store(key, value == null ? null : new HashSet<>(value));
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        byte[] value = typed(key, byte[].class, null);
        return value == null ? defaultValue : value.clone();
    }

    public boolean encode(String key, int value) {
        store(key, value);
        return true;
    }

    public boolean encode(String key, String value) {
        store(key, value);
        return true;
    }

    public boolean encode(String key, Set<String> value) {
        store(key, value == null ? null : new HashSet<>(value));
        return true;
    }

    public boolean encode(String key, byte[] value) {
        store(key, value == null ? null : value.clone());
        return true;
    }

    public boolean containsKey(String key) {
        return value(key) != null;
    }

    public synchronized String[] allKeys() {
        return values.isEmpty() ? null : values.keySet().toArray(new String[0]);
    }

    public void removeValueForKey(String key) {
        store(key, null);
    }

    public MMKV remove(String key) {
        return store(key, null);
    }
}
