/*
 * Keeps search game lists by string key in a bounded LRU cache.
 */
package ui.click;

import android.util.LruCache;

import com.meta.box.data.model.search.SearchGameInfo;

import java.util.List;

public class SearchGameCache {
    /**
     * sizeOf counts each list as 1, so adding a 51st key evicts the least recently used entry.
     */
    public LruCache<String, List<SearchGameInfo>> searchCache = new LruCache<String, List<SearchGameInfo>>(50) {
        @Override
        public int sizeOf(String key, List<SearchGameInfo> value) {
            return 1;
        }
    };
}
