/*
 * Binds the fragment_local_game_page layout: a Group, a LinearLayout, a LoadingView, a
 * RecyclerView and three TextViews, all under a ConstraintLayout root. Both inflate overloads
 * inflate the layout detached and then delegate to bind. Bind resolves each required ID in a fixed
 * order and reuses a single id variable, so a failure can report exactly which view was missing.
 * The private constructor only stores the references. Every binding that is created therefore has
 * all seven children non-null, and the instance holds no state beyond those references.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

/**
 * Instances come only from bind or inflate, because the constructor is private; the public final
 * fields cannot be reassigned, though the views they point to can still be changed.
 */
public final class FragmentLocalGamePageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final LinearLayout llParentDesc;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvStartImport;

    @NonNull
    public final TextView tvTotalDesc;

    /**
     * Arguments arrive in the same order bind resolves them. Nothing is checked here: bind has
     * already made sure that none is null.
     */
    private FragmentLocalGamePageBinding(@NonNull ConstraintLayout rootView,
        @NonNull Group group, @NonNull LinearLayout llParentDesc,
        @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
        @NonNull TextView tvSelectAll, @NonNull TextView tvStartImport,
        @NonNull TextView tvTotalDesc) {
        this.rootView = rootView;
        this.group = group;
        this.llParentDesc = llParentDesc;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.tvSelectAll = tvSelectAll;
        this.tvStartImport = tvStartImport;
        this.tvTotalDesc = tvTotalDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocalGamePageBinding bind(@NonNull View view) {
        // Holds the current lookup's ID across the labeled block; a break leaves it on the first
        // ID that was not found.
        int id;
        missingId: {
            // Lookups run in the order of the fields. With several views missing, only the first
            // one in this sequence (group, ll_parent_desc, loadingView, ...) is named in the
            // exception.
            id = R.id.group;
            // The Group is matched like any other child; findChildViewById recurses through each
            // child's subtree, so depth in the layout does not matter.
            Group group = ViewBindings.findChildViewById(view, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.ll_parent_desc;
            LinearLayout llParentDesc = ViewBindings.findChildViewById(view, id);
            if (llParentDesc == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(view, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // If the ID exists but belongs to a view that is not a RecyclerView, the implicit cast
            // at this assignment throws ClassCastException instead of reaching the missing-view
            // path.
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(view, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_start_import;
            TextView tvStartImport = ViewBindings.findChildViewById(view, id);
            if (tvStartImport == null) {
                break missingId;
            }

            id = R.id.tv_total_desc;
            TextView tvTotalDesc = ViewBindings.findChildViewById(view, id);
            if (tvTotalDesc == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed; the root cast throws ClassCastException
            // if the layout's top element is not a ConstraintLayout.
            return new FragmentLocalGamePageBinding((ConstraintLayout) view, group, llParentDesc,
                loadingView, recyclerView, tvSelectAll, tvStartImport, tvTotalDesc);
        }
        // getResourceName converts the numeric ID into its package:type/entry form, so the message
        // names the view instead of showing a bare integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentLocalGamePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocalGamePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root itself, which bind needs;
        // attaching here would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_local_game_page, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
