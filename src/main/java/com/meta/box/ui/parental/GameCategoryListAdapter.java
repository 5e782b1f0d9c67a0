/*
 * Lists game categories with a lock label on each row, styled from each category's lock flag, and
 * diffs rows by tag name and tag id. A tap on the label goes to CategoryLockClickListener. The
 * listener reads getUnLockCount and categoryLockCallback from this adapter to decide whether to
 * forward the row position or to show a toast, so both members must stay reachable from it.
 */
package com.meta.box.ui.parental;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import viewbinding.ViewBindingUtil;
import app.crash.CrashReporter;
import app.ui.handlers.CommonUtils;

import com.meta.box.data.model.parental.GameCategoryInfo;
import com.meta.box.databinding.ItemGameCategoryListViewBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameCategoryListAdapter extends BaseDifferAdapter<GameCategoryInfo, ItemGameCategoryListViewBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Both methods compare tag name and tag id, so two categories that agree on these are treated
     * as one unchanged row.
     */
    private static final DiffUtil.ItemCallback<GameCategoryInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<GameCategoryInfo>() {
        @Override
        public boolean areItemsTheSame(GameCategoryInfo gameCategoryInfo, GameCategoryInfo gameCategoryInfo2) {
            return Intrinsics.areEqual(gameCategoryInfo.getTagName(), gameCategoryInfo2.getTagName()) && gameCategoryInfo.getTagId() == gameCategoryInfo2.getTagId();
        }

        @Override
        public boolean areContentsTheSame(GameCategoryInfo gameCategoryInfo, GameCategoryInfo gameCategoryInfo2) {
            return Intrinsics.areEqual(gameCategoryInfo.getTagName(), gameCategoryInfo2.getTagName()) && gameCategoryInfo.getTagId() == gameCategoryInfo2.getTagId();
        }
    };
    /**
     * CategoryLockClickListener calls this with the row position, and while it is null, accepted
     * taps do nothing.
     */
    private Function1<? super Integer, Unit> categoryLockCallback;

    public GameCategoryListAdapter() {
        super(DIFF_CALLBACK);
    }

    public final Function1<Integer, Unit> getCategoryLockCallback() {
        return (Function1<Integer, Unit>) this.categoryLockCallback;
    }

    public final void setCategoryLockCallback(Function1<? super Integer, Unit> function1) {
        this.categoryLockCallback = function1;
    }

    /**
     * Scans the whole current list on each call and counts items whose lock flag is false, so an
     * empty list gives 0. For example, the flags locked, open, open give 2. It is package-private
     * because only the listener in this package reads it.
     */
    final int getUnLockCount() {
        int i = 0;
        for (GameCategoryInfo gameCategoryInfo : getData()) {
            if (!gameCategoryInfo.isLock()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Empty holder, built once with a null marker.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public ItemGameCategoryListViewBinding viewBinding(ViewGroup viewGroup, int viewType) {
        // Uses the shared GameCategoryBindingInflater for every row.
        return ViewBindingUtil.createViewBinding(viewGroup, GameCategoryBindingInflater.INSTANCE);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemGameCategoryListViewBinding> baseVBViewHolder, GameCategoryInfo gameCategoryInfo) {
        baseVBViewHolder.getBinding().tvCategoryName.setText(gameCategoryInfo.getTagName());
        // Sets the gap between the lock icon and the label text, converted with dpToPxInt.
        baseVBViewHolder.getBinding().tvLock.setCompoundDrawablePadding(CrashReporter.dpToPxInt(3));
        // Both branches set the icon, background, text color and text, so a recycled row never
        // keeps the previous item's state.
        if (gameCategoryInfo.isLock()) {
            baseVBViewHolder.getBinding().tvLock.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_game_manager_lock), null, null, null);
            baseVBViewHolder.getBinding().tvLock.setBackground(getContext().getDrawable(R.drawable.bg_game_lock));
            baseVBViewHolder.getBinding().tvLock.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            baseVBViewHolder.getBinding().tvLock.setText(getContext().getString(R.string.parental_game_lock));
        } else {
            baseVBViewHolder.getBinding().tvLock.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_game_manager_unlock), null, null, null);
            baseVBViewHolder.getBinding().tvLock.setBackground(getContext().getDrawable(R.drawable.bg_game_unlock));
            baseVBViewHolder.getBinding().tvLock.setTextColor(Color.parseColor("#FFA464"));
            baseVBViewHolder.getBinding().tvLock.setText(getContext().getString(R.string.parental_game_unlock));
        }
        TextView textView = baseVBViewHolder.getBinding().tvLock;
        // Passing this adapter lets the listener count unlocked categories and reach the callback
        // when the label is tapped.
        CommonUtils.setClickListenerDefault$default(textView, 0, new CategoryLockClickListener(gameCategoryInfo, this), 1);
    }
}
