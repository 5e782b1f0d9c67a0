/*
 * Shows the pinned posts at the top of a game circle page, one row per TopListData, each with a
 * coloured tag and a line of post text. convert first styles the tag through setTopTag. It then
 * parses the item's JSON content into ArticleContentInfo entries and hands the title, description
 * and those entries to AnalyzeCircleFeedHelper to build the text. Rows are matched by resource id
 * and redrawn when the two items are not equal.
 */
package com.meta.box.ui.community.main;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.reflect.TypeToken;
import com.meta.box.data.model.community.GameCircleMainResult;
import com.meta.box.data.model.community.ArticleContentInfo;
import com.meta.box.databinding.ItemGameCircleTopBinding;
import com.meta.box.function.gamecircle.analytic.AnalyzeCircleFeedHelper;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.util2.GsonHolder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class GameCircleTopAdapter
        extends BaseDifferAdapter<GameCircleMainResult.TopListData, ItemGameCircleTopBinding> {
    public static final GameCircleTopAdapter.Companion Companion = new GameCircleTopAdapter.Companion(null);
    private static final DiffUtil.ItemCallback<GameCircleMainResult.TopListData> DIFF_CALLBACK = new DiffUtil.ItemCallback<GameCircleMainResult.TopListData>() {
        @Override
        public boolean areItemsTheSame(GameCircleMainResult.TopListData oldItem, GameCircleMainResult.TopListData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the resource id, compared null-safely, so two items that both have null
            // ids count as the same row.
            return Intrinsics.areEqual(oldItem.getResId(), newItem.getResId());
        }

        @Override
        public boolean areContentsTheSame(GameCircleMainResult.TopListData oldItem, GameCircleMainResult.TopListData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents are compared with the item's own equals, so any field difference that
            // equals sees rebinds the row.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public GameCircleTopAdapter() {
        super(DIFF_CALLBACK);
    }

    private final void setTopTag(BaseVBViewHolder<ItemGameCircleTopBinding> holder, String topTagColor, String topTagName) {
        // A null or empty tag name falls back to the default pinned label string.
        holder.getBinding().tvCircleTop.setText(topTagName == null || topTagName.length() == 0 ? getContext().getString(R.string.placed_top) : topTagName);
        try {
            // parseColor throws on a null or malformed colour string, such as one with neither a
            // leading hash nor a known colour name. Any throwable here switches the tint to the
            // fixed fallback colour instead.
            holder.getBinding().tvCircleTop.getBackground().setTint(Color.parseColor(topTagColor));
        } catch (Throwable throwable) {
            holder.getBinding().tvCircleTop.getBackground().setTint(ContextCompat.getColor(getContext(), R.color.color_ff5000));
        }
    }

    @Override // com.meta.box.ui.base.BaseDifferAdapter
    public void convert(BaseVBViewHolder<ItemGameCircleTopBinding> holder, GameCircleMainResult.TopListData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        setTopTag(holder, item.getTopTagColor(), item.getTopTagName());
        TextView tvContent = holder.getBinding().tvContent;
        Context context = getContext();
        String title = item.getTitle();
        String description = item.getDescription();
        String content = item.getContent();
        Object contentList;
        try {
            // content holds a JSON array that Gson turns into a list of ArticleContentInfo, and a
            // null content string yields a null list rather than an exception.
            contentList = GsonHolder.gson.fromJson(content, new TypeToken<List<? extends ArticleContentInfo>>() {
            }.getType());
        } catch (Exception e) {
            Timber.Forest.e(e);
            contentList = null;
        }
        tvContent.setText(AnalyzeCircleFeedHelper.getPostContentText(context, title, description, (List) contentList));
    }

    @Override // com.meta.box.ui.base.BaseDifferAdapter
    public ItemGameCircleTopBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemGameCircleTopBinding itemGameCircleTopBindingInflate = ItemGameCircleTopBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemGameCircleTopBindingInflate, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return itemGameCircleTopBindingInflate;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

}
