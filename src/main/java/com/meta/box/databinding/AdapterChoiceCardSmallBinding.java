/*
 * Binds a card laid out in a ConstraintLayout with a WrapRecyclerView list, a "more" text and a
 * title text. bind finds the three children in a fixed order, stops at the first one missing and
 * throws with its resource name; both inflate overloads inflate the layout and then call bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.WrapRecyclerView;

public final class AdapterChoiceCardSmallBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WrapRecyclerView rvChoiceItemList;

    @NonNull
    public final TextView tvCardMore;

    @NonNull
    public final TextView tvCardTitle;

    private AdapterChoiceCardSmallBinding(@NonNull ConstraintLayout rootView, @NonNull WrapRecyclerView rvChoiceItemList, @NonNull TextView tvCardMore, @NonNull TextView tvCardTitle) {
        this.rootView = rootView;
        this.rvChoiceItemList = rvChoiceItemList;
        this.tvCardMore = tvCardMore;
        this.tvCardTitle = tvCardTitle;
    }

    @NonNull
    public static AdapterChoiceCardSmallBinding bind(@NonNull View view) {
        // id follows the lookup in progress. For example, if the list is found but tv_card_more is
        // not, id equals tv_card_more at the throw, and tv_card_title is never searched.
        int id = R.id.rv_choice_item_list;
        WrapRecyclerView rvChoiceItemList = (WrapRecyclerView) ViewBindings.findChildViewById(view, R.id.rv_choice_item_list);
        if (rvChoiceItemList != null) {
            id = R.id.tv_card_more;
            TextView tvCardMore = (TextView) ViewBindings.findChildViewById(view, R.id.tv_card_more);
            if (tvCardMore != null) {
                id = R.id.tv_card_title;
                TextView tvCardTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_card_title);
                if (tvCardTitle != null) {
                    // This is reached only when all three children exist; the root cast to
                    // ConstraintLayout happens last.
                    return new AdapterChoiceCardSmallBinding((ConstraintLayout) view, rvChoiceItemList, tvCardMore, tvCardTitle);
                }
            }
        }
        // getResourceName gives the full name of the ID that failed, for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdapterChoiceCardSmallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterChoiceCardSmallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching so the layout root itself is returned and
        // bound.
        View viewInflate = layoutInflater.inflate(R.layout.adapter_choice_card_small, viewGroup, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and addView then requires a non-null
            // viewGroup.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
