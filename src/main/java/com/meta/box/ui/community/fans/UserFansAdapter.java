/*
 * Shows a list of fans as rows with a round avatar and a nickname, updates the list through
 * DiffUtil and takes part in the adapter library's load-more paging. Rows are matched across
 * updates by uuid, and a matched row is rebound only when its whole record differs.
 */
package com.meta.box.ui.community.fans;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.community.UserFansResult;
import com.meta.box.databinding.ItemUserFansBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class UserFansAdapter extends BaseDifferAdapter<UserFansResult.UserFansInfo, ItemUserFansBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);
    /**
     * Static and shared by every instance, since it holds no state.
     */
    private static final DiffUtil.ItemCallback<UserFansResult.UserFansInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<UserFansResult.UserFansInfo>() {
        @Override
        public boolean areContentsTheSame(UserFansResult.UserFansInfo oldItem, UserFansResult.UserFansInfo newItem) {
            // Full equality decides whether a row matched by uuid needs rebinding; a fan whose
            // nickname changes keeps the row but is redrawn.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(UserFansResult.UserFansInfo oldItem, UserFansResult.UserFansInfo newItem) {
            // Identity is the uuid alone, so records with the same uuid count as one row that
            // moved or changed, not as a removal plus an insertion.
            return Intrinsics.areEqual(oldItem.getUuid(), newItem.getUuid());
        }
    };
    private final RequestManager glide;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public UserFansAdapter(RequestManager glide) {
        super(DIFF_CALLBACK);
        this.glide = glide;
    }

    @Override
    public void convert(BaseVBViewHolder<ItemUserFansBinding> holder, UserFansResult.UserFansInfo item) {
        ((RequestBuilder) ((RequestBuilder) this.glide.load(item.getAvatar()).circleCrop()).placeholder(R.drawable.icon_default_avatar)).into(holder.getBinding().imgUserFans);
        holder.getBinding().tvUserFansName.setText(item.getNickname());
    }

    @Override
    public ItemUserFansBinding viewBinding(ViewGroup parent, int viewType) {
        return ItemUserFansBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
