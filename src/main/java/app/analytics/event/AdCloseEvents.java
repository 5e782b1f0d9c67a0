/*
 * Descriptors for the outcome of returning to the game after an ad closes: success, failure or
 * exception. Each pairs the event key sent upstream with a Chinese label.
 */
package app.analytics.event;

import app.event.EventDescriptor;

public final class AdCloseEvents {
    public static final AdCloseEvents INSTANCE = null;
    public static final EventDescriptor adBackToGameSuccess = new EventDescriptor("event_new_ad_close_ad_back_to_game_success", "关闭广告回到游戏成功");
    public static final EventDescriptor adBackToGameFailed = new EventDescriptor("event_new_ad_close_ad_back_to_game_failed", "关闭广告回到游戏失败");
    public static final EventDescriptor adBackToGameException = new EventDescriptor("event_new_ad_close_ad_back_to_game_exception", "关闭广告回到游戏异常");
}
