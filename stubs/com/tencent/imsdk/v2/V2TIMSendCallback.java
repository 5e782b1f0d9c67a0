// Stand-in for the Tencent IM SDK (V2TIM), which cannot be had here: the answer to sending a message, with upload progress.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
