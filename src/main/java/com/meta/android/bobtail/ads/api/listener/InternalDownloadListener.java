package com.meta.android.bobtail.ads.api.listener;

/**
 * 内部下载监听
 */
public interface InternalDownloadListener {

    /**
     * 获取下载的url
     *
     * @return 下载的url
     */
    String getDownloadUrl();

    /**
     * 广告页面是否已关闭.
     *
     * @return 是否被广告页面关闭
     */
    boolean isAdPageClosed();

    /**
     * 在那种广告类型下载
     *
     * @return 在那种广告类型下载
     */
    int getAdType();

    /**
     * 获取下载的包名
     *
     * @return 下载的包名
     */
    String getDownloadPkg();

    /**
     * 延迟拉起
     *
     * @return 是否延迟拉起
     */
    boolean isLaterStart();

    /**
     * 下载进度回调
     *
     * @param url 原始链接
     * @param progress 进度
     */
    void onDownloadProgress(String url, int progress);

    /**
     * 下载完成回调
     *
     * @param url 原始链接
     * @param isSuccess 是否成功
     */
    void onDownloadFinish(String url, boolean isSuccess);

    /**
     * 拉起回调
     *
     * @param packageName 包名
     */
    void onLaunch(String packageName);

}
