/*
 * Adapter for game search results that uses a DiffUtil callback, so list updates only rebind rows
 * that changed. Binding follows the same rules as the played-games row: name, subtitle from size
 * and download count, and a rounded icon. The callback matches rows by id and compares exactly the
 * fields that convert displays.
 */
package com.meta.box.ui.community.game.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.meta.box.data.model.search.SearchGameInfo;
import com.meta.box.databinding.ItemPlayedGameBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.crash.CrashReporter;

import app.ui.handlers.CommonUtils;

import app.util2.FormatUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultAdapter extends BaseDifferAdapter<SearchGameInfo, ItemPlayedGameBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so every adapter instance shares one stateless callback.
     */
    private static final DiffUtil.ItemCallback<SearchGameInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchGameInfo>() {
        @Override
        public boolean areItemsTheSame(SearchGameInfo oldItem, SearchGameInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows are matched by id alone, so an item whose name changes but keeps its id is
            // updated in place rather than removed and inserted.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(SearchGameInfo oldItem, SearchGameInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // These are the fields convert shows. A field added to convert must also be compared
            // here, or changes to it will not redraw the row.
            return oldItem.getId() == newItem.getId()
                    && Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName())
                    && oldItem.getAppDownCount() == newItem.getAppDownCount()
                    && oldItem.getFileSize() == newItem.getFileSize()
                    && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl());
        }
    };

    public SearchResultAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemPlayedGameBinding> holder, SearchGameInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.getBinding().tvGameName.setText(item.getDisplayName());
        // An empty size string selects the branch without a size.
        String count = FormatUtil.formatCountChinese(item.getAppDownCount());
        String size = FormatUtil.formatSizeM(item.getFileSize());
        if (size.length() == 0) {
            holder.getBinding().tvArticleCount.setText(new StringBuilder().append(count).append(getContext().getResources().getString(R.string.download)).toString());
            // No size and zero downloads hides the subtitle. The text is still set before hiding.
            if (item.getAppDownCount() == 0) {
                TextView textView = holder.getBinding().tvArticleCount;
                Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.tvArticleCount");
                CommonUtils.hide(textView);
            } else {
                TextView textView2 = holder.getBinding().tvArticleCount;
                Intrinsics.checkNotNullExpressionValue(textView2, "holder.binding.tvArticleCount");
                // Branches that don't hide go through this call, so a reused row that was hidden
                // is handled here.
                CommonUtils.setVisibleAnimatedDefault(textView2, false, false, 3);
            }
        } else {
            TextView textView3 = holder.getBinding().tvArticleCount;
            Intrinsics.checkNotNullExpressionValue(textView3, "holder.binding.tvArticleCount");
            CommonUtils.setVisibleAnimatedDefault(textView3, false, false, 3);
            // Size S with zero downloads shows "S". With count C it shows "S · C" plus the
            // download label.
            if (item.getAppDownCount() == 0) {
                holder.getBinding().tvArticleCount.setText(size);
            } else {
                holder.getBinding().tvArticleCount.setText(new StringBuilder().append(size).append(" · ").append(count).append(getContext().getResources().getString(R.string.download)).toString());
            }
        }
        // Corner radius is 11dp in pixels.
        Glide.with(getContext()).load(item.getIconUrl()).transform(new RoundedCorners(CrashReporter.dpToPxInt(11))).into(holder.getBinding().imageView);
    }

    @Override
    public ItemPlayedGameBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemPlayedGameBinding inflate = ItemPlayedGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }

    /**
     * Empty holder with no members of its own.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
