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

    /** The refund orders the page last handed over, as their raw JSON array text ("" when none). */
    public String getPrimcess() {
        return mmkv.getString("key_web_refund_order_list", "");
    }

    public void setPrimcess(String orderListJson) {
        mmkv.putString("key_web_refund_order_list", orderListJson);
    }
}
