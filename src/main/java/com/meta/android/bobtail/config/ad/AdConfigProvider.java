package com.meta.android.bobtail.config.ad;

import com.meta.android.bobtail.manager.bean.DownLoadDialogConfigBean;
import com.meta.android.bobtail.manager.bean.SplashAdConfigBean;

import java.util.Map;

/**
 * 广告相关配置统一入口
 */
public interface AdConfigProvider {

    /**
     * 刷新配置（异步）
     */
    void refreshConfig();

    /**
     * 获取广告反馈是否展示
     */
    boolean isFeedbackShown(int code);

    /**
     * 指定广告类型是否展示尾页
     */
    boolean isEndPageEnabled(int adType);

    /**
     * 获取跳过按钮展示时间
     */
    int getSkipAdTime(int adType);

    /**
     * 获取内部下载引导弹窗配置
     */
    DownLoadDialogConfigBean getInternalDialogConfig();

    /**
     * 获取外部下载引导弹窗
     */
    DownLoadDialogConfigBean getExternalDialogConfig();

    /**
     * 获取下载确认弹窗配置
     */
    DownLoadDialogConfigBean getConfirmDialogConfig();

    /**
     * 获取应用下载弹窗配置
     */
    DownLoadDialogConfigBean getDownloadDialogConfig();

    /**
     * 获取激励视频领取奖励按钮文本
     */
    String getRewardButtonText();

    /**
     * 获取banner广告可点击区域的配置
     */
    Map<String, Boolean> getBannerClickableViews(int adType);

    /**
     * 获取激励/全屏播放页可点击区域的配置
     */
    Map<String, Boolean> getVideoPlayClickableViews(int adType);

    /**
     * 获取全屏/激励尾页可点击区域的配置
     */
    Map<String, Boolean> getEndPageClickableViews(int adType);

    /**
     * 获取全屏/激励尾页文本配置
     */
    String getVideoEndPageText();

    /**
     * 获取全屏/激励尾页关闭按钮出现前的秒数
     */
    int getCloseDelaySeconds();

    /**
     * 获取全屏/激励尾页类型配置
     */
    int getVideoEndPageType();

    /**
     * 获取开屏配置
     */
    SplashAdConfigBean getSplashAdConfig();
}
