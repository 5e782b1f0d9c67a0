/*
 * Lists the seven share targets offered for a video, each carrying a drawable resource id and a
 * string resource id for its icon and label. The Companion hands out a fresh mutable list of all
 * of them, in declaration order, for callers to filter or reorder.
 */
package com.meta.box.data.model.share;

import com.meta.box.party.R;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VideoShareType {
    KuaiShou(R.drawable.icon_share_kuaishou, R.string.kuaishou),
    DouYin(R.drawable.icon_share_douyin, R.string.douyin),
    QQ(R.drawable.icon_video_share_qq, R.string.share_to_qq_friends),
    WeChat(R.drawable.icon_video_share_wx, R.string.share_to_wechat_friends),
    XiGuaVideo(R.drawable.icon_share_xigua, R.string.xigua),
    BiliBili(R.drawable.icon_share_bilibili, R.string.bilibili),
    More(R.drawable.icon_share_more, R.string.more);

    public static final Companion Companion = new Companion(null);
    private final int drawableId;
    private final int stringResId;

    public static final class Companion {
        private Companion() {
        }

        public final List<VideoShareType> toMutableList() {
            // values() returns a new array on each call and toMutableList copies it into a new
            // list, so removing entries from one result leaves the enum and other results
            // unchanged.
            return CollectionsKt.toMutableList(ArraysKt.asList(VideoShareType.values()));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    VideoShareType(int drawableId, int stringResId) {
        this.drawableId = drawableId;
        this.stringResId = stringResId;
    }

    public final int getDrawableId() {
        return this.drawableId;
    }

    public final int getStringResId() {
        return this.stringResId;
    }
}
