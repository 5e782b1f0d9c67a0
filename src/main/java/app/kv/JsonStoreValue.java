/*
 * Stores objects of one class as JSON text in MMKV, using the shared Gson from GsonHolder. get
 * parses the stored string into valueClass, and put serializes the value before writing it. In
 * both directions a Gson exception is caught and turned into null instead of being thrown. The
 * default passed to the constructor is not used by either method, so a missing key also reads as
 * null.
 */
package app.kv;

import app.util2.GsonHolder;
import com.tencent.mmkv.MMKV;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class JsonStoreValue<T> extends MmkvValue<T> {
    public final Class<T> valueClass;

    public JsonStoreValue(Class<T> cls, MMKV mmkv, T t) {
        super(mmkv, t);
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.valueClass = cls;
    }

    @Override // app.kv.MmkvValue
    public T get(String key) {
        Object result;
        Intrinsics.checkNotNullParameter(key, "key");
        String string = this.mmkv.getString(key, null);
        // No stored string means the key was never written or was written as null.
        if (string == null) {
            return null;
        }
        try {
            GsonHolder gsonHolder = GsonHolder.INSTANCE;
            result = GsonHolder.GSON.fromJson(string, this.valueClass);
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        // A parse failure is wrapped as a Result failure and then mapped to null, so malformed
        // stored text reads the same as an absent key.
        if (result instanceof Result.Failure) {
            result = null;
        }
        return (T) result;
    }

    @Override // app.kv.MmkvValue
    public void put(String key, T value) {
        Object result;
        Intrinsics.checkNotNullParameter(key, "key");
        String str = null;
        if (value != null) {
            try {
                GsonHolder gsonHolder = GsonHolder.INSTANCE;
                result = GsonHolder.GSON.toJson(value);
            } catch (Throwable throwable) {
                result = ResultKt.createFailure(throwable);
            }
            if (result instanceof Result.Failure) {
                result = null;
            }
            str = (String) result;
        }
        // A null value, or one that Gson fails to serialize, writes a null string under the key.
        this.mmkv.putString(key, str);
    }
}
