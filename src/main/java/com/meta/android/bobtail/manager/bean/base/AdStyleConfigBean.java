package com.meta.android.bobtail.manager.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * How an ad's video page and ending page look (style number, button texts), with its download
 * count and detailed intro.
 */
public class AdStyleConfigBean implements Serializable {

    private VideoPageConfig videoPageConfig;
    private EndPageConfig endPageConfig;
    private String detailedIntro;
    private String downloadNum;

    public VideoPageConfig getVideoPageConfig() {
        return videoPageConfig;
    }

    public EndPageConfig getEndPageConfig() {
        return endPageConfig;
    }

    public String getDetailedIntro() {
        return detailedIntro;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public static class PageConfig implements Serializable {
        private int style;
        private List<String> buttonTexts;
        private List<String> buttonColors;

        public int getStyle() {
            return style;
        }

        public List<String> getButtonTexts() {
            return buttonTexts;
        }

        /**
         * The buttons' colours, "#AARRGGBB" or "#RRGGBB".
         */
        public List<String> getButtonColors() {
            return buttonColors;
        }
    }

    public static class VideoPageConfig extends PageConfig {
    }

    public static class EndPageConfig extends PageConfig {
    }
}
