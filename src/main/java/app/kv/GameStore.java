package app.kv;

import com.tencent.mmkv.MMKV;

/**
 * Game and recommendation switches the user sets (settings' personalised-recommendation switch
 * among them).
 */
public final class GameStore {
    public final MMKV mmkv;

    public GameStore(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    /**
     * True once the user has turned personalised recommendation off in the settings: lists then
     * come from the plain (old) recommendation. On until the switch is first written.
     */
    public final boolean isOldRecommend() {
        return !this.mmkv.getBoolean("key_setting_recommend_toggle", true);
    }

    /** Whether the feed's items are personalised (spec): the opposite of the old recommendation. */
    public final boolean isSpecEnabled() {
        return !isOldRecommend();
    }
}
