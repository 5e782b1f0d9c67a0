// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which is not served here: a native (in-feed) unit. A load fills with
// the asked number of placeholder ads (after GDTAdSdk.init), told on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;

import adstandin.Placeholder;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        final AdError error = GDTAdSdk.loadError(posId);
        final List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) {
            ads.add(new NativeUnifiedADData());
        }
        Placeholder.HANDLER.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
            } else {
                listener.onADLoaded(ads);
            }
        });
    }
}
