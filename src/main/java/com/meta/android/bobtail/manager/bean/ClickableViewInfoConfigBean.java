package com.meta.android.bobtail.manager.bean;

import java.util.Map;

/**
 * Which views of an ad screen take clicks (view name to clickable), from the SDK's business config.
 */
public class ClickableViewInfoConfigBean<T extends ClickableViewInfoConfigBean.ClickableViews> {

    private T clickableView;

    public T getClickableView() {
        return clickableView;
    }

    public static class ClickableViews {
        private Map<String, Boolean> clickableViewList;

        public Map<String, Boolean> getClickableViewList() {
            return clickableViewList;
        }
    }

    public static class BannerClickableView extends ClickableViews {
    }

    public static class VideoPlayClickableView extends ClickableViews {
    }

    public static class EndingClickableView extends ClickableViews {
    }
}
