/*
 * Adapts MMKV float storage to MmkvValue. get requires a non-null default as its fallback, and put
 * accepts any Number and converts it to float.
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class FloatProperty extends MmkvValue {

  public FloatProperty(MMKV mmkv, float defaultValue) {
    super(mmkv, defaultValue);
  }

  @Override
  public Object get(String key) {
    Intrinsics.checkNotNull(defaultValue);
    return mmkv.getFloat(key, ((Number) defaultValue).floatValue());
  }

  @Override
  public void put(String key, Object value) {
    mmkv.putFloat(key, ((Number) value).floatValue());
  }
}
