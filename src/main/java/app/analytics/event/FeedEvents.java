/*
 * Descriptors for home feed items: an icon being shown, an icon being clicked, and an in-feed ad
 * being closed.
 */
package app.analytics.event;

import app.event.EventDescriptor;

public final class FeedEvents {
    public static final FeedEvents INSTANCE = null;
    public static final EventDescriptor feedItemAdClose = new EventDescriptor("feed_item_ad_close", "首页信息流广告关闭");
    public static final EventDescriptor feedItemClick = new EventDescriptor("feed_item_click", "首页icon点击");
    public static final EventDescriptor feedItemShow = new EventDescriptor("feed_item_show", "首页icon展示");
}
