/*
 * Descriptors for the share entrance on the rewarded video screen: its exposure, and a click that
 * leads to the invitation activity page.
 */
package app.analytics.event;

import app.event.EventDescriptor;

public final class InviteVideoEvents {
    public static final InviteVideoEvents INSTANCE = null;
    public static final EventDescriptor inviteUserVideoEntranceClick = new EventDescriptor("invite_user_video_entrance_click", "激励视频界面分享入口-分享入口点击进入邀请活动页");
    public static final EventDescriptor inviteUserVideoEntranceShow = new EventDescriptor("invite_user_video_entrance_show", "激励视频界面分享入口-分享入口曝光");
}
