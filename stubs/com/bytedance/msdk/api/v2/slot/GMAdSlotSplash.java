// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: a splash ad request.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    public int imageWidth;
    public int imageHeight;
    public int timeOut;
    public int splashButtonType;
    public int downloadType;
    public boolean forceLoadBottom;
    public boolean bidNotify;

    public static class Builder {
        private final GMAdSlotSplash slot = new GMAdSlotSplash();

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setTimeOut(int value) {
            slot.timeOut = value;
            return this;
        }

        public Builder setSplashButtonType(int value) {
            slot.splashButtonType = value;
            return this;
        }

        public Builder setDownloadType(int value) {
            slot.downloadType = value;
            return this;
        }

        public Builder setForceLoadBottom(boolean value) {
            slot.forceLoadBottom = value;
            return this;
        }

        public Builder setBidNotify(boolean value) {
            slot.bidNotify = value;
            return this;
        }

        public GMAdSlotSplash build() {
            return slot;
        }
    }
}
