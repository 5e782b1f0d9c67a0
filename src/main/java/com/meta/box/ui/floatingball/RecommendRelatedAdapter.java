/*
 * Binds RecommendGameInfo entries into RecyclerView cells that each show a display name and a
 * rounded icon. The isLandscape flag, fixed at construction, chooses between the related-icon
 * layout with 8 dp corners and the portrait layout with 12 dp corners. A full bind sets both name
 * and icon and reports nothing outward. DIFF_ITEM_CALLBACK matches rows by id. When the display
 * name or icon URL changes, it returns a key list so the payload bind redraws only those parts.
 * Both radii come from display density on first use.
 */
package com.meta.box.ui.floatingball;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.recommend.RecommendGameInfo;
import com.meta.box.databinding.AdapterFloatingBallPanelIconPortraitBinding;
import com.meta.box.databinding.AdapterFloatingBallPanelRelatedIconBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.view.GameIconNameLayout;

import app.util2.PackageUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendRelatedAdapter extends BaseDifferAdapter<RecommendGameInfo, ViewBinding> {
    public static final Companion Companion = new Companion(null);
    private static final String PAYLOAD_DISPLAY_NAME = "PAYLOAD_DISPLAY_NAME";
    /**
     * getChangePayload adds these keys to its list and the payload convert tests each list element
     * against them, so both must use these exact constants.
     */
    private static final String PAYLOAD_ICON_URL = "PAYLOAD_ICON_URL";
    private final RequestManager glide;
    /**
     * This is final, so the choice of layout, placeholder and radius cannot change after
     * construction, and another orientation needs another adapter.
     */
    private final boolean isLandscape;
    // Corner radii in pixels, computed lazily from the display density.
    private final Lazy dp8Delegate;
    private final Lazy dp12Delegate;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public RecommendRelatedAdapter(RequestManager glide, boolean isLandscape) {
        super(DIFF_ITEM_CALLBACK);
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.glide = glide;
        this.isLandscape = isLandscape;
        // It runs on the first getDp8 call from updateIcon, so getContext is only reached during
        // binding. The 0.5 added before the int cast rounds to nearest: at density 1.75, 8 * 1.75
        // = 14.0, plus 0.5 is 14.5, truncated to 14 px.
        final class Dp8Lambda extends Lambda implements Function0 {
            Dp8Lambda() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                Context context = RecommendRelatedAdapter.this.getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
                return Integer.valueOf((int) ((8 * displayMetrics.density) + 0.5f));
            }
        }
        this.dp8Delegate = PackageUtils.createLazy(new Dp8Lambda());
        // This is the same rounding for 12 dp: at density 1.75, 12 * 1.75 + 0.5 = 21.5, truncated
        // to 21 px; at density 2.75, 33.5 gives 33.
        final class Dp12Lambda extends Lambda implements Function0 {
            Dp12Lambda() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                Context context = RecommendRelatedAdapter.this.getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
                return Integer.valueOf((int) ((12 * displayMetrics.density) + 0.5f));
            }
        }
        this.dp12Delegate = PackageUtils.createLazy(new Dp12Lambda());
    }

    private final int getDp12() {
        return ((Number) this.dp12Delegate.getValue()).intValue();
    }

    private final int getDp8() {
        return ((Number) this.dp8Delegate.getValue()).intValue();
    }

    /**
     * The text comes from getDisplayName, the same field the diff compares, so a name change that
     * arrives as a payload redraws exactly what is shown here.
     */
    private final void updateDisplayName(BaseVBViewHolder<ViewBinding> holder, RecommendGameInfo item) {
        ((GameIconNameLayout) holder.getView(R.id.layout)).setName(item.getDisplayName());
    }

    /**
     * It loads the icon URL through Glide and passes an orientation-matched drawable to o. It then
     * rounds the corners to match that drawable: 8 dp in landscape, 12 dp in portrait. The cast of
     * R.id.layout to GameIconNameLayout requires that view type in both inflated layouts.
     */
    private final void updateIcon(BaseVBViewHolder<ViewBinding> holder, RecommendGameInfo item) {
        int placeholder;
        RequestBuilder request = this.glide.load(item.getIconUrl());
        if (this.isLandscape) {
            placeholder = R.drawable.placeholder_corner_8;
        } else {
            placeholder = R.drawable.placeholder_corner_12;
        }
        RequestBuilder withPlaceholder = (RequestBuilder) request.placeholder(placeholder);
        RoundedCorners roundedCornersTransform = new RoundedCorners(this.isLandscape ? getDp8() : getDp12());
        ((RequestBuilder) withPlaceholder.transform(roundedCornersTransform)).into(((GameIconNameLayout) holder.getView(R.id.layout)).getIcon());
    }

    @Override
    public ViewBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (this.isLandscape) {
            AdapterFloatingBallPanelRelatedIconBinding inflate = AdapterFloatingBallPanelRelatedIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "{\n            AdapterFlo… parent, false)\n        }");
            return inflate;
        }
        AdapterFloatingBallPanelIconPortraitBinding inflate2 = AdapterFloatingBallPanelIconPortraitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "{\n            AdapterFlo… parent, false)\n        }");
        return inflate2;
    }

    @Override
    public void convert(BaseVBViewHolder<ViewBinding> holder, RecommendGameInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        updateDisplayName(holder, item);
        updateIcon(holder, item);
    }

    @Override
    public void convert(BaseVBViewHolder<ViewBinding> holder, RecommendGameInfo item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (!payloads.isEmpty()) {
            // Only the parts named in the first payload list are refreshed.
            Object obj = payloads.get(0);
            ArrayList arrayList = obj instanceof ArrayList ? (ArrayList) obj : null;
            boolean hasPayloads = true;
            if (arrayList == null || arrayList.isEmpty()) {
                hasPayloads = false;
            }
            if (!hasPayloads) {
                return;
            }
            // Keys are handled in list order and unmatched keys are ignored, so a duplicate key
            // would simply repeat that update.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(next, PAYLOAD_DISPLAY_NAME)) {
                    updateDisplayName(holder, item);
                } else if (Intrinsics.areEqual(PAYLOAD_ICON_URL, next)) {
                    updateIcon(holder, item);
                }
            }
        }
    }

    /**
     * Rows are matched by id, and their contents count as equal when the display name and icon URL
     * both match; other fields of the item never trigger a redraw.
     */
    private static final DiffUtil.ItemCallback<RecommendGameInfo> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<RecommendGameInfo>() {
        @Override
        public boolean areContentsTheSame(RecommendGameInfo oldItem, RecommendGameInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName()) && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl());
        }

        @Override
        public boolean areItemsTheSame(RecommendGameInfo oldItem, RecommendGameInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity rests on the id alone, so a renamed entry keeping its id is diffed as one
            // changed row rather than a removal plus an insertion.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public Object getChangePayload(RecommendGameInfo oldItem, RecommendGameInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            ArrayList arrayList = new ArrayList();
            if (!Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName())) {
                arrayList.add(RecommendRelatedAdapter.PAYLOAD_DISPLAY_NAME);
            }
            if (!Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl())) {
                arrayList.add(RecommendRelatedAdapter.PAYLOAD_ICON_URL);
            }
            // areContentsTheSame checks the same two fields, so when it has reported a difference
            // the list is non-empty; null is left for the case where nothing differs.
            if (arrayList.isEmpty()) {
                return null;
            }
            return arrayList;
        }
    };
}
