/*
 * Binds the list of created games to row views. DiffUtil treats two games as the same row by id,
 * and rebinds a row only when the whole item differs. convert loads the banner and the creator
 * avatar with Glide, then fills in the name texts and a formatted like count. Each bind also
 * reports the game id to the optional onProjectShow callback, so the callback fires again whenever
 * a row is rebound. Rows are inflated in viewBinding, and LoadMoreModule adds the base adapter
 * library's load-more support.
 */
package com.meta.box.ui.editor.tab;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.editor.UgcGameInfo;
import com.meta.box.databinding.AdapterUgcGameBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.util2.FormatUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 创作游戏列表适配器
 */

public final class EditorGameAdapter extends BaseDifferAdapter<UgcGameInfo.Games, AdapterUgcGameBinding> implements com.chad.library.adapter.base.module.LoadMoreModule {

    public static final Companion Companion = new Companion(null);
    private final RequestManager glide;
    /**
     * May be null; convert then skips the show report.
     */
    private final Function1<String,Unit> onProjectShow;
    private static final DiffUtil.ItemCallback<UgcGameInfo.Games> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<UgcGameInfo.Games>() {
        @Override
        public boolean areItemsTheSame(UgcGameInfo.Games oldItem, UgcGameInfo.Games newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the numeric id, so two objects for the same game count as one row that
            // may move or change.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(UgcGameInfo.Games oldItem, UgcGameInfo.Games newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Equality of the whole item decides whether a same-id row needs rebinding; a change
            // in any field, such as the like count, runs convert again.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public EditorGameAdapter(RequestManager glide, Function1<? super String, Unit> onProjectShow) {
        super(DIFF_ITEM_CALLBACK);
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.glide = glide;
        this.onProjectShow = (Function1<String, Unit>) onProjectShow;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterUgcGameBinding> holder, UgcGameInfo.Games item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((RequestBuilder) glide.load(item.getBanner()).centerCrop()).into(holder.getBinding().ivUgcGame);
        ((RequestBuilder) glide.load(item.getUserIcon()).circleCrop()).into(holder.getBinding().ivUser);
        holder.getBinding().tvGameName.setText(item.getUgcGameName());
        holder.getBinding().tvUserName.setText(item.getUserName());
        // The like icon is set to the unliked drawable on every bind.
        holder.getBinding().tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.icon_ugc_game_unlike), null, null, null);
        // The raw love count is shown through FormatUtil.formatCount rather than as a plain
        // number.
        holder.getBinding().tvLikeNum.setText(FormatUtil.formatCount(item.getLoveQuantity()));
        Function1 callback = onProjectShow;
        if (callback != null) {
            // The id is passed as a String, once for each bind of this row.
            callback.invoke(String.valueOf(item.getId()));
        }
    }

    @Override
    public AdapterUgcGameBinding viewBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        AdapterUgcGameBinding binding = AdapterUgcGameBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return binding;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

    }
}
