/*
 * Shows share-circle search results in a list whose first row is a circle card with a round icon
 * and name, and whose other rows are plain titles with a divider. getDefItemViewType picks the row
 * kind from the position alone. onCreateDefViewHolder turns that kind into one of the two nested
 * holders, and convert binds each item by checking which holder class it received. The shared
 * DIFF_CALLBACK lets the base adapter compare old and new lists by circle id and by the circle's
 * shown fields.
 */
package com.meta.box.ui.detail.sharev2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.game.share.ShareCircleDisplayInfo;
import com.meta.box.databinding.ItemGameDetailShareCircleSearchBinding;
import com.meta.box.databinding.ItemSearchRelatedLayoutBinding;
import com.meta.box.ui.base.BaseBindViewHolder;
import com.meta.box.ui.base.BaseMultipleAdapter;

import viewbinding.ViewBindingUtil;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailShareCircleSearchRelateAdapter extends BaseMultipleAdapter<ShareCircleDisplayInfo, BaseViewHolder> {
    /**
     * View-type values returned by getDefItemViewType; onCreateDefViewHolder gives special
     * handling only to 1.
     */
    public static final int ITEM_TYPE_GAME_INFO = 1;
    public static final int ITEM_TYPE_GAME_TITLE = 2;

    public static final Companion Companion = new Companion(null);
    private static final DiffUtil.ItemCallback<ShareCircleDisplayInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<ShareCircleDisplayInfo>() {
        @Override
        public boolean areItemsTheSame(ShareCircleDisplayInfo oldItem, ShareCircleDisplayInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows are matched by circle id alone; areEqual is null-safe, so two null ids also
            // count as a match.
            return Intrinsics.areEqual(oldItem.getCircleInfo().getCircleId(), newItem.getCircleInfo().getCircleId());
        }

        @Override
        public boolean areContentsTheSame(ShareCircleDisplayInfo oldItem, ShareCircleDisplayInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // A row is redrawn unless id, name, icon and description all match, so a change in any
            // one of them, such as a new icon URL, marks the row as changed.
            return Intrinsics.areEqual(oldItem.getCircleInfo().getCircleId(), newItem.getCircleInfo().getCircleId()) && Intrinsics.areEqual(oldItem.getCircleInfo().getName(), newItem.getCircleInfo().getName()) && Intrinsics.areEqual(oldItem.getCircleInfo().getIcon(), newItem.getCircleInfo().getIcon()) && Intrinsics.areEqual(oldItem.getCircleInfo().getDescription(), newItem.getCircleInfo().getDescription());
        }
    };

    public static final class GameTitleViewHolder extends BaseBindViewHolder<ItemSearchRelatedLayoutBinding> {
        public GameTitleViewHolder(ItemSearchRelatedLayoutBinding binding) {
            super(binding);
        }

        public final void bind(ShareCircleDisplayInfo info, boolean isLast) {
            Intrinsics.checkNotNullParameter(info, "info");
            binding.tvTitle.setText(info.getDisplayName());
            // The divider is hidden only on the final row; with three items, the row at position 2
            // gets GONE and the other two get VISIBLE.
            binding.diver.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }
    }

    public static final class SearchRelateGameInfoViewHolder extends BaseBindViewHolder<ItemGameDetailShareCircleSearchBinding> {
        public SearchRelateGameInfoViewHolder(ItemGameDetailShareCircleSearchBinding binding) {
            super(binding);
        }

        public final void bind(ShareCircleDisplayInfo info) {
            Intrinsics.checkNotNullParameter(info, "info");
            // The circle icon is loaded asynchronously and cropped to a circle before it is shown.
            Glide.with(this.itemView.getContext()).load(info.getCircleInfo().getIcon()).transform(new CircleCrop()).into(binding.imgCircleIcon);
            TextView textView = binding.tvCircleTitle;
            CharSequence displayName = info.getDisplayName();
            // A null display name is replaced with an empty string before it reaches the text
            // view.
            if (displayName == null) {
                displayName = "";
            }
            textView.setText(displayName);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public GameDetailShareCircleSearchRelateAdapter() {
        // Passes only the diff callback, with no starting list.
        super(DIFF_CALLBACK, null);
    }

    /**
     * Static accessor that returns the single shared diff callback instance.
     */
    public static final DiffUtil.ItemCallback access$getDIFF_CALLBACK$cp() {
        return DIFF_CALLBACK;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View type 1 builds the circle card; any other value, including 2, falls through to a
        // title row.
        if (1 == viewType) {
            return new SearchRelateGameInfoViewHolder(ViewBindingUtil.createViewBinding(parent, GameInfoBindingInflater.INSTANCE));
        }
        return new GameTitleViewHolder(ViewBindingUtil.createViewBinding(parent, TitleBindingInflater.INSTANCE));
    }

    @Override
    public int getDefItemViewType(int position) {
        // Only the first position is a card, so a list of four items gives the types 1, 2, 2, 2.
        return position == 0 ? 1 : 2;
    }

    @Override
    public void convert(BaseViewHolder holder, ShareCircleDisplayInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The holder's class, not the view type, decides how the item is bound; a holder of
        // neither class is left unbound.
        if (holder instanceof GameTitleViewHolder) {
            ((GameTitleViewHolder) holder).bind(item, isEnd(holder.getBindingAdapterPosition()));
        } else if (holder instanceof SearchRelateGameInfoViewHolder) {
            ((SearchRelateGameInfoViewHolder) holder).bind(item);
        }
    }

    /**
     * True when the position is the last index of the current data; for an empty list the last
     * index is -1.
     */
    private final boolean isEnd(int position) {
        return position == getData().size() - 1;
    }
}
