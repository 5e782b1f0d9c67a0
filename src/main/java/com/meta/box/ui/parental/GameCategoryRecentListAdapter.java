/*
 * Lists recently played games with a name, the play time, a rounded icon and a lock label styled
 * from each game's lock flag. Unlike the history adapter, it extends BaseAdapter with no diff
 * callback. The play time is shown as a spannable line built on each bind. A tap on the lock label
 * passes the game's current row position to gameLockCallback, and the item itself is not changed.
 */
package com.meta.box.ui.parental;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.MyGameItem;
import com.meta.box.databinding.ItemGameCategoryRecentListViewBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import viewbinding.ViewBindingUtil;
import app.crash.CrashReporter;
import app.ui.handlers.CommonUtils;
import app.util2.SpannableBuilder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class GameCategoryRecentListAdapter extends BaseAdapter<MyGameItem, ItemGameCategoryRecentListViewBinding> implements LoadMoreModule {
    /**
     * Parsed once per adapter so that binds reuse the int, and this one colors the words around
     * the number.
     */
    private final int color4D080D2D = Color.parseColor("#4D080D2D");
    /**
     * Colors the minute count.
     */
    private final int colorFF7210 = Color.parseColor("#FF7210");
    /**
     * Receives the tapped row's position, and while it is null, taps are ignored.
     */
    private Function1<? super Integer, Unit> gameLockCallback;
    private final RequestManager glide;

    public GameCategoryRecentListAdapter(RequestManager requestManager) {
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
        // GameRecentBindingInflater yields the same binding class as the history adapter's
        // inflater.
        return ViewBindingUtil.createViewBinding(viewGroup, GameRecentBindingInflater.INSTANCE);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemGameCategoryRecentListViewBinding> baseVBViewHolder, MyGameItem myGameItem) {
        baseVBViewHolder.getBinding().tvName.setText(myGameItem.getName());
        TextView textView = baseVBViewHolder.getBinding().tvInfo;
        // Builds the words 玩了 (played) and 分钟 (minutes) around the count, and each appended piece
        // is followed by its own setForegroundColor call.
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        spannableBuilder.appendText("玩了");
        spannableBuilder.setForegroundColor(this.color4D080D2D);
        // Integer division truncates, so a duration of 119 shows 1 and anything under 60 shows 0.
        spannableBuilder.appendText(String.valueOf(myGameItem.getEntity().getDuration() / 60));
        spannableBuilder.setForegroundColor(this.colorFF7210);
        spannableBuilder.appendText("分钟");
        spannableBuilder.setForegroundColor(this.color4D080D2D);
        textView.setText(spannableBuilder.builder);
        // The icon URL comes from the item's entity, not from the item itself, and the radius 10
        // goes through dpToPxInt since RoundedCorners takes pixels.
        this.glide.load(myGameItem.getEntity().getIconUrl()).placeholder(R.drawable.placeholder_corner_10).error(R.drawable.placeholder_corner_10).transform(new RoundedCorners(CrashReporter.dpToPxInt(10))).into(baseVBViewHolder.getBinding().ivIcon);
        baseVBViewHolder.getBinding().tvLock.setCompoundDrawablePadding(CrashReporter.dpToPxInt(3));
        // Every property is set in both branches, so a recycled row keeps nothing from its
        // previous game.
        if (myGameItem.isLock()) {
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
        TextView textView2 = baseVBViewHolder.getBinding().tvLock;
        // A fresh listener on each bind captures the game now shown in this holder.
        CommonUtils.setClickListenerDefault$default(textView2, 0, new RecentLockClickListener(myGameItem), 1);
    }

    /**
     * Resolves the position when tapped, not when bound, so the index reflects the list as it is
     * at tap time.
     */
    private final class RecentLockClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        final MyGameItem $item;

        public RecentLockClickListener(MyGameItem myGameItem) {
            super(1);
            this.$item = myGameItem;
        }

        @Override
        public Unit invoke(View view) {
            Function1<Integer, Unit> gameLockCallback = GameCategoryRecentListAdapter.this.getGameLockCallback();
            if (gameLockCallback != null) {
                gameLockCallback.invoke(Integer.valueOf(GameCategoryRecentListAdapter.this.getItemPosition(this.$item)));
            }
            return Unit.INSTANCE;
        }
    }
}
