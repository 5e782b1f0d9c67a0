/*
 * Descriptors covering one ad display from request to end: the front-end call, success or failure
 * to show, a click, a skip part way through, the reward after a full view, and the close. Every
 * key shares the event_new_ad_show prefix except the click.
 */
package app.analytics.event;

import app.event.EventDescriptor;

public final class AdShowEvents {
    public static final AdShowEvents INSTANCE = null;
    public static final EventDescriptor adClick = new EventDescriptor("event_new_ad_click", "广告-点击广告");
    public static final EventDescriptor adShowCall = new EventDescriptor("event_new_ad_show_call", "广告-FE请求展示");
    public static final EventDescriptor adShowClose = new EventDescriptor("event_new_ad_show_close", "广告-展示完成关闭");
    public static final EventDescriptor adShowFail = new EventDescriptor("event_new_ad_show_fail", "广告-展示失败");
    public static final EventDescriptor adShowReward = new EventDescriptor("event_new_ad_show_reward", "广告-完整展示给予奖励");
    public static final EventDescriptor adShowSkip = new EventDescriptor("event_new_ad_show_skip", "广告-展示中途跳过");
    public static final EventDescriptor adShowSuccess = new EventDescriptor("event_new_ad_show_success", "广告-展示成功");
}
