package app.kv;

import com.tencent.mmkv.MMKV;

/**
 * The lock-area ("dalraria") values kept across launches: the lock table, the lock events, the
 * last location and whether today's first launch has passed. Its keys all start with "dalraria_".
 */
public final class LaunchStore {
    public final MMKV mmkv;

    public LaunchStore(MMKV mmkv) {
        this.mmkv = mmkv;
    }
}
