// Stand-in for the Tencent IM SDK (V2TIM), which cannot be had here: a message body of the app's own bytes.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    public V2TIMCustomElem(byte[] data) { this.data = data; }

    public byte[] getData() { return data; }

    @Override
    public String toString() {
        return data == null ? "null" : new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }
}
