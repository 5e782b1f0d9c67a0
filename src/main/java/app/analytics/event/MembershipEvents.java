/*
 * Descriptors for membership features: the ad-free floating-ball popup being shown or clicked, an
 * ad skipped because the user is a member, the member exposure page being shown, and a click on
 * the recharge-member button.
 */
package app.analytics.event;

import app.event.EventDescriptor;

public final class MembershipEvents {
    public static final MembershipEvents INSTANCE = null;
    public static final EventDescriptor adFreePrivilegeViewClick = new EventDescriptor("event_click_ad_free_privilege_view", "去广告悬浮球弹窗点击");
    public static final EventDescriptor adFreePrivilegeViewShow = new EventDescriptor("event_show_ad_free_privilege_view", "去广告悬浮球弹窗弹出");
    public static final EventDescriptor membersAdRemove = new EventDescriptor("event_members_ad_remove", "会员状态下免去的广告");
    public static final EventDescriptor memberExposurePageShow = new EventDescriptor("event_member_exposure_page_show", "会员曝光页面展示");
    public static final EventDescriptor rechargeMemberButtonClick = new EventDescriptor("event_recharge_member_button_click", "充值会员按钮点击");
}
