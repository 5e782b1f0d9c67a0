/*
 * Binds friend request records into list rows: each row shows the avatar, name and reason, and the
 * request status picks between action buttons and a result label. viewBinding inflates each row,
 * and convert sets every view's state on each bind so reused holders carry nothing over.
 */
package com.meta.box.ui.im.friendrequest;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.handlers.CommonUtils;

import com.bumptech.glide.RequestManager;
import com.meta.box.biz.friend.model.FriendRequestInfo;
import com.meta.box.databinding.AdapterFriendRequestListBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class FriendRequestListAdapter extends BaseAdapter<FriendRequestInfo, AdapterFriendRequestListBinding> implements LoadMoreModule {
    private final RequestManager glide;

    public FriendRequestListAdapter(RequestManager glide) {
        super(null, 1, null);
        this.glide = glide;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterFriendRequestListBinding> holder, FriendRequestInfo item) {
        AdapterFriendRequestListBinding binding = holder.getBinding();
        glide.load(item.getAvatar()).into(binding.ivAvatar);
        binding.tvUserName.setText(item.getName());
        binding.tvReson.setText(item.getReason());
        TextView tvDisAgree = binding.tvDisAgree;
        // Status 0 is the only case that shows both action buttons; the result label below uses
        // the negated test, so exactly one of the two groups is ever visible.
        CommonUtils.setVisibleAnimatedDefault(tvDisAgree, item.getStatus() == 0, false, 2);
        TextView tvAgree = binding.tvAgree;
        CommonUtils.setVisibleAnimatedDefault(tvAgree, item.getStatus() == 0, false, 2);
        TextView tvApplyState = binding.tvApplyState;
        CommonUtils.setVisibleAnimatedDefault(tvApplyState, item.getStatus() != 0, false, 2);
        // Any status other than 1 selects the disagree text, so 2 gives friend_has_disagree; for
        // status 0 the text is still set but the label stays hidden.
        binding.tvApplyState.setText(getContext().getResources().getString(item.getStatus() == 1 ? R.string.friend_has_agree : R.string.friend_has_disagree));
    }

    @Override
    public AdapterFriendRequestListBinding viewBinding(ViewGroup parent, int viewType) {
        return AdapterFriendRequestListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
