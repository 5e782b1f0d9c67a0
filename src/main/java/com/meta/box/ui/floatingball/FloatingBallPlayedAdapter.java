/*
 * Binds a list of MyPlayedGame entries into RecyclerView cells that each show a game name and a
 * rounded icon. The isLandscape flag, fixed at construction, picks the inflated layout, the
 * placeholder drawable and the corner radius. A full bind sets the name and the icon, then reports
 * the holder's absolute position and the item to showCallback. DIFF_ITEM_CALLBACK matches rows by
 * game id. When the name or the icon URL differs, it hands back a list of keys, and the payload
 * bind redraws only those parts. The two radii are derived from display density on first use
 * rather than in the constructor.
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
import com.meta.box.data.model.MyPlayedGame;
import com.meta.box.databinding.AdapterFloatingBallPanelIconBinding;
import com.meta.box.databinding.AdapterFloatingBallPanelIconPortraitBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.view.GameIconNameLayout;

import app.util2.PackageUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FloatingBallPlayedAdapter extends BaseDifferAdapter<MyPlayedGame, ViewBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * These are payload keys: getChangePayload adds them to a list and the payload convert
     * compares each list element against them, so both sides must use these same constants.
     */
    private static final String PAYLOAD_DISPLAY_NAME = "PAYLOAD_DISPLAY_NAME";
    private static final String PAYLOAD_ICON_URL = "PAYLOAD_ICON_URL";
    private final RequestManager glide;
    /**
     * This is final, so one adapter keeps one orientation. It chooses the layout in viewBinding
     * and both the placeholder and the radius in updateIcon, so showing the other orientation
     * takes a new adapter.
     */
    private final boolean isLandscape;
    /**
     * This is invoked with the absolute position and the item on every full bind; payload-only
     * binds never call it.
     */
    private final Function2<Integer, MyPlayedGame, Unit> showCallback;
    // Corner radii in pixels, computed lazily from the display density.
    private final Lazy dp16Delegate;
    private final Lazy dp12Delegate;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public FloatingBallPlayedAdapter(RequestManager glide, boolean isLandscape, Function2<? super Integer, ? super MyPlayedGame, Unit> showCallback) {
        super(DIFF_ITEM_CALLBACK);
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(showCallback, "showCallback");
        this.glide = glide;
        this.isLandscape = isLandscape;
        this.showCallback = (Function2<Integer, MyPlayedGame, Unit>) showCallback;
        // It runs only when getDp16 is first read from updateIcon, so getContext is reached during
        // binding, not in the constructor. Adding 0.5 before the int cast rounds to the nearest
        // pixel: at density 2.75, 16 * 2.75 = 44.0, plus 0.5 is 44.5, truncated to 44.
        final class Dp16Lambda extends Lambda implements Function0 {
            Dp16Lambda() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                Context context = FloatingBallPlayedAdapter.this.getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
                return Integer.valueOf((int) ((16 * displayMetrics.density) + 0.5f));
            }
        }
        this.dp16Delegate = PackageUtils.createLazy(new Dp16Lambda());
        // This uses the same rounding with 12 dp: at density 2.75, 12 * 2.75 + 0.5 = 33.5, which
        // truncates to 33 px; at density 1.5, 18 + 0.5 = 18.5 gives 18.
        final class Dp12Lambda extends Lambda implements Function0 {
            Dp12Lambda() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                Context context = FloatingBallPlayedAdapter.this.getContext();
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

    private final int getDp16() {
        return ((Number) this.dp16Delegate.getValue()).intValue();
    }

    /**
     * The view found under R.id.layout is cast to GameIconNameLayout, so both layouts inflated in
     * viewBinding need that view type at that id or the cast throws.
     */
    private final void updateDisplayName(BaseVBViewHolder<ViewBinding> holder, MyPlayedGame item) {
        ((GameIconNameLayout) holder.getView(R.id.layout)).setName(item.getName());
    }

    /**
     * It starts a Glide load of the icon URL and passes an orientation-matched drawable to o. It
     * then applies a RoundedCornersTransform whose radius pairs with that drawable (16 dp in
     * landscape, 12 dp in portrait) before loading into the layout's icon view.
     */
    private final void updateIcon(BaseVBViewHolder<ViewBinding> holder, MyPlayedGame item) {
        int placeholder;
        RequestBuilder request = this.glide.load(item.getIconUrl());
        if (this.isLandscape) {
            placeholder = R.drawable.placeholder_corner_16;
        } else {
            placeholder = R.drawable.placeholder_corner_12;
        }
        RequestBuilder withPlaceholder = (RequestBuilder) request.placeholder(placeholder);
        RoundedCorners roundedCornersTransform = new RoundedCorners(this.isLandscape ? getDp16() : getDp12());
        ((RequestBuilder) withPlaceholder.transform(roundedCornersTransform)).into(((GameIconNameLayout) holder.getView(R.id.layout)).getIcon());
    }

    @Override
    public ViewBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (this.isLandscape) {
            AdapterFloatingBallPanelIconBinding inflate = AdapterFloatingBallPanelIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "{\n            AdapterFlo… parent, false)\n        }");
            return inflate;
        }
        AdapterFloatingBallPanelIconPortraitBinding inflate2 = AdapterFloatingBallPanelIconPortraitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "{\n            AdapterFlo… parent, false)\n        }");
        return inflate2;
    }

    @Override
    public void convert(BaseVBViewHolder<ViewBinding> holder, MyPlayedGame item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        updateDisplayName(holder, item);
        updateIcon(holder, item);
        // The position is read from the holder at the moment of binding rather than stored with
        // the item.
        this.showCallback.invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()), item);
    }

    @Override
    public void convert(BaseVBViewHolder<ViewBinding> holder, MyPlayedGame item, List<? extends Object> payloads) {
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
            // Unrecognised keys are skipped. Keys run in list order, and getChangePayload puts the
            // name key before the icon key.
            for (Object key : arrayList) {
                if (Intrinsics.areEqual(key, PAYLOAD_DISPLAY_NAME)) {
                    updateDisplayName(holder, item);
                } else if (Intrinsics.areEqual(PAYLOAD_ICON_URL, key)) {
                    updateIcon(holder, item);
                }
            }
        }
    }

    /**
     * This drives the list diff: an equal game id means the same row, and an equal name and icon
     * URL mean there is nothing to redraw.
     */
    private static final DiffUtil.ItemCallback<MyPlayedGame> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<MyPlayedGame>() {
        @Override
        public boolean areContentsTheSame(MyPlayedGame oldItem, MyPlayedGame newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl());
        }

        @Override
        public boolean areItemsTheSame(MyPlayedGame oldItem, MyPlayedGame newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity rests on the game id alone, so an entry whose name changes under the same
            // id is treated as one row changing, not a removal plus an insertion.
            return oldItem.getGameId() == newItem.getGameId();
        }

        @Override
        public Object getChangePayload(MyPlayedGame oldItem, MyPlayedGame newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            ArrayList arrayList = new ArrayList();
            if (!Intrinsics.areEqual(oldItem.getName(), newItem.getName())) {
                arrayList.add(FloatingBallPlayedAdapter.PAYLOAD_DISPLAY_NAME);
            }
            if (!Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl())) {
                arrayList.add(FloatingBallPlayedAdapter.PAYLOAD_ICON_URL);
            }
            // Because areContentsTheSame compares exactly these two fields, a mismatch there means
            // at least one key was added; null covers the case where nothing differs.
            if (arrayList.isEmpty()) {
                return null;
            }
            return arrayList;
        }
    };
}
