/*
 * Lists the share targets, each with a name equal to its constant name and a code running from 1
 * to 10 in declaration order.
 */
package com.meta.box.data.model.game.share;

public enum SharePlatformType {
    WeChat("WeChat", 1),
    WeChatMoment("WeChatMoment", 2),
    QQ("QQ", 3),
    QZone("QZone", 4),
    Link("Link", 5),
    MetaFriends("MetaFriends", 6),
    LongBitmap("LongBitmap", 7),
    More("More", 8),
    GameCircle("GameCircle", 9),
    PhotoAlbum("PhotoAlbum", 10);

    private final int platformCode;
    private final String platformName;

    private SharePlatformType(String platformName, int platformCode) {
        this.platformName = platformName;
        this.platformCode = platformCode;
    }

    /**
     * Codes are distinct, and each one is its ordinal plus one; for example, QQ has ordinal 2 and
     * code 3.
     */
    public final int getPlatformCode() {
        return this.platformCode;
    }

    public final String getPlatformName() {
        return this.platformName;
    }
}
