/*
 * Shows a list of searched game history entries, each with its name, a rounded icon and a lock
 * label whose look follows the entry's lock flag. DiffUtil matches entries by game id to update
 * rows, and Glide loads the icons. A tap on the lock label is handed to gameLockCallback as the
 * row position, looked up when the tap happens. Nothing here changes an entry's lock flag, and the
 * adapter only reports taps.
 */
package com.meta.box.ui.parental;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.parental.GameManagerSearchHistoryInfo;
import com.meta.box.databinding.ItemGameCategoryRecentListViewBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import viewbinding.ViewBindingUtil;
import app.crash.CrashReporter;
import app.ui.handlers.CommonUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameCategoryHistoryListAdapter extends BaseDifferAdapter<GameManagerSearchHistoryInfo, ItemGameCategoryRecentListViewBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);
    /**
     * Rows are matched by game id alone, so an entry keeps its row while its other fields change.
     */
    private static final DiffUtil.ItemCallback<GameManagerSearchHistoryInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<GameManagerSearchHistoryInfo>() {
        @Override
        public boolean areItemsTheSame(GameManagerSearchHistoryInfo gameManagerSearchHistoryInfo, GameManagerSearchHistoryInfo gameManagerSearchHistoryInfo2) {
            long gameId = gameManagerSearchHistoryInfo.getGameId();
            long gameId2 = gameManagerSearchHistoryInfo2.getGameId();
            return gameId == gameId2;
        }

        // A matched row is rebound only when its id, name, package name or icon URL differ, and
        // Intrinsics.areEqual treats two nulls as equal.
        @Override
        public boolean areContentsTheSame(GameManagerSearchHistoryInfo gameManagerSearchHistoryInfo, GameManagerSearchHistoryInfo gameManagerSearchHistoryInfo2) {
            return gameManagerSearchHistoryInfo.getGameId() == gameManagerSearchHistoryInfo2.getGameId() && Intrinsics.areEqual(gameManagerSearchHistoryInfo.getName(), gameManagerSearchHistoryInfo2.getName()) && Intrinsics.areEqual(gameManagerSearchHistoryInfo.getPackageName(), gameManagerSearchHistoryInfo2.getPackageName()) && Intrinsics.areEqual(gameManagerSearchHistoryInfo.getIconUrl(), gameManagerSearchHistoryInfo2.getIconUrl());
        }
    };
    /**
     * Receives the row position of a tapped lock label, and while it is null, taps are ignored.
     */
    private Function1<? super Integer, Unit> gameLockCallback;
    /**
     * It is supplied by the caller, so image loads follow that caller's Glide lifecycle.
     */
    private final RequestManager glide;

    public GameCategoryHistoryListAdapter(RequestManager requestManager) {
        super(DIFF_CALLBACK);
        this.glide = requestManager;
    }

    public final Function1<Integer, Unit> getGameLockCallback() {
        return (Function1<Integer, Unit>) this.gameLockCallback;
    }

    public final void setGameLockCallback(Function1<? super Integer, Unit> function1) {
        this.gameLockCallback = function1;
    }

    @Override
    public ItemGameCategoryRecentListViewBinding viewBinding(ViewGroup viewGroup, int viewType) {
        // Inflates the row through GameHistoryBindingInflater, which builds the same binding class
        // that GameCategoryRecentListAdapter uses.
        return ViewBindingUtil.createViewBinding(viewGroup, GameHistoryBindingInflater.INSTANCE);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemGameCategoryRecentListViewBinding> baseVBViewHolder, GameManagerSearchHistoryInfo gameManagerSearchHistoryInfo) {
        baseVBViewHolder.getBinding().tvName.setText(gameManagerSearchHistoryInfo.getName());
        // RoundedCorners takes pixels, so the radius 12 goes through dpToPxInt, and the same
        // placeholder covers both loading and failure.
        this.glide.load(gameManagerSearchHistoryInfo.getIconUrl()).placeholder(R.drawable.placeholder_corner_12).error(R.drawable.placeholder_corner_12).transform(new RoundedCorners(CrashReporter.dpToPxInt(12))).into(baseVBViewHolder.getBinding().ivIcon);
        baseVBViewHolder.getBinding().tvLock.setCompoundDrawablePadding(CrashReporter.dpToPxInt(3));
        // Every visual property of the label is set in both branches, since a recycled holder may
        // still show the opposite state from its last item.
        if (gameManagerSearchHistoryInfo.isLock()) {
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
        // A new listener is made on each bind, so it holds the item now shown in this holder and
        // not one the holder showed before it was recycled.
        CommonUtils.setClickListenerDefault$default(textView, 0, new HistoryLockClickListener(gameManagerSearchHistoryInfo), 1);
    }

    /**
     * Looks up the item's position at tap time, so list changes made between binding and the tap
     * are reflected in the index passed on.
     */
    private final class HistoryLockClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        final GameManagerSearchHistoryInfo $item;

        public HistoryLockClickListener(GameManagerSearchHistoryInfo gameManagerSearchHistoryInfo) {
            super(1);
            this.$item = gameManagerSearchHistoryInfo;
        }

        @Override
        public Unit invoke(View view) {
            Function1<Integer, Unit> gameLockCallback = GameCategoryHistoryListAdapter.this.getGameLockCallback();
            if (gameLockCallback != null) {
                gameLockCallback.invoke(Integer.valueOf(GameCategoryHistoryListAdapter.this.getItemPosition(this.$item)));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds no members and is built once with a null marker argument.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
