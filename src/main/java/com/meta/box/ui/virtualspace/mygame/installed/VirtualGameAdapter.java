/*
 * Binds MyGameItem rows into a RecyclerView list through view binding, showing name, icon, load
 * progress and add or more buttons. A DiffUtil callback compares old and new items and collects
 * the changed aspects as a list of payload keys. The three-argument convert rebinds only those
 * aspects, while the two-argument convert rebinds everything. updateProgress lets a caller push a
 * new load percent for one game: it edits the stored item and posts a percent-only payload.
 */
package com.meta.box.ui.virtualspace.mygame.installed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.MyGameItem;
import com.meta.box.databinding.ItemVirtualMyGameListBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.view.GameLoadingView;

import kotlin.collections.CollectionsKt;

import app.util2.PreDownloadProgress;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crash.CrashReporter;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.ui.handlers.CommonUtils;

public final class VirtualGameAdapter extends BaseDifferAdapter<MyGameItem, ItemVirtualMyGameListBinding> implements LoadMoreModule {
    /**
     * Payload keys produced by getChangePayload and checked by the partial convert; each key
     * selects one update method below.
     */
    private static final String PAYLOAD_GAME_ADD_BTN = "PAYLOAD_GAME_ADD_BTN";
    private static final String PAYLOAD_GAME_ICON = "PAYLOAD_GAME_ICON";
    private static final String PAYLOAD_GAME_MORE_BTN = "PAYLOAD_GAME_MORE_BTN";
    private static final String PAYLOAD_GAME_NAME = "PAYLOAD_GAME_NAME";
    private static final String PAYLOAD_GAME_PERCENT = "PAYLOAD_GAME_PERCENT";
    public static final Companion Companion = new Companion(null);
    private static final DiffUtil.ItemCallback<MyGameItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<MyGameItem>() {
        // Two rows are the same item only when both game id and package name match, so the same id
        // under a different package counts as a removal plus an insertion.
        @Override
        public boolean areItemsTheSame(MyGameItem oldItem, MyGameItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getGameId() == newItem.getGameId() && Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName());
        }

        // Contents count as unchanged when name, load percent, icon URL, item type and the in-my-game
        // flag all match.
        @Override
        public boolean areContentsTheSame(MyGameItem oldItem, MyGameItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && oldItem.getEntity().getLoadPercent() == newItem.getEntity().getLoadPercent() && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl()) && oldItem.getItemType() == newItem.getItemType() && oldItem.getInMyGame() == newItem.getInMyGame();
        }

        @Override
        public Object getChangePayload(MyGameItem oldItem, MyGameItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // One key is added per changed aspect, so several can be set at once; for example, a
            // row whose type goes from 1 to 0 gets ICON, MORE_BTN and ADD_BTN.
            ArrayList arrayList = new ArrayList();
            if (!Intrinsics.areEqual(oldItem.getName(), newItem.getName())) {
                arrayList.add(PAYLOAD_GAME_NAME);
            }
            // The icon depends on item type as well as URL, because type 0 loads the URL and every
            // other type shows a fixed drawable.
            if (!Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl()) || oldItem.getItemType() != newItem.getItemType()) {
                arrayList.add(PAYLOAD_GAME_ICON);
            }
            if (oldItem.getEntity().getLoadPercent() != newItem.getEntity().getLoadPercent()) {
                arrayList.add(PAYLOAD_GAME_PERCENT);
            }
            if (oldItem.getItemType() != newItem.getItemType() || oldItem.getInMyGame() != newItem.getInMyGame()) {
                arrayList.add(PAYLOAD_GAME_MORE_BTN);
            }
            if (oldItem.getItemType() != newItem.getItemType()) {
                arrayList.add(PAYLOAD_GAME_ADD_BTN);
            }
            if (arrayList.isEmpty()) {
                return null;
            }
            return arrayList;
        }
    };
    private final RequestManager glide;

    public VirtualGameAdapter(RequestManager glide) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.glide = glide;
    }

    /**
     * Inflates the row without attaching it to parent, since RecyclerView attaches item views
     * itself.
     */
    @Override
    public ItemVirtualMyGameListBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemVirtualMyGameListBinding inflate = ItemVirtualMyGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return inflate;
    }

    /**
     * Full bind runs every update step. Icon comes before percent, and both write to ivGameIcon:
     * the first sets its image, the second its color filter.
     */
    @Override
    public void convert(BaseVBViewHolder<ItemVirtualMyGameListBinding> holder, MyGameItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        updateGameName(holder, item);
        updateGameIcon(holder, item);
        updateGamePercent(holder, item);
        updateAddBtn(holder, item);
        updateMoreBtn(holder, item);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemVirtualMyGameListBinding> holder, MyGameItem item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Partial bind: nothing is rebound when there are no payloads or when the first payload is
        // not an ArrayList, and payloads after the first are never read.
        if (payloads.isEmpty()) {
            return;
        }
        Object obj = payloads.get(0);
        boolean isArrayList = obj instanceof ArrayList;
        ArrayList arrayList = isArrayList ? (ArrayList) obj : null;
        if (arrayList == null) {
            return;
        }
        if (CollectionsKt.contains(arrayList, PAYLOAD_GAME_NAME)) {
            updateGameName(holder, item);
        }
        if (CollectionsKt.contains(arrayList, PAYLOAD_GAME_ICON)) {
            updateGameIcon(holder, item);
        }
        if (CollectionsKt.contains(arrayList, PAYLOAD_GAME_PERCENT)) {
            updateGamePercent(holder, item);
        }
        if (CollectionsKt.contains(arrayList, PAYLOAD_GAME_ADD_BTN)) {
            updateAddBtn(holder, item);
        }
        if (CollectionsKt.contains(arrayList, PAYLOAD_GAME_MORE_BTN)) {
            updateMoreBtn(holder, item);
        }
    }

    private final void updateGameName(BaseVBViewHolder<ItemVirtualMyGameListBinding> holder, MyGameItem item) {
        holder.getBinding().tvGameName.setText(item.getName());
    }

    private final void updateGameIcon(BaseVBViewHolder<ItemVirtualMyGameListBinding> holder, MyGameItem item) {
        // Type 0 loads the remote icon with a 12 dp rounded-corner transform, using the same
        // placeholder while loading and on error; any other type gets a fixed rounded shape
        // drawable.
        if (item.getItemType() == 0) {
            this.glide.load(item.getIconUrl()).placeholder(R.drawable.placeholder_corner_12).error(R.drawable.placeholder_corner_12).transform(new RoundedCorners(CrashReporter.dpToPxInt(12))).into(holder.getBinding().ivGameIcon);
        } else {
            holder.getBinding().ivGameIcon.setImageResource(R.drawable.shape_cdcdcd_corner_12);
        }
    }

    private final void updateGamePercent(BaseVBViewHolder<ItemVirtualMyGameListBinding> holder, MyGameItem item) {
        // A percent above zero shows the icon in full color, while zero or less sets saturation to
        // 0 and renders it in greyscale.
        float loadPercent = item.getEntity().getLoadPercent();
        ColorMatrix colorMatrix = new ColorMatrix();
        if (item.getEntity().getLoadPercent() > 0.0f) {
            colorMatrix.setSaturation(1.0f);
        } else {
            colorMatrix.setSaturation(0.0f);
        }
        holder.getBinding().ivGameIcon.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        GameLoadingView gameLoadingView = holder.getBinding().loading;
        Intrinsics.checkNotNullExpressionValue(gameLoadingView, "holder.binding.loading");
        // The loading view is visible only strictly between 0 and 1, so it is hidden both at 0 and
        // at exactly 1.0.
        CommonUtils.setVisibleAnimatedDefault(gameLoadingView, loadPercent > 0.0f && loadPercent < 1.0f, false, 2);
        // The fraction is scaled to 0–100, passed through adjustProgress together with the game
        // id, then truncated to int; for example, 0.456 becomes 45.6 before adjustment.
        holder.getBinding().loading.setProgress((int) PreDownloadProgress.instance.adjustProgress(loadPercent * 100, item.getGameId()));
    }

    private final void updateAddBtn(BaseVBViewHolder<ItemVirtualMyGameListBinding> holder, MyGameItem item) {
        ImageView imageView = holder.getBinding().ivAdd;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivAdd");
        // The add button shows only for item type 1.
        CommonUtils.setVisibleAnimatedDefault(imageView, item.getItemType() == 1, false, 2);
    }

    private final void updateMoreBtn(BaseVBViewHolder<ItemVirtualMyGameListBinding> holder, MyGameItem item) {
        ImageView imageView = holder.getBinding().ivMore;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivMore");
        // The more button needs type 0 and getInMyGame true; a change in either raises
        // PAYLOAD_GAME_MORE_BTN.
        CommonUtils.setVisibleAnimatedDefault(imageView, item.getItemType() == 0 && item.getInMyGame(), false, 2);
    }

    /**
     * A linear scan finds the first item whose game id matches, and leaves i at -1 when none does,
     * so unknown ids are ignored.
     */
    public final void updateProgress(long gameId, float percent) {
        Iterator<MyGameItem> it = getData().iterator();
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                if (it.next().getGameId() == gameId) {
                    break;
                } else {
                    i++;
                }
            } else {
                i = -1;
                break;
            }
        }
        if (i < 0) {
            return;
        }
        // The stored item is mutated in place instead of submitting a new list, so the diff
        // callback is not involved and the change is announced directly.
        getData().get(i).getEntity().setLoadPercent(percent);
        // Data indices are shifted by the header count to get the adapter position; with one
        // header, data index 2 becomes position 3.
        notifyItemChanged(getHeaderLayoutCount() + i, CollectionsKt.arrayListOf(new String[]{PAYLOAD_GAME_PERCENT}));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
