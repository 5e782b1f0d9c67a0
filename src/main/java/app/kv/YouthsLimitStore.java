/*
 * Reads youth-limit flags from one MMKV instance through key strings fixed in the constructor.
 * Every read shown defaults to false when its key is absent.
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class YouthsLimitStore {
    public final String experimentKey;
    public final String limitOpenedKey;
    public final MMKV mmkv;
    public final String passwordKey;
    public final String tipFlagKeyPrefix;

    public YouthsLimitStore(MMKV mmkv) {
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;
        this.passwordKey = "key_youths_limit_password";
        this.limitOpenedKey = "key_youths_limit_limit_opened";
        this.tipFlagKeyPrefix = "key_youths_limit_tip_flag_";
        this.experimentKey = "key_youts_limit_experiment";
    }

    public final boolean isTipShown(String suffix) {
        // Each suffix has its own flag; for example, suffix "home" reads
        // key_youths_limit_tip_flag_home.
        return this.mmkv.getBoolean(this.tipFlagKeyPrefix + suffix, false);
    }

    /**
     * The controller's youth-limit hit, once stored; false until written.
     */
    public final boolean isYouthsLimit() {
        return this.mmkv.getBoolean(this.experimentKey, false);
    }

    public final boolean isLimitOpened() {
        return this.mmkv.getBoolean(this.limitOpenedKey, false);
    }
}
