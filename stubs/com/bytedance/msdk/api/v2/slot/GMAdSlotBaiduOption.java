// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: the options handed on to Baidu; none is used.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
