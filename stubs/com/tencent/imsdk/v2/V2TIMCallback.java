// Stand-in for the Tencent IM SDK (V2TIM), which cannot be had here: the answer to a call with no value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
