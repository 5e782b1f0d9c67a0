package com.meta.android.bobtail.manager.bean;

/**
 * Skip button and ending page settings of one ad type, from the SDK's business config.
 */
public class AdSdkSkipConfigBean {

    private int skipAdTime = 10;
    private boolean showEndPage = true;

    public int getSkipAdTime() {
        return skipAdTime;
    }

    public boolean isShowEndPage() {
        return showEndPage;
    }
}
