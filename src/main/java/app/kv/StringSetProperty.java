/*
 * Adapts MMKV string-set storage to MmkvValue through unchecked casts. get falls back to the
 * constructor's default, which may be null.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

import java.util.Set;

public final class StringSetProperty extends MmkvValue {

  public StringSetProperty(MMKV mmkv, Set<String> defaultValue) {
    super(mmkv, defaultValue);
  }

  @Override
  public Object get(String key) {
    return mmkv.getStringSet(key, (Set<String>) defaultValue);
  }

  @Override
  public void put(String key, Object value) {
    mmkv.putStringSet(key, (Set<String>) value);
  }
}
