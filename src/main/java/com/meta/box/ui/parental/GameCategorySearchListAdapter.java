/*
 * Binds game search results to rows that show a name, a rounded icon and a lock label, with
 * DiffUtil updates and load-more support. The name comes from the display info when the adapter
 * serves related results, and from the nested game info otherwise. Tapping a row's lock label
 * changes nothing here: it reports the row's current position to gameLockCallback and leaves any
 * state change to whoever set that callback.
 */
package com.meta.box.ui.parental;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.handlers.CommonUtils;

import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.search.SearchGameDisplayInfo;
import com.meta.box.databinding.ItemGameCategoryRecentListViewBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import viewbinding.ViewBindingUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.crash.CrashReporter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class GameCategorySearchListAdapter extends BaseDifferAdapter<SearchGameDisplayInfo, ItemGameCategoryRecentListViewBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);
    /**
     * Rows with the same game id count as the same item. Contents compare id, rating, name,
     * description, file size, icon and lock state, so a lock change alone counts as changed
     * contents.
     */
    private static final DiffUtil.ItemCallback<SearchGameDisplayInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchGameDisplayInfo>() {
        public boolean areContentsTheSame(SearchGameDisplayInfo searchGameDisplayInfo, SearchGameDisplayInfo searchGameDisplayInfo2) {
            Intrinsics.checkNotNullParameter(searchGameDisplayInfo, "oldItem");
            Intrinsics.checkNotNullParameter(searchGameDisplayInfo2, "newItem");
            return searchGameDisplayInfo.getGameInfo().getId() == searchGameDisplayInfo2.getGameInfo().getId() && searchGameDisplayInfo.getGameInfo().getRating() == searchGameDisplayInfo2.getGameInfo().getRating() && Intrinsics.areEqual(searchGameDisplayInfo.getGameInfo().getDisplayName(), searchGameDisplayInfo2.getGameInfo().getDisplayName()) && Intrinsics.areEqual(searchGameDisplayInfo.getGameInfo().getDescription(), searchGameDisplayInfo2.getGameInfo().getDescription()) && searchGameDisplayInfo.getGameInfo().getFileSize() == searchGameDisplayInfo2.getGameInfo().getFileSize() && Intrinsics.areEqual(searchGameDisplayInfo.getGameInfo().getIconUrl(), searchGameDisplayInfo2.getGameInfo().getIconUrl()) && searchGameDisplayInfo.getGameInfo().isLock() == searchGameDisplayInfo2.getGameInfo().isLock();
        }

        public boolean areItemsTheSame(SearchGameDisplayInfo searchGameDisplayInfo, SearchGameDisplayInfo searchGameDisplayInfo2) {
            Intrinsics.checkNotNullParameter(searchGameDisplayInfo, "oldItem");
            Intrinsics.checkNotNullParameter(searchGameDisplayInfo2, "newItem");
            return searchGameDisplayInfo.getGameInfo().getId() == searchGameDisplayInfo2.getGameInfo().getId();
        }
    };
    /**
     * Nullable; taps on a lock label are ignored while no callback is set.
     */
    private Function1<? super Integer, Unit> gameLockCallback;
    private final RequestManager glide;
    /**
     * Set once in the constructor; it picks which display name each row shows.
     */
    private final boolean isFromRelate;

    /**
     * Static accessor that returns the same shared diff callback.
     */
    public static final DiffUtil.ItemCallback access$getDIFF_CALLBACK$cp() {
        return DIFF_CALLBACK;
    }

    public final Function1<Integer, Unit> getGameLockCallback() {
        return (Function1<Integer, Unit>) this.gameLockCallback;
    }

    public final void setGameLockCallback(Function1<? super Integer, Unit> function1) {
        this.gameLockCallback = function1;
    }

    /**
     * Gives DIFF_CALLBACK to the base class, so list updates are diffed by game id and by the
     * compared fields.
     */
    public GameCategorySearchListAdapter(RequestManager glideRequestManager, boolean isFromRelate) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(glideRequestManager, "glide");
        this.glide = glideRequestManager;
        this.isFromRelate = isFromRelate;
    }

    @Override // com.meta.box.ui.base.BaseDifferAdapter
    public void convert(BaseVBViewHolder<ItemGameCategoryRecentListViewBinding> baseVBViewHolder, SearchGameDisplayInfo searchGameDisplayInfo) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(searchGameDisplayInfo, "item");
        // Related results use the display info's own name, and other results use the name from the
        // nested game info.
        if (this.isFromRelate) {
            baseVBViewHolder.getBinding().tvName.setText(searchGameDisplayInfo.getDisplayName());
        } else {
            baseVBViewHolder.getBinding().tvName.setText(searchGameDisplayInfo.getGameInfo().getDisplayName());
        }
        // The same rounded placeholder is used while loading and on error; the 12 dp corner radius
        // is converted to pixels before the transform.
        this.glide.load(searchGameDisplayInfo.getGameInfo().getIconUrl()).placeholder(com.meta.box.party.R.drawable.placeholder_corner_12).error(com.meta.box.party.R.drawable.placeholder_corner_12).transform(new RoundedCorners(CrashReporter.dpToPxInt(12))).into(baseVBViewHolder.getBinding().ivIcon);
        // Sets a 3 dp gap, converted to pixels, between the lock icon and its text.
        baseVBViewHolder.getBinding().tvLock.setCompoundDrawablePadding(CrashReporter.dpToPxInt(3));
        // Both branches set the icon, background, text colour and label, so a recycled row never
        // keeps the look of its previous lock state.
        if (searchGameDisplayInfo.getGameInfo().isLock()) {
            baseVBViewHolder.getBinding().tvLock.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), com.meta.box.party.R.drawable.ic_game_manager_lock), null, null, null);
            baseVBViewHolder.getBinding().tvLock.setBackground(getContext().getDrawable(com.meta.box.party.R.drawable.bg_game_lock));
            baseVBViewHolder.getBinding().tvLock.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            baseVBViewHolder.getBinding().tvLock.setText(getContext().getString(com.meta.box.party.R.string.parental_game_lock));
        } else {
            baseVBViewHolder.getBinding().tvLock.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), com.meta.box.party.R.drawable.ic_game_manager_unlock), null, null, null);
            baseVBViewHolder.getBinding().tvLock.setBackground(getContext().getDrawable(com.meta.box.party.R.drawable.bg_game_unlock));
            baseVBViewHolder.getBinding().tvLock.setTextColor(Color.parseColor("#FFA464"));
            baseVBViewHolder.getBinding().tvLock.setText(getContext().getString(com.meta.box.party.R.string.parental_game_unlock));
        }
        TextView textView = baseVBViewHolder.getBinding().tvLock;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.tvLock");
        // The position is looked up when the tap happens rather than at bind time, so it stays
        // correct if rows moved after binding.
        CommonUtils.setClickListenerDefault$default(textView, 0, (Function1<View, Unit>) view -> {
            Intrinsics.checkNotNullParameter(view, "it");
            Function1<Integer, Unit> callback = getGameLockCallback();
            if (callback != null) {
                callback.invoke(getItemPosition(searchGameDisplayInfo));
            }
            return Unit.INSTANCE;
        }, 1);
    }

    @Override // com.meta.box.ui.base.BaseDifferAdapter
    public ItemGameCategoryRecentListViewBinding viewBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return ViewBindingUtil.createViewBinding(viewGroup, ItemBindingInflater.INSTANCE);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
