package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one MMKV instance; a null argument fails the constructor's null check.
 */
public final class WebMmkvHolder {
    public final MMKV mmkv;

    public WebMmkvHolder(MMKV mmkv) {
        Intrinsics.checkNotNullParameter(mmkv, "webMmkv");
        this.mmkv = mmkv;
    }
}
