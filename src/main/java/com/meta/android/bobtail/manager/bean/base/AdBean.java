package com.meta.android.bobtail.manager.bean.base;

import com.meta.android.bobtail.manager.bean.dsp.DspExtraBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A video ad (reward or full screen) as the ad server sends it: the base fields, its page styles
 * and which views of its play and ending pages take clicks.
 */
public class AdBean extends BaseAdBean {

    private AdStyleConfigBean adStyleConfigBean;
    private ClickableView videoPlayClickableView = new ClickableView();
    private ClickableView endingClickableView = new ClickableView();
    /**
     * When the ad stops being valid (epoch millis); 0 for never.
     */
    private long expireTime;
    private DspExtraBean dspExtra = new DspExtraBean();

    public AdStyleConfigBean getAdStyleConfigBean() {
        return adStyleConfigBean;
    }

    public ClickableView getVideoPlayClickableView() {
        return videoPlayClickableView;
    }

    public ClickableView getEndingClickableView() {
        return endingClickableView;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * The DSP's own values for the ad's pages (such as its ending page icon and text).
     */
    public DspExtraBean getDspExtra() {
        return dspExtra;
    }

    public static class ClickableView implements Serializable {
        private Map<String, Boolean> clickableMap = new HashMap<>();

        public Map<String, Boolean> getClickableMap() {
            return clickableMap;
        }
    }
}
