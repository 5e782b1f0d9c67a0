/*
 * Shows the scores 0 to 10 as one row of eleven cells and marks the chosen score and every lower
 * one as selected. The constructor inflates the layout, builds ScoreAdapter over the eleven
 * values, puts it in an 11-span vertical GridLayoutManager so all cells share the first row, and
 * hands touches on the list to NpsScoreTouchListener. score starts at -1, which selects nothing,
 * and selection is redrawn through the partial bind keyed by the payload string
 * payloads_score_change.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.score.NpsScoreTouchListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.databinding.ItemNpsScoreBinding;
import com.meta.box.databinding.NpsViewNumScoreBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class NumScoreView extends FrameLayout {

    public static final int defaultScore = 0;

    public NpsViewNumScoreBinding binding;

    public int score;

    public ScoreChangeListener scoreChangeListener;

    public ScoreAdapter adapter;

    public final int[] location;

    public NumScoreView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // -1 is below every position, so no cell counts as selected until a score is set.
        this.score = -1;
        this.location = new int[2];
        NpsViewNumScoreBinding inflate = NpsViewNumScoreBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        int width = displayMetrics.widthPixels;
        DisplayMetrics displayMetrics2 = getContext().getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics2, "context.resources.displayMetrics");
        int itemWidth = width - (((int) ((52.0f * displayMetrics2.density) + 0.5f)) / 11);

        // Each value equals its index in the list, so comparing the score with an item's position
        // also compares it with the number shown.
        this.adapter = new ScoreAdapter(CollectionsKt.mutableListOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10), itemWidth);
        this.binding.rvScoreContent.setLayoutManager(new GridLayoutManager(getContext(), 11, 1, false));
        RecyclerView recyclerView = this.binding.rvScoreContent;
        ScoreAdapter scoreAdapter = this.adapter;
        if (scoreAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(scoreAdapter);
        this.binding.rvScoreContent.setOnTouchListener(new NpsScoreTouchListener(this, 1));
    }

    public final int getScore() {
        return this.score;
    }

    public final void setScoreChangeListener(ScoreChangeListener scoreChangeListener) {
        Intrinsics.checkNotNullParameter(scoreChangeListener, "listener");
        this.scoreChangeListener = scoreChangeListener;
    }

    /**
     * Binds each Integer score to an ItemNpsScoreBinding cell: the full bind sets the number and
     * the divider, and the payload bind updates only selection and dividers.
     */
    public final class ScoreAdapter extends BaseAdapter {
        public ScoreAdapter(List<Integer> list, int itemWidth) {
            super(list);
            Intrinsics.checkNotNullParameter(list, "data");
        }

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            // Both bridge overrides cast the item to an int and the holder to BaseVBViewHolder,
            // relying on the Integer list that NumScoreView passes in.
            convert((BaseVBViewHolder) holder, ((Number) item).intValue());
        }

        @Override
        public void convert(BaseViewHolder holder, Object item, List payloads) {
            convert((BaseVBViewHolder) holder, ((Number) item).intValue(), payloads);
        }

        @Override
        public ItemNpsScoreBinding viewBinding(ViewGroup viewGroup, int viewType) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Inflated without attaching, so the RecyclerView adds the cell itself.
            ItemNpsScoreBinding inflate = ItemNpsScoreBinding.inflate(
                    LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return inflate;
        }

        public void convert(BaseVBViewHolder<ItemNpsScoreBinding> holder, int item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            holder.getBinding().tvScore.setText(String.valueOf(item));
            View view = holder.getBinding().viewDiv;
            Intrinsics.checkNotNullExpressionValue(view, "holder.binding.viewDiv");
            boolean isLast = false;
            // Example: with eleven values the last index is 10, so only the cell showing 10 hides
            // its divider; INVISIBLE keeps the space the divider takes.
            if (getItemPosition(Integer.valueOf(item)) == CollectionsKt.getLastIndex(getData())) {
                isLast = true;
            }
            view.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
            holder.getBinding().tvScore.setText(String.valueOf(item));
        }

        public void convert(BaseVBViewHolder<ItemNpsScoreBinding> holder, int item, List<? extends Object> list) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(list, "payloads");
            // Any other payload, or an empty payload list, leaves the cell unchanged.
            if (!list.isEmpty() && list.contains("payloads_score_change")) {
                boolean hideDivider = true;
                // Example: score 6 selects positions 0 to 6 and hides their dividers, 7 to 9 show
                // dividers, and 10 stays hidden as the last cell; a score of -1 selects none.
                boolean selected = NumScoreView.this.getScore() >= getItemPosition(item);
                View view = holder.getBinding().viewDiv;
                Intrinsics.checkNotNullExpressionValue(view, "holder.binding.viewDiv");
                // Dividers are hidden on selected items and at position CollectionsKt.getLastIndex(getData()), and
                // shown elsewhere.
                if (!selected && getItemPosition(Integer.valueOf(item)) != CollectionsKt.getLastIndex(getData())) hideDivider = false;
                view.setVisibility(hideDivider ? View.INVISIBLE : View.VISIBLE);
                holder.getBinding().tvScore.setSelected(selected);
            }
        }
    }

    /**
     * Callback type for score changes; setScoreChangeListener stores it and rejects null.
     */
    public interface ScoreChangeListener {
        void onScoreChanged(int score);
    }
}
