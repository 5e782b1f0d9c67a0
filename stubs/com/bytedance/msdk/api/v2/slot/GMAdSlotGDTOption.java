// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: the options handed on to GDT; none is used.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {
    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
