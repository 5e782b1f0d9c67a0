/*
 * Loads the search history string set once, at construction. This class never writes changes to
 * the field back to MMKV.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SearchHistoryStore {
    public Set<String> searchHistory;
    public final MMKV mmkv;

    public SearchHistoryStore(MMKV mmKV) {
        this.mmkv = mmKV;
        String key = "key_search_history";
        Set<String> defaultValue = new LinkedHashSet<>();
        // When the key is absent, the empty LinkedHashSet default is returned.
        this.searchHistory = mmKV.decodeStringSet(key, defaultValue, defaultValue.getClass());
    }
}
