/*
 * Shows search results in a RecyclerView. Each row is bound from a SearchGameDisplayInfo and uses
 * one of two layouts. getDefItemViewType picks the four-line layout when the item has both a tag
 * and a description, and the three-line layout otherwise. onCreateDefViewHolder inflates the
 * matching holder, and convert hands the item to that holder's bind, which passes its views to the
 * shared bindImpl. DIFF_CALLBACK matches rows by game id. When a row is attached to the window, an
 * optional listener is told which item is on screen and at what data position.
 */
package com.meta.box.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.search.SearchGameDisplayInfo;
import com.meta.box.databinding.ItemSearchResultFourLayoutBinding;
import com.meta.box.databinding.ItemSearchResultThirdLayoutBinding;
import com.meta.box.ui.base.BaseBindViewHolder;
import com.meta.box.ui.base.BaseMultipleAdapter;
import com.meta.box.ui.view.MyRatingBar;

import java.util.Objects;

import viewbinding.ViewBindingUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.util2.FormatUtil;

public final class SearchResultAdapter extends BaseMultipleAdapter<SearchGameDisplayInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * View-type values returned by getDefItemViewType and read back in onCreateDefViewHolder; the
     * two must stay distinct.
     */
    public static final int ITEM_TYPE_FOUR = 1;
    public static final int ITEM_TYPE_THIRD = 2;
    public static final Companion Companion = new Companion();

    private static final DiffUtil.ItemCallback<SearchGameDisplayInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchGameDisplayInfo>() {
        @Override
        public boolean areContentsTheSame(SearchGameDisplayInfo oldItem, SearchGameDisplayInfo newItem) {
            // Counts as unchanged only if game id, rating, game display name, description, file
            // size and icon URL all match; a change to any one of them rebinds the row.
            return oldItem.getGameInfo().getId() == newItem.getGameInfo().getId() && oldItem.getGameInfo().getRating() == newItem.getGameInfo().getRating() && Objects.equals(oldItem.getGameInfo().getDisplayName(), newItem.getGameInfo().getDisplayName()) && Objects.equals(oldItem.getGameInfo().getDescription(), newItem.getGameInfo().getDescription()) && oldItem.getGameInfo().getFileSize() == newItem.getGameInfo().getFileSize() && Objects.equals(oldItem.getGameInfo().getIconUrl(), newItem.getGameInfo().getIconUrl());
        }

        @Override
        public boolean areItemsTheSame(SearchGameDisplayInfo oldItem, SearchGameDisplayInfo newItem) {
            // Rows are the same entry when their game ids match, so DiffUtil can treat a new
            // object for the same game as a move or update rather than a remove and insert.
            return oldItem.getGameInfo().getId() == newItem.getGameInfo().getId();
        }
    };

    /**
     * Optional callback that receives the item and its data position each time its row is
     * attached; it stays null until setItemShowListener is called, and a null value makes
     * onViewAttachedToWindow skip the call.
     */
    private Function2<? super SearchGameDisplayInfo, ? super Integer, Unit> itemShow;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Holder for the three-line layout; it only pulls its views out of the binding and leaves all
     * filling to bindImpl.
     */
    public static final class ThirdViewHolder extends CommonViewHolder<ItemSearchResultThirdLayoutBinding> {
        public ThirdViewHolder(ItemSearchResultThirdLayoutBinding binding) {
            super(binding);
        }

        @Override
        public void bind(SearchGameDisplayInfo info) {
            ImageView imgGameIcon = binding.imgGameIcon;
            TextView tvTitle = binding.tvTitle;
            TextView tvScore = binding.tvScore;
            TextView tvAppSize = binding.tvAppSize;
            MyRatingBar ratingbar = binding.ratingbar;
            TextView tvWordTag = binding.tvWordTag;
            TextView tvDesc = binding.tvDesc;
            bindImpl(imgGameIcon, tvTitle, tvScore, tvAppSize, ratingbar, tvWordTag, tvDesc, info);
        }
    }

    /**
     * Holder for the four-line layout, with the same view set as ThirdViewHolder, so both bind
     * identically and differ only in the inflated XML.
     */
    public static final class FourViewHolder extends CommonViewHolder<ItemSearchResultFourLayoutBinding> {
        public FourViewHolder(ItemSearchResultFourLayoutBinding binding) {
            super(binding);
        }

        @Override
        public void bind(SearchGameDisplayInfo info) {
            ImageView imgGameIcon = binding.imgGameIcon;
            TextView tvTitle = binding.tvTitle;
            TextView tvScore = binding.tvScore;
            TextView tvAppSize = binding.tvAppSize;
            MyRatingBar ratingbar = binding.ratingbar;
            TextView tvWordTag = binding.tvWordTag;
            TextView tvDesc = binding.tvDesc;
            bindImpl(imgGameIcon, tvTitle, tvScore, tvAppSize, ratingbar, tvWordTag, tvDesc, info);
        }
    }

    public static abstract class CommonViewHolder<VB extends ViewBinding> extends BaseBindViewHolder<VB> {
        public abstract void bind(SearchGameDisplayInfo info);

        public CommonViewHolder(VB binding) {
            super(binding);
        }

        /**
         * Fills both layouts from one item, so the two holders always look consistent.
         */
        public final void bindImpl(ImageView imgGameIcon, TextView tvTitle, TextView tvScore, TextView tvAppSize, MyRatingBar ratingbar, TextView tvWordTag, TextView tvDesc, SearchGameDisplayInfo info) {
            Context context = this.itemView.getContext();
            // Icon with 12dp rounded corners
            Glide.with(context).load(info.getGameInfo().getIconUrl()).transform(new RoundedCorners((int) (context.getResources().getDisplayMetrics().density * 12.0f + 0.5f))).into(imgGameIcon);
            // The title comes from the display info itself, not from the game info that the diff
            // callback compares; a null name becomes an empty string.
            CharSequence displayName = info.getDisplayName();
            tvTitle.setText(displayName == null ? "" : displayName);
            tvScore.setText(String.valueOf(info.getGameInfo().getRating()));
            tvAppSize.setText(FormatUtil.formatFileSize(info.getGameInfo().getFileSize()));
            // The bar shows half the rating value, so a rating of 8 fills 4 stars.
            ratingbar.setRating(info.getGameInfo().getRating() / 2);
            tvWordTag.setText(info.getDisplayTag());
            tvDesc.setText(info.getGameInfo().getDescription());
            // XOR with true negates the check, so a null or empty tag
            // or description removes its view.
            tvWordTag.setVisibility(TextUtils.isEmpty(info.getDisplayTag()) ^ true ? View.VISIBLE : View.GONE);
            tvDesc.setVisibility(TextUtils.isEmpty(info.getGameInfo().getDescription()) ^ true ? View.VISIBLE : View.GONE);
        }
    }

    public SearchResultAdapter() {
        super(DIFF_CALLBACK, null);
    }

    // The four-line layout is used only when both a tag and a description are present
    private boolean checkIfFourLine(SearchGameDisplayInfo info) {
        return !TextUtils.isEmpty(info.getDisplayTag()) && !TextUtils.isEmpty(info.getGameInfo().getDescription());
    }

    public final void setItemShowListener(Function2<? super SearchGameDisplayInfo, ? super Integer, Unit> listener) {
        this.itemShow = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchGameDisplayInfo item) {
        // Holders that are not CommonViewHolder, such as the library's own load-more row, are left
        // untouched.
        if (holder instanceof CommonViewHolder) {
            ((CommonViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getDefItemViewType(int position) {
        // Evaluated per position, so an item that gains or loses its tag or description switches
        // layout on the next bind.
        return checkIfFourLine(getItem(position)) ? ITEM_TYPE_FOUR : ITEM_TYPE_THIRD;
    }

    @Override
    public CommonViewHolder<? extends ViewBinding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM_TYPE_FOUR gets the three-line layout.
        if (viewType == ITEM_TYPE_FOUR) {
            // The binding is cast because createViewBinding returns a general type.
            return new FourViewHolder((ItemSearchResultFourLayoutBinding) ViewBindingUtil.createViewBinding(parent, ItemSearchResultFourLayoutBinding::inflate));
        }
        return new ThirdViewHolder((ItemSearchResultThirdLayoutBinding) ViewBindingUtil.createViewBinding(parent, ItemSearchResultThirdLayoutBinding::inflate));
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Header rows are subtracted so the index points into the data list; with one header,
        // layout position 3 becomes data index 2.
        int layoutPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
        // Positions with no data item at that index give null and are ignored, so headers and
        // footers never reach the listener.
        SearchGameDisplayInfo item = getItemOrNull(layoutPosition);
        if (item != null) {
            Function2<? super SearchGameDisplayInfo, ? super Integer, Unit> itemShow = this.itemShow;
            if (itemShow != null) {
                // Runs on every attach, so a row scrolled out and back in is reported again.
                itemShow.invoke(item, Integer.valueOf(layoutPosition));
            }
        }
    }
}
