/*
 * Adapts MMKV string storage to MmkvValue. get falls back to the constructor's default, which may
 * be null.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

public final class StringProperty extends MmkvValue {

  public StringProperty(MMKV mmkv, String defaultValue) {
    super(mmkv, defaultValue);
  }

  @Override
  public Object get(String key) {
    return mmkv.getString(key, (String) defaultValue);
  }

  @Override
  public void put(String key, Object value) {
    mmkv.putString(key, (String) value);
  }
}
