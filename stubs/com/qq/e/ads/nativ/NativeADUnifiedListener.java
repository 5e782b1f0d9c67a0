// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which is not served here: the native ad load result.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError error);
}
