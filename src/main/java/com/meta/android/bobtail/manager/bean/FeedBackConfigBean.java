package com.meta.android.bobtail.manager.bean;

/**
 * Whether the feedback entry with this code (0 generic, 1 reward) is shown, from the SDK's business config.
 */
public class FeedBackConfigBean {

    private int code;
    private boolean show = true;

    public int getCode() {
        return code;
    }

    public boolean isShow() {
        return show;
    }
}
