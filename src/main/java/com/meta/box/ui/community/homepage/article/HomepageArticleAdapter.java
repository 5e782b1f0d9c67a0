/*
 * Adapts CircleBlockAdapter for a homepage's article list, keeping the base binding and the given
 * callbacks and changing only how the time row is filled. When an article names a game circle, the
 * row shows the post time formatted by formatSmartDate, a dot, and a circle label built from a
 * string resource. When it names none, the base class fills the row.
 */
package com.meta.box.ui.community.homepage.article;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.community.CircleArticleFeedInfo;
import com.meta.box.databinding.ItemCircleFeedBinding;
import com.meta.box.party.R;
import com.meta.box.ui.community.block.CircleBlockAdapter;

import app.util2.DateTimeUtils;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * 主页 - 文章
 */
public final class HomepageArticleAdapter extends CircleBlockAdapter {


    public HomepageArticleAdapter(RequestManager glide,
                                  int pageType,
                                  Function2<? super Integer, ? super CircleArticleFeedInfo, Unit> onClickImg,
                                  Function3<? super Integer, ? super CircleArticleFeedInfo.TopComment, ? super CircleArticleFeedInfo, Unit> onCLickComment,
                                  Function0<Unit> firstVideoPlay,
                                  Function2<? super String, ? super String, Unit> onAddVideo) {
        // Every argument is forwarded unchanged, with a fixed 1 inserted after pageType.
        super(glide, pageType, 1, onClickImg, onCLickComment, firstVideoPlay, onAddVideo);
    }

    // 有圈子名称时，在发帖时间后显示所属圈子
    @Override
    public void setTime(@NonNull ItemCircleFeedBinding binding,
                        @NonNull CircleArticleFeedInfo item) {
        CharSequence gameCircleName = item.getGameCircleName();
        // Null and empty names both fall back to the base layout, so a label is never built around
        // a blank circle name.
        if (gameCircleName == null || gameCircleName.length() == 0) {
            super.setTime(binding, item);
        } else {
            // getCreateTime is wrapped in a Date as epoch milliseconds, and the trailing true is
            // passed straight through to formatSmartDate.
            binding.tvTime.tvPostPost.setText(
                    DateTimeUtils.formatSmartDate(getContext(),
                            new Date(item.getCreateTime()), true)
            );
            binding.tvTime.tvPostPostNew.setText(getContext().getString(R.string.comm_home_page_post_time_block, item.getGameCircleName()));
            View tvPostPostDot1 = binding.tvTime.tvPostPostDot1;
            // Both views are made visible on every bind that takes this branch, so a reused row
            // shows the dot and the label whatever state it held before.
            tvPostPostDot1.setVisibility(View.VISIBLE);
            View tvPostPostNew = binding.tvTime.tvPostPostNew;
            tvPostPostNew.setVisibility(View.VISIBLE);
        }
    }
}
