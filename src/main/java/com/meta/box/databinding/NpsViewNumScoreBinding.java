/*
 * Binds the nps_view_num_score layout, a ConstraintLayout root holding a nested ConstraintLayout,
 * a RecyclerView and a TextView, to typed fields. The inflate overloads create the tree and call
 * bind. bind resolves the three children by id in order and throws a NullPointerException naming
 * the first one absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class NpsViewNumScoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clScoreCurrent;

    /**
     * Only the reference is held here; any adapter or layout manager for this RecyclerView is set
     * by callers, not by the binding.
     */
    @NonNull
    public final RecyclerView rvScoreContent;

    @NonNull
    public final TextView tvScoreCurrent;

    private NpsViewNumScoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clScoreCurrent, @NonNull RecyclerView rvScoreContent,
            @NonNull TextView tvScoreCurrent) {
        this.rootView = rootView;
        this.clScoreCurrent = clScoreCurrent;
        this.rvScoreContent = rvScoreContent;
        this.tvScoreCurrent = tvScoreCurrent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NpsViewNumScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NpsViewNumScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout params; attach stays false so that the
        // returned view is the new root, which bind needs.
        View root = inflater.inflate(R.layout.nps_view_num_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NpsViewNumScoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These ids are camelCase and match the field names. If clScoreCurrent is missing, the
            // block ends with id set to R.id.clScoreCurrent.
            id = R.id.clScoreCurrent;
            ConstraintLayout clScoreCurrent = ViewBindings.findChildViewById(rootView, id);
            if (clScoreCurrent == null) {
                break missingId;
            }

            id = R.id.rvScoreContent;
            RecyclerView rvScoreContent = ViewBindings.findChildViewById(rootView, id);
            if (rvScoreContent == null) {
                break missingId;
            }

            id = R.id.tvScoreCurrent;
            TextView tvScoreCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreCurrent == null) {
                break missingId;
            }

            // The cast fixes the root type: bind on a root that is not a ConstraintLayout throws
            // ClassCastException once all three lookups succeed.
            return new NpsViewNumScoreBinding((ConstraintLayout) rootView, clScoreCurrent,
                    rvScoreContent, tvScoreCurrent);
        }
        // The name is resolved through the root view's own Resources, so it comes from the same
        // context that inflated the tree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
