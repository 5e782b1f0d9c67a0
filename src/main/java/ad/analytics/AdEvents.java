/*
 * Holds the fixed analytics event descriptors used by the ad code; AdTracker picks among them when
 * it builds and sends events. Each descriptor pairs an event name with a second string that starts
 * with a numeric group prefix. For example, the three SDK init events share the 1000 prefix, so
 * within a group only the event name tells events apart.
 */
package ad.analytics;

import app.event.EventDescriptor;

/**
 * Constants only: the class is final and has no methods, so each field is created once when the
 * class is first loaded.
 */
public final class AdEvents {
    public static final EventDescriptor AD_SDK_INIT_START = new EventDescriptor("meta_ad_sdk_init_start", "1000- SDK init");
    public static final EventDescriptor AD_SDK_INIT_SUCCESS = new EventDescriptor("meta_ad_sdk_init_success", "1000- SDK init");
    public static final EventDescriptor AD_SDK_INIT_FAILED = new EventDescriptor("meta_ad_sdk_init_failed", "1000- SDK init");

    /**
     * Local and network config results come in success and failure pairs, and all four share the
     * 1001 group string.
     */
    public static final EventDescriptor AD_SDK_LOCAL_CONFIG_SUCCESS = new EventDescriptor("meta_ad_sdk_get_local_config_success", "1001- ssp广告配置");
    public static final EventDescriptor AD_SDK_LOCAL_CONFIG_FAILED = new EventDescriptor("meta_ad_sdk_get_local_config_failed", "1001- ssp广告配置");
    public static final EventDescriptor AD_SDK_NET_CONFIG_SUCCESS = new EventDescriptor("meta_ad_sdk_get_net_config_success", "1001- ssp广告配置");
    public static final EventDescriptor AD_SDK_NET_CONFIG_FAILED = new EventDescriptor("meta_ad_sdk_get_net_config_failed", "1001- ssp广告配置");

    //unit代码位加载广告
    public static final EventDescriptor SSP_AD_LOAD = new EventDescriptor("ssp_ad_load", "2000- unit代码位加载广告");
    public static final EventDescriptor SSP_AD_LOAD_SUCCESS = new EventDescriptor("ssp_ad_load_success", "2001- unit代码位加载广告成功");
    public static final EventDescriptor SSP_AD_LOAD_ERROR = new EventDescriptor("ssp_ad_load_error", "2002- unit代码位加载广告失败");
    public static final EventDescriptor SSP_AD_SHOW = new EventDescriptor("ssp_ad_show", "2004- unit代码位广告展示");
    public static final EventDescriptor SSP_AD_SHOW_SKIP = new EventDescriptor("ssp_ad_show_skip", "2005- 广告展示后点击跳过");
    public static final EventDescriptor SSP_AD_SHOW_CLICK = new EventDescriptor("ssp_ad_show_click", "2006- 点击广告");
    public static final EventDescriptor SSP_AD_SHOW_CLOSE = new EventDescriptor("ssp_ad_show_close", "2008- 广告关闭");
    public static final EventDescriptor SSP_AD_SHOW_ERROR = new EventDescriptor("ssp_ad_show_error", "2009-广告展示错误");
    public static final EventDescriptor SSP_AD_EXPIRED = new EventDescriptor("ssp_ad_expired", "2010- 广告过期");
    public static final EventDescriptor SSP_AD_APP_INVOKE_SHOW = new EventDescriptor("ssp_ad_app_invoke_show", "2011- 开始调用广告show");
    public static final EventDescriptor SSP_AD_REWARD = new EventDescriptor("ssp_ad_reward", "2012- 广告奖励");

    //banner 广告刷新Event
    public static final EventDescriptor SSP_BANNER_REFRESH_AD_SHOW = new EventDescriptor("ssp_banner_refresh_ad_show", "2015- 广告刷新");
    /**
     * These three descriptors cover loading by pos rather than by unit; AdTracker.logLoadStart
     * sends SSP_LOAD with ad_lib_type and pos.
     */
    public static final EventDescriptor SSP_LOAD = new EventDescriptor("ssp_load", "2016- load加载pos广告");
    public static final EventDescriptor SSP_LOAD_RECEIVED = new EventDescriptor("ssp_load_received", "2017- pos广告加载成功");
    /**
     * AdTracker.logLoadError sends this descriptor, adding error_code and error_msg to the
     * ad_lib_type and pos pair.
     */
    public static final EventDescriptor SSP_LOAD_FINISHED = new EventDescriptor("ssp_load_finished", "2018- pos广告加载失败");
}
