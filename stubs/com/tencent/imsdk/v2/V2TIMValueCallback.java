// Stand-in for the Tencent IM SDK (V2TIM), which cannot be had here: the answer to a call that yields a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
