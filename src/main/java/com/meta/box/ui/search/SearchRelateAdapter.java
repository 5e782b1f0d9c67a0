/*
 * Shows related search results as a list with two row types. The item at position 0 is drawn as a
 * game card with icon, title, score, size and star rating, and every later item is a plain title
 * row whose divider is hidden on the last row. getDefItemViewType picks the type from the
 * position, onCreateDefViewHolder builds the matching holder from a view binding, and convert
 * hands the item to that holder's bind. List updates are diffed by game id, and a row counts as
 * changed when any field it shows differs.
 */
package com.meta.box.ui.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.search.SearchGameDisplayInfo;
import com.meta.box.databinding.ItemSearchRelateGameInfoLayoutBinding;
import com.meta.box.databinding.ItemSearchRelatedLayoutBinding;
import com.meta.box.ui.base.BaseBindViewHolder;
import com.meta.box.ui.base.BaseMultipleAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.util2.FormatUtil;

import viewbinding.ViewBindingUtil;

public final class SearchRelateAdapter extends BaseMultipleAdapter<SearchGameDisplayInfo, BaseViewHolder> {
    /**
     * Two items are the same entry when their game ids match. Their contents are equal only if the
     * id, rating, both display names, description, file size and icon URL all match, so a change
     * to any of these rebinds the row.
     */
    private static final DiffUtil.ItemCallback<SearchGameDisplayInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchGameDisplayInfo>() {
        @Override
        public boolean areContentsTheSame(SearchGameDisplayInfo oldItem, SearchGameDisplayInfo newItem) {
            return oldItem.getGameInfo().getId() == newItem.getGameInfo().getId()
                    && oldItem.getGameInfo().getRating() == newItem.getGameInfo().getRating()
                    && Intrinsics.areEqual(oldItem.getGameInfo().getDisplayName(), newItem.getGameInfo().getDisplayName())
                    && Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName())
                    && Intrinsics.areEqual(oldItem.getGameInfo().getDescription(), newItem.getGameInfo().getDescription())
                    && oldItem.getGameInfo().getFileSize() == newItem.getGameInfo().getFileSize()
                    && Intrinsics.areEqual(oldItem.getGameInfo().getIconUrl(), newItem.getGameInfo().getIconUrl());
        }

        @Override
        public boolean areItemsTheSame(SearchGameDisplayInfo oldItem, SearchGameDisplayInfo newItem) {
            return oldItem.getGameInfo().getId() == newItem.getGameInfo().getId();
        }
    };
    public static final SearchRelateAdapter.Companion Companion = new SearchRelateAdapter.Companion(null);
    public static final int ITEM_TYPE_GAME_INFO = 1;
    public static final int ITEM_TYPE_GAME_TITLE = 2;

    public SearchRelateAdapter() {
        super(DIFF_CALLBACK, null);
    }

    /**
     * True only for the last index of the current data; with three items, only position 2 returns
     * true.
     */
    private final boolean isEnd(int position) {
        boolean end;
        if (position == this.getData().size() - 1) {
            end = true;
        } else {
            end = false;
        }

        return end;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every type other than ITEM_TYPE_GAME_INFO builds a title row.
        if (ITEM_TYPE_GAME_INFO == viewType) {
            // Reached only for viewType 1, which getDefItemViewType returns for position 0 alone.
            return new SearchRelateGameInfoViewHolder((ItemSearchRelateGameInfoLayoutBinding) ViewBindingUtil.createViewBinding(parent, GameInfoInflater.INSTANCE));
        } else {
            return new GameTitleViewHolder((ItemSearchRelatedLayoutBinding) ViewBindingUtil.createViewBinding(parent, GameTitleInflater.INSTANCE));
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. A title row is also told
     * whether it is last, using the holder's adapter position at bind time.
     */
    @Override
    public void convert(BaseViewHolder holder, SearchGameDisplayInfo item) {
        if (holder instanceof SearchRelateAdapter.GameTitleViewHolder) {
            SearchRelateAdapter.GameTitleViewHolder titleHolder = (SearchRelateAdapter.GameTitleViewHolder) holder;
            titleHolder.bind(item, this.isEnd(titleHolder.getBindingAdapterPosition()));
        } else if (holder instanceof SearchRelateAdapter.SearchRelateGameInfoViewHolder) {
            ((SearchRelateAdapter.SearchRelateGameInfoViewHolder) holder).bind(item);
        }

    }

    /**
     * Position 0 gives ITEM_TYPE_GAME_INFO and every other position gives ITEM_TYPE_GAME_TITLE.
     * For results [A, B, C], A becomes a card, and B and C become title rows, with C's divider
     * hidden.
     */
    @Override
    public int getDefItemViewType(int position) {
        byte type;
        if (position == 0) {
            type = 1;
        } else {
            type = 2;
        }

        return type;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Title row: shows the item's display name and sets the divider view, named diver, to shown or
     * gone.
     */
    public static final class GameTitleViewHolder extends BaseBindViewHolder<ItemSearchRelatedLayoutBinding> {
        public GameTitleViewHolder(ItemSearchRelatedLayoutBinding binding) {
            super(binding);
        }

        public final void bind(SearchGameDisplayInfo info, boolean isEnd) {
            this.binding.tvTitle.setText(info.getDisplayName());
            int visibility;
            // The last row has no divider under it.
            if (isEnd) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }

            this.binding.diver.setVisibility(visibility);
        }
    }

    public static final class SearchRelateGameInfoViewHolder extends BaseBindViewHolder<ItemSearchRelateGameInfoLayoutBinding> {
        public SearchRelateGameInfoViewHolder(ItemSearchRelateGameInfoLayoutBinding binding) {
            super(binding);
        }

        /**
         * Binds a game card. The icon corner radius adds 0.5 before truncating, so 12dp rounds to
         * the nearest pixel; for example, density 2.75 gives 33.5, which becomes 33.
         */
        public final void bind(SearchGameDisplayInfo item) {
            Context context = itemView.getContext();
            String iconUrl = item.getGameInfo().getIconUrl();
            // Corner radius of 12dp converted to pixels
            RequestBuilder<Drawable> request = Glide.with(context).load(iconUrl)
                    .transform(new RoundedCorners((int) (context.getResources().getDisplayMetrics().density * 12.0F + 0.5F)));
            ImageView imgGameIcon = this.binding.imgGameIcon;
            request.into(imgGameIcon);
            TextView tvTitle = this.binding.tvTitle;
            CharSequence displayName = item.getDisplayName();
            CharSequence title = displayName;
            if (displayName == null) {
                title = "";
            }

            tvTitle.setText(title);
            // The score text shows the raw rating, not the halved value used by the star bar.
            this.binding.tvScore.setText(String.valueOf(item.getGameInfo().getRating()));
            TextView tvAppSize = this.binding.tvAppSize;
            // The size label is hidden when FormatUtil returns null or an empty string and shown
            // otherwise. Both branches set visibility, so a recycled holder never keeps the
            // previous item's state.
            CharSequence fileSize = FormatUtil.formatFileSize(item.getGameInfo().getFileSize());
            tvAppSize.setText(fileSize);
            boolean empty;
            if (fileSize != null && fileSize.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            byte visibility;
            if (!empty) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }

            tvAppSize.setVisibility(visibility);
            // The star bar gets half the rating, so a score of 8 shows as 4 stars.
            this.binding.ratingbar.setRating(item.getGameInfo().getRating() / 2);
        }
    }
}
