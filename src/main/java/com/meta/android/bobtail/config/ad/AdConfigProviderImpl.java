/*
 * Serves ad settings from one AdBusinessConfigBean parsed out of the cached config JSON. Every
 * getter first calls loadConfig, which keeps parsing the cache until one parse succeeds and then
 * sets loaded. Each getter falls back to a fixed default when the config, or the part of it that
 * the getter needs, is absent. refreshConfig asks CommonConfigFetcher to fetch and cache new JSON
 * in the background, and its callback clears loaded and parses again, so getters switch to the new
 * config once that parse succeeds.
 */
package com.meta.android.bobtail.config.ad;

import android.text.TextUtils;

import com.meta.android.bobtail.manager.bean.AdBusinessConfigBean;
import com.meta.android.bobtail.manager.bean.AdSdkSkipConfigBean;
import com.meta.android.bobtail.manager.bean.ClickableViewInfoConfigBean;
import com.meta.android.bobtail.manager.bean.DownLoadDialogConfigBean;
import com.meta.android.bobtail.manager.bean.FeedBackConfigBean;
import com.meta.android.bobtail.manager.bean.SplashAdConfigBean;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdConfigProviderImpl implements AdConfigProvider {

    /**
     * Holder-class singleton: instance is built when getInstance first touches this class, and the
     * JVM's class initialization makes that happen once, even across threads.
     */
    public static class SingletonHolder {
        public static final AdConfigProviderImpl instance = new AdConfigProviderImpl();
    }

    public static AdConfigProviderImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Stays false until a parse succeeds, so until then each getter call re-reads and re-parses
     * the cache.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Volatile so that a config parsed on the refresh thread is seen by getters on other threads.
     */
    private volatile AdBusinessConfigBean businessConfig;

    private AdConfigProviderImpl() {
    }

    @Override
    public void refreshConfig() {
        refreshAsync();
    }

    @Override
    public boolean isFeedbackShown(int id) {
        loadConfig();
        if (Objects.nonNull(businessConfig)) {
            List<FeedBackConfigBean> feedBackList = businessConfig.getFeedBackBeanList();
            int itemCount = feedBackList.size();
            for (int i = 0; i < itemCount; i++) {
                FeedBackConfigBean item = feedBackList.get(i);
                if (item != null && item.getCode() == id) {
                    return item.isShow();
                }
            }
        }
        return true;
    }

    @Override
    public boolean isEndPageEnabled(int type) {
        loadConfig();
        AdSdkSkipConfigBean skipConfig = getSkipConfig(type);
        // True when there is no skip config for the type, for example type 2, so showing the end
        // page is the default.
        return Objects.isNull(skipConfig) || skipConfig.isShowEndPage();
    }

    @Override
    public int getSkipAdTime(int type) {
        loadConfig();
        AdSdkSkipConfigBean skipConfig = getSkipConfig(type);
        // Defaults to 10 when the type has no skip config.
        return Objects.nonNull(skipConfig) ? skipConfig.getSkipAdTime() : 10;
    }

    @Override
    public DownLoadDialogConfigBean getInternalDialogConfig() {
        loadConfig();
        // Both checks are needed: the whole config or its dialog group may be absent, and either
        // case yields null.
        if (Objects.nonNull(businessConfig)
                && Objects.nonNull(businessConfig.getDownLoadDialogConfigsBean())) {
            return businessConfig.getDownLoadDialogConfigsBean().getInternalCircle();
        }
        return null;
    }

    @Override
    public DownLoadDialogConfigBean getExternalDialogConfig() {
        loadConfig();
        if (Objects.nonNull(businessConfig)
                && Objects.nonNull(businessConfig.getDownLoadDialogConfigsBean())) {
            return businessConfig.getDownLoadDialogConfigsBean().getExternalCircle();
        }
        return null;
    }

    /**
     * An empty config (every text empty) when none is set, so the dialogs use their own labels.
     */
    @Override
    public DownLoadDialogConfigBean getConfirmDialogConfig() {
        loadConfig();
        DownLoadDialogConfigBean config = businessConfig != null ? businessConfig.getConfirmDialogConfig() : null;
        return config != null ? config : new DownLoadDialogConfigBean();
    }

    @Override
    public DownLoadDialogConfigBean getDownloadDialogConfig() {
        loadConfig();
        // Same fallback as getConfirmDialogConfig: a new empty bean instead of null.
        DownLoadDialogConfigBean config = businessConfig != null ? businessConfig.getDownloadDialogConfig() : null;
        return config != null ? config : new DownLoadDialogConfigBean();
    }

    @Override
    public String getRewardButtonText() {
        loadConfig();
        return businessConfig != null ? businessConfig.getRewardButtonText() : null;
    }

    @Override
    public Map<String, Boolean> getBannerClickableViews(int adShowFlag) {
        loadConfig();
        // Null-checked at each level: the config, the clickable zone, the map, the entry for
        // adShowFlag and its clickable view. A gap anywhere gives null, never an empty map. The
        // int flag is boxed to look up the Integer-keyed map.
        if (businessConfig != null && businessConfig.getClickableZoneBean() != null) {
            Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.BannerClickableView>> configMap = businessConfig.getClickableZoneBean().getBannerClickableView();
            if (configMap != null && configMap.get(adShowFlag) != null) {
                ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.BannerClickableView> viewConfig = configMap.get(adShowFlag);
                if (viewConfig != null && viewConfig.getClickableView() != null) {
                    return viewConfig.getClickableView().getClickableViewList();
                }
            }
        }
        return null;
    }

    @Override
    public Map<String, Boolean> getVideoPlayClickableViews(int adShowFlag) {
        loadConfig();
        if (businessConfig != null && businessConfig.getClickableZoneBean() != null) {
            Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.VideoPlayClickableView>> configMap = businessConfig.getClickableZoneBean().getVideoPlayClickableView();
            if (configMap != null && configMap.get(adShowFlag) != null) {
                ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.VideoPlayClickableView> viewConfig = configMap.get(adShowFlag);
                if (viewConfig != null && viewConfig.getClickableView() != null) {
                    return viewConfig.getClickableView().getClickableViewList();
                }
            }
        }
        return null;
    }

    @Override
    public Map<String, Boolean> getEndPageClickableViews(int adShowFlag) {
        loadConfig();
        if (businessConfig != null && businessConfig.getClickableZoneBean() != null) {
            Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.EndingClickableView>> configMap = businessConfig.getClickableZoneBean().getEndPageClickableView();
            if (configMap != null && configMap.get(adShowFlag) != null) {
                ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.EndingClickableView> viewConfig = configMap.get(adShowFlag);
                if (viewConfig != null && viewConfig.getClickableView() != null) {
                    return viewConfig.getClickableView().getClickableViewList();
                }
            }
        }
        return null;
    }

    @Override
    public String getVideoEndPageText() {
        loadConfig();
        return Objects.nonNull(businessConfig) && Objects.nonNull(businessConfig.getVideoEndPageConfigInfo()) ? businessConfig.getVideoEndPageConfigInfo().getText() : "";
    }

    @Override
    public int getCloseDelaySeconds() {
        loadConfig();
        // 0 with no end-page config; the page then uses its own delay.
        return Objects.nonNull(businessConfig) && Objects.nonNull(businessConfig.getVideoEndPageConfigInfo()) ? businessConfig.getVideoEndPageConfigInfo().getCloseDelaySeconds() : 0;
    }

    @Override
    public int getVideoEndPageType() {
        loadConfig();
        // Defaults to type 2 when there is no end-page config, the same fallback shape as the text
        // getter, which gives an empty string.
        return Objects.nonNull(businessConfig) && Objects.nonNull(businessConfig.getVideoEndPageConfigInfo()) ? businessConfig.getVideoEndPageConfigInfo().getType() : 2;
    }

    @Override
    public SplashAdConfigBean getSplashAdConfig() {
        loadConfig();
        return businessConfig != null ? businessConfig.getSplashAdConfigBean() : null;
    }

    private AdSdkSkipConfigBean getSkipConfig(int type) {
        if (Objects.isNull(businessConfig)) return null;

        // 0 激励，1 开屏，3 全屏
        switch (type) {
            case 0:
                return businessConfig.getRewardSkipAdConfig();
            case 1:
                return businessConfig.getSplashSkipAdConfig();
            case 3:
                return businessConfig.getFullscreenSkipAdConfig();
            default:
                // Only types 0, 1 and 3 have skip configs; any other type, or a missing config,
                // gives null so callers use their defaults.
                return null;
        }
    }

    private void loadConfig() {
        // No lock guards the check and the parse, so threads that arrive before the first success
        // may each parse; the last write to businessConfig stands.
        if (loaded.get()) return;
        String json = AdConfigCache.getCachedConfig();
        if (!TextUtils.isEmpty(json)) {
            // A failed parse leaves businessConfig as it was, so getters keep the last parsed config,
            // or return their defaults if none, until a later parse succeeds. Empty json leaves the
            // old value untouched.
            AdBusinessConfigBean parsed = AdBusinessConfigBean.fromJson(json);
            if (parsed != null) {
                businessConfig = parsed;
                loaded.set(true);
            }
        }
    }

    private void refreshInternal() {
        resetAndLoad();
    }

    private void refreshAsync() {
        // The callback runs on the fetcher's background thread, only after a 200 response body has
        // been passed to the cache.
        CommonConfigFetcher.fetchConfigAsync(this::refreshInternal);
    }

    private void resetAndLoad() {
        // Clearing loaded first forces loadConfig to parse the freshly cached JSON; if that parse
        // fails, loaded stays false, later getters keep retrying, and the old businessConfig is
        // served meanwhile.
        loaded.set(false);
        loadConfig();
    }
}
