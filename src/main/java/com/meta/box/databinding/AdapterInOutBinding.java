/*
 * Binds a ConstraintLayout-rooted layout that embeds three included sub-layouts and one
 * GameWelfareLayout custom view. Each included sub-layout is exposed through its own binding
 * object instead of a raw view. bind locates each included root by id, immediately wraps it with
 * that binding's bind, and then moves on to the next id. The holder is built only when all four
 * lookups succeed, and the inflate overloads reach the same bind after inflating the layout.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.detail.welfare.GameWelfareLayout;

public final class AdapterInOutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutItemDetailGameDetailInOutBinding clParentDetail;

    @NonNull
    public final LayoutTabGameDetailBinding llGameDetailTabLayout;

    @NonNull
    public final LayoutGameDetailInfoBinding rlGameDes;

    @NonNull
    public final GameWelfareLayout welfareLayout;

    private AdapterInOutBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutItemDetailGameDetailInOutBinding clParentDetail, @NonNull LayoutTabGameDetailBinding llGameDetailTabLayout, @NonNull LayoutGameDetailInfoBinding rlGameDes, @NonNull GameWelfareLayout welfareLayout) {
        this.rootView = rootView;
        this.clParentDetail = clParentDetail;
        this.llGameDetailTabLayout = llGameDetailTabLayout;
        this.rlGameDes = rlGameDes;
        this.welfareLayout = welfareLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterInOutBinding bind(@NonNull View rootView) {
        int id = R.id.cl_parent_detail;
        // Included layouts are found as plain Views because only their root id is known here. The
        // typed access comes from the nested bind call that follows.
        View clParentDetail = ViewBindings.findChildViewById(rootView, id);
        if (clParentDetail != null) {
            // The nested binding is created before the next lookup runs, so an included layout
            // that is found is bound even if a later id turns out to be missing.
            LayoutItemDetailGameDetailInOutBinding clParentDetailBinding = LayoutItemDetailGameDetailInOutBinding.bind(clParentDetail);
            id = R.id.ll_game_detail_tab_layout;
            View llGameDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (llGameDetailTabLayout != null) {
                LayoutTabGameDetailBinding llGameDetailTabLayoutBinding = LayoutTabGameDetailBinding.bind(llGameDetailTabLayout);
                id = R.id.rl_game_des;
                View rlGameDes = ViewBindings.findChildViewById(rootView, id);
                if (rlGameDes != null) {
                    LayoutGameDetailInfoBinding rlGameDesBinding = LayoutGameDetailInfoBinding.bind(rlGameDes);
                    id = R.id.welfare_layout;
                    // The custom view is looked up directly by its concrete type, because it is
                    // not an included layout.
                    GameWelfareLayout welfareLayout = ViewBindings.findChildViewById(rootView, id);
                    if (welfareLayout != null) {
                        // The constructor receives the three nested bindings plus the custom view.
                        // The cast requires the root to be a ConstraintLayout.
                        return new AdapterInOutBinding((ConstraintLayout) rootView, clParentDetailBinding, llGameDetailTabLayoutBinding, rlGameDesBinding, welfareLayout);
                    }
                }
            }
        }
        // id still holds the first of the four ids whose lookup returned null. For example, a
        // missing rl_game_des is reported even when welfare_layout is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdapterInOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterInOutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives this layout's own root.
        View root = inflater.inflate(R.layout.adapter_in_out, parent, false);
        // A true attachToParent requires a non-null parent for this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
