package com.meta.android.bobtail.manager.bean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The SDK's business config (feedback, skip, download dialogs, clickable views, ending page,
 * splash), parsed from the cached config JSON.
 */
public class AdBusinessConfigBean {

    private List<FeedBackConfigBean> feedBackBeanList = new ArrayList<>();
    private AdSdkSkipConfigBean rewardSkipAdConfig;
    private AdSdkSkipConfigBean splashSkipAdConfig;
    private AdSdkSkipConfigBean fullscreenSkipAdConfig;
    private DownLoadDialogConfigsBean downLoadDialogConfigsBean;
    private DownLoadDialogConfigBean confirmDialogConfig;
    private DownLoadDialogConfigBean downloadDialogConfig;
    private String rewardButtonText;
    private ClickableZoneBean clickableZoneBean;
    private VideoEndPageConfigInfo videoEndPageConfigInfo;
    private SplashAdConfigBean splashAdConfigBean;

    /**
     * Null when the JSON does not parse.
     */
    public static AdBusinessConfigBean fromJson(String json) {
        try {
            return new Gson().fromJson(json, AdBusinessConfigBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public List<FeedBackConfigBean> getFeedBackBeanList() {
        return feedBackBeanList == null ? new ArrayList<>() : feedBackBeanList;
    }

    public AdSdkSkipConfigBean getRewardSkipAdConfig() {
        return rewardSkipAdConfig;
    }

    public AdSdkSkipConfigBean getSplashSkipAdConfig() {
        return splashSkipAdConfig;
    }

    public AdSdkSkipConfigBean getFullscreenSkipAdConfig() {
        return fullscreenSkipAdConfig;
    }

    public DownLoadDialogConfigsBean getDownLoadDialogConfigsBean() {
        return downLoadDialogConfigsBean;
    }

    public DownLoadDialogConfigBean getConfirmDialogConfig() {
        return confirmDialogConfig;
    }

    public DownLoadDialogConfigBean getDownloadDialogConfig() {
        return downloadDialogConfig;
    }

    public String getRewardButtonText() {
        return rewardButtonText;
    }

    public ClickableZoneBean getClickableZoneBean() {
        return clickableZoneBean;
    }

    public VideoEndPageConfigInfo getVideoEndPageConfigInfo() {
        return videoEndPageConfigInfo;
    }

    public SplashAdConfigBean getSplashAdConfigBean() {
        return splashAdConfigBean;
    }

    public static class DownLoadDialogConfigsBean {
        private DownLoadDialogConfigBean internalCircle;
        private DownLoadDialogConfigBean externalCircle;

        public DownLoadDialogConfigBean getInternalCircle() {
            return internalCircle;
        }

        public DownLoadDialogConfigBean getExternalCircle() {
            return externalCircle;
        }
    }

    public static class ClickableZoneBean {
        private Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.BannerClickableView>> bannerClickableView;
        private Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.VideoPlayClickableView>> videoPlayClickableView;
        private Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.EndingClickableView>> endPageClickableView;

        public Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.BannerClickableView>> getBannerClickableView() {
            return bannerClickableView;
        }

        public Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.VideoPlayClickableView>> getVideoPlayClickableView() {
            return videoPlayClickableView;
        }

        public Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.EndingClickableView>> getEndPageClickableView() {
            return endPageClickableView;
        }
    }

    public static class VideoEndPageConfigInfo {
        private String text;
        private int type = 2;
        private int closeDelaySeconds;

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public int getCloseDelaySeconds() {
            return closeDelaySeconds;
        }
    }
}
