/*
 * Renders the home screen's header rows, where each HomeFragmentHeader's type number picks both
 * the inflated layout and the binding step. Type 1 gives the location-permission header, and type
 * 2 gives the survey header, whose titles scroll in a marquee. Attaching and detaching from the
 * window drive side effects: attaching a permission header sends an analytics event, attaching a
 * survey with several entries starts its flipper, and detaching stops it. Survey clicks and
 * marquee item changes go to two optional callbacks, which receive the view, the SurveyItem and
 * its index.
 */
package com.meta.box.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.home.HomeFragmentHeader;
import com.meta.box.data.model.home.SurveyItem;
import com.meta.box.databinding.HeaderHomeSurveyBinding;
import com.meta.box.databinding.HeaderLocationPermissionBinding;
import com.meta.box.ui.view.MetaSimpleMarqueeView;

import app.analytics.Pandora;

import java.util.ArrayList;

import kotlin.Unit;

import app.analytics2.EventNames;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderAdapter extends BaseQuickAdapter<HomeFragmentHeader, HeaderAdapter.MultiBindingViewHolder> {
    /**
     * Called each time the marquee moves to another survey entry. It is read through its getter
     * when the callback fires, so a listener set after binding still takes effect.
     */
    private Function3<? super View, ? super SurveyItem, ? super Integer, Unit> surveyItemChangedListener;
    private Function3<? super View, ? super SurveyItem, ? super Integer, Unit> surveyItemClickListener;

    public HeaderAdapter() {
        // Layout id 0 goes to the base class; types 1 and 2 are inflated through ViewBinding in
        // onCreateDefViewHolder instead.
        super(0);
        setDiffCallback(new DiffUtil.ItemCallback<HomeFragmentHeader>() {
            @Override
            public boolean areItemsTheSame(HomeFragmentHeader homeFragmentHeader, HomeFragmentHeader homeFragmentHeader2) {
                Intrinsics.checkNotNullParameter(homeFragmentHeader, "oldItem");
                Intrinsics.checkNotNullParameter(homeFragmentHeader2, "newItem");
                // Identity is the header type alone, so replacing one survey header with another
                // counts as an update of the same row. areContentsTheSame then uses full equality
                // to decide whether it rebinds.
                return homeFragmentHeader.getType() == homeFragmentHeader2.getType();
            }

            @Override
            public boolean areContentsTheSame(HomeFragmentHeader homeFragmentHeader, HomeFragmentHeader homeFragmentHeader2) {
                Intrinsics.checkNotNullParameter(homeFragmentHeader, "oldItem");
                Intrinsics.checkNotNullParameter(homeFragmentHeader2, "newItem");
                return Intrinsics.areEqual(homeFragmentHeader, homeFragmentHeader2);
            }
        });
    }

    /**
     * Narrows the wildcard-typed field with an unchecked cast, returning the stored function
     * object.
     */
    public final Function3<View, SurveyItem, Integer, Unit> getSurveyItemChangedListener() {
        return (Function3<View, SurveyItem, Integer, Unit>) this.surveyItemChangedListener;
    }

    public final Function3<View, SurveyItem, Integer, Unit> getSurveyItemClickListener() {
        return (Function3<View, SurveyItem, Integer, Unit>) this.surveyItemClickListener;
    }

    @Override
    public int getDefItemViewType(int i) {
        // The header's type doubles as the view type, which onCreateDefViewHolder maps to a
        // layout.
        return getItem(i).getType();
    }

    public final void setSurveyItemChangedListener(Function3<? super View, ? super SurveyItem, ? super Integer, Unit> function3) {
        this.surveyItemChangedListener = function3;
    }

    public final void setSurveyItemClickListener(Function3<? super View, ? super SurveyItem, ? super Integer, Unit> function3) {
        this.surveyItemClickListener = function3;
    }

    @Override
    public void convert(MultiBindingViewHolder multiBindingViewHolder, HomeFragmentHeader homeFragmentHeader) {
        Intrinsics.checkNotNullParameter(multiBindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(homeFragmentHeader, "item");
        // These casts hold only if the holder was built for the same type. A PermissionHeader must
        // report type 1 and a SurveyHeader type 2, or the binding cast throws ClassCastException.
        if (homeFragmentHeader instanceof HomeFragmentHeader.PermissionHeader) {
            bindPermissionHeader(multiBindingViewHolder, (HeaderLocationPermissionBinding) multiBindingViewHolder.getViewBinding(), (HomeFragmentHeader.PermissionHeader) homeFragmentHeader);
        } else if (homeFragmentHeader instanceof HomeFragmentHeader.SurveyHeader) {
            bindSurveyHeader(multiBindingViewHolder, (HeaderHomeSurveyBinding) multiBindingViewHolder.getViewBinding(), (HomeFragmentHeader.SurveyHeader) homeFragmentHeader);
        }
    }

    @Override
    public MultiBindingViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 1 inflates the permission layout and type 2 the survey layout; any other type falls
        // back to the base adapter's default holder creation.
        if (i == 1) {
            HeaderLocationPermissionBinding inflate = HeaderLocationPermissionBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…(context), parent, false)");
            return new MultiBindingViewHolder(inflate);
        } else if (i != 2) {
            return super.onCreateDefViewHolder(viewGroup, i);
        } else {
            HeaderHomeSurveyBinding inflate2 = HeaderHomeSurveyBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(LayoutInflater.f…(context), parent, false)");
            return new MultiBindingViewHolder(inflate2);
        }
    }

    @Override
    public void onViewDetachedFromWindow(MultiBindingViewHolder multiBindingViewHolder) {
        Intrinsics.checkNotNullParameter(multiBindingViewHolder, "holder");
        super.onViewDetachedFromWindow(multiBindingViewHolder);
        // Stops the survey flipper when its row leaves the window, which pairs with the start in
        // onViewAttachedToWindow so the flipper does not keep running off screen.
        if ((multiBindingViewHolder.getViewBinding() instanceof HeaderHomeSurveyBinding) && ((HeaderHomeSurveyBinding) multiBindingViewHolder.getViewBinding()).smvList.isFlipping()) {
            ((HeaderHomeSurveyBinding) multiBindingViewHolder.getViewBinding()).smvList.stopFlipping();
        }
    }

    @Override
    public void onViewAttachedToWindow(MultiBindingViewHolder multiBindingViewHolder) {
        Intrinsics.checkNotNullParameter(multiBindingViewHolder, "holder");
        super.onViewAttachedToWindow(multiBindingViewHolder);
        // NO_POSITION means the holder has no current adapter position, such as while its item is
        // being removed. Reading an item with it would use an invalid index.
        int position = multiBindingViewHolder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        HomeFragmentHeader item = getItem(position);
        if (item instanceof HomeFragmentHeader.PermissionHeader) {
            // Fires on every attach, so scrolling the header out and back sends the show event
            // again.
            Pandora.instance.newEvent(EventNames.locationPermissionsEntranceShow).send();
        } else if ((item instanceof HomeFragmentHeader.SurveyHeader) && ((HomeFragmentHeader.SurveyHeader) item).getList().size() > 1) {
            ViewFlipper viewFlipper = ((HeaderHomeSurveyBinding) multiBindingViewHolder.getViewBinding()).smvList;
            Intrinsics.checkNotNullExpressionValue(viewFlipper, "holder.binding as HeaderHomeSurveyBinding).smvList");
            // Start flipping without playing the transition animations, then restore them
            Animation inAnimation = viewFlipper.getInAnimation();
            Animation outAnimation = viewFlipper.getOutAnimation();
            viewFlipper.setInAnimation(null);
            viewFlipper.setOutAnimation(null);
            // Flipping starts while both animations are null, and the saved ones are put back
            // right after, so later flips animate as configured.
            viewFlipper.startFlipping();
            viewFlipper.setInAnimation(inAnimation);
            viewFlipper.setOutAnimation(outAnimation);
        }
    }

    private final void bindPermissionHeader(MultiBindingViewHolder multiBindingViewHolder, HeaderLocationPermissionBinding headerLocationPermissionBinding, HomeFragmentHeader.PermissionHeader permissionHeader) {
    }

    private final void bindSurveyHeader(MultiBindingViewHolder multiBindingViewHolder, HeaderHomeSurveyBinding headerHomeSurveyBinding, HomeFragmentHeader.SurveyHeader surveyHeader) {
        // A fresh marquee factory is built on every bind, so rebinding replaces the shown titles
        // with the header's current list.
        com.gongwen.marqueen.MarqueeFactory simpleMarqueeFactory = new com.gongwen.marqueen.SimpleMarqueeFactory<>(getContext());
        // Titles are copied in list order, so the marquee's position indexes back into
        // surveyHeader.getList() in both callbacks below. The capacity is the list's size when it
        // is a Collection, otherwise 10.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(surveyHeader.getList(), 10));
        for (SurveyItem surveyItem : surveyHeader.getList()) {
            arrayList.add(surveyItem.getTitle());
        }
        simpleMarqueeFactory.setData(arrayList);
        headerHomeSurveyBinding.smvList.setMarqueeFactory(simpleMarqueeFactory);
        // Clicks go through onSurveyItemClick with this header captured, so the callback receives
        // the SurveyItem rather than the displayed title string.
        headerHomeSurveyBinding.smvList.setOnItemClickListener((view, data, position) -> onSurveyItemClick(this, surveyHeader, view, data, position));
        headerHomeSurveyBinding.smvList.setItemChangedListener(new MetaSimpleMarqueeView.ItemChangedListener() {
            @Override
            public void onItemChanged(int position, Object data, View view) {
                // The data argument is cast to String, which matches the title strings given to
                // the factory; any other type would throw here.
                Intrinsics.checkNotNullParameter((String) data, "data");
                Function3<View, SurveyItem, Integer, Unit> listener = getSurveyItemChangedListener();
                if (listener != null) {
                    listener.invoke(view, surveyHeader.getList().get(position), Integer.valueOf(position));
                }
            }
        });
    }

    /**
     * Static form of the click lambda that takes the adapter explicitly. A click on the third
     * title has i = 2 and passes getList().get(2). Nothing happens while no click listener is set.
     */
    private static final void onSurveyItemClick(HeaderAdapter headerAdapter, HomeFragmentHeader.SurveyHeader surveyHeader, View view, Object obj, int i) {
        Intrinsics.checkNotNullParameter(headerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(surveyHeader, "$item");
        Function3<? super View, ? super SurveyItem, ? super Integer, Unit> function3 = headerAdapter.surveyItemClickListener;
        if (function3 != null) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            function3.invoke(view, surveyHeader.getList().get(i), Integer.valueOf(i));
        }
    }

    /**
     * Keeps whichever ViewBinding created it, which lets one adapter hold several layouts; callers
     * cast getViewBinding() to the concrete binding for the view type.
     */
    public static final class MultiBindingViewHolder extends BaseViewHolder {
        private final ViewBinding binding;

        public final ViewBinding getViewBinding() {
            return this.binding;
        }

        public MultiBindingViewHolder(ViewBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "binding");
            this.binding = viewBinding;
        }
    }
}
