/*
 * Binds a post's top comments into rows that show the commenter's name and the comment text, with
 * a "view all comments" link drawn only under the final row. The total comment count comes from
 * the caller separately, so the number in the link need not match how many comments the list
 * holds.
 */
package com.meta.box.ui.community.block;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meta.box.data.model.community.CircleArticleFeedInfo;
import com.meta.box.databinding.ItemCircleFeedCommentBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import logging.Logger2;

public final class CircleFeedCommentAdapter extends BaseAdapter<CircleArticleFeedInfo.TopComment, ItemCircleFeedCommentBinding> {
    /**
     * Total shown in the link text, fixed for the adapter's lifetime.
     */
    private final long commentCount;

    public CircleFeedCommentAdapter(List<CircleArticleFeedInfo.TopComment> data, long commentCount) {
        super(data);
        this.commentCount = commentCount;
    }

    @Override
    public void convert(BaseVBViewHolder<ItemCircleFeedCommentBinding> holder, CircleArticleFeedInfo.TopComment item) {
        Logger2.AppLog.log("checkcheck_comment TopCommentBean：" + item, new Object[0]);
        ItemCircleFeedCommentBinding binding = holder.getBinding();
        // "view all comments" is shown only below the last comment
        boolean isLast = getItemPosition(item) == CollectionsKt.getLastIndex(getData());
        View tvViewMore = binding.tvViewMore;
        // GONE means rows other than the last take no space
        // for the link.
        tvViewMore.setVisibility(isLast ? View.VISIBLE : View.GONE);
        binding.tvViewMore.setText(getContext().getString(R.string.view_all_comments, Long.valueOf(this.commentCount)));
        String username = item.getUsername();
        binding.commentName.setText(getContext().getString(R.string.comment_name, username));
        binding.comment.setText(item.getContent());
    }

    @Override
    public ItemCircleFeedCommentBinding viewBinding(ViewGroup parent, int viewType) {
        return ItemCircleFeedCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
