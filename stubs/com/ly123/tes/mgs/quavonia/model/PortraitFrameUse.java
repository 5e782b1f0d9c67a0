// Stand-in for the IM SDK's (com.ly123.tes.mgs.quavonia) portrait-frame model, which cannot be had
// here: the frame image's address.
package com.ly123.tes.mgs.quavonia.model;

public class PortraitFrameUse {
    private String frameUrl;

    public PortraitFrameUse(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }
}
