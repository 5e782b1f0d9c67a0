/*
 * Binds layout_item_detail_game_detail_in_out, a ConstraintLayout, to typed fields. The root
 * itself doubles as the clGameDetail field, alongside five looked-up children: a PageMoreTextView,
 * two RecyclerViews and two TextViews. inflate builds the tree and passes its root to bind. bind
 * casts the root first and then resolves the five children in order, throwing on the first one
 * that is missing.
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
import com.meta.box.ui.view.PageMoreTextView;

public final class LayoutItemDetailGameDetailInOutBinding implements ViewBinding {
    /**
     * rootView and clGameDetail always refer to the same object, because bind passes the root for
     * both parameters.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clGameDetail;
    @NonNull
    public final PageMoreTextView ftvGameDetailDesc;
    @NonNull
    public final RecyclerView rvCircleInfo;
    @NonNull
    public final RecyclerView rvGameDetailGameCover;
    @NonNull
    public final TextView tvFeedbackGameQuestion;
    @NonNull
    public final TextView tvRelevant;

    private LayoutItemDetailGameDetailInOutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clGameDetail, @NonNull PageMoreTextView ftvGameDetailDesc, @NonNull RecyclerView rvCircleInfo, @NonNull RecyclerView rvGameDetailGameCover, @NonNull TextView tvFeedbackGameQuestion, @NonNull TextView tvRelevant) {
        this.rootView = rootView;
        this.clGameDetail = clGameDetail;
        this.ftvGameDetailDesc = ftvGameDetailDesc;
        this.rvCircleInfo = rvCircleInfo;
        this.rvGameDetailGameCover = rvGameDetailGameCover;
        this.tvFeedbackGameQuestion = tvFeedbackGameQuestion;
        this.tvRelevant = tvRelevant;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The cast runs before any lookup. A root that is not a ConstraintLayout therefore fails with
     * ClassCastException before any child is checked.
     */
    @NonNull
    public static LayoutItemDetailGameDetailInOutBinding bind(@NonNull View view) {
        ConstraintLayout clGameDetail = (ConstraintLayout) view;
        // clGameDetail has no lookup of its own, since it is the bound view itself. Only the five
        // descendants are searched for, and i tracks the one in progress for the error message.
        int i = R.id.ftv_game_detail_desc;
        PageMoreTextView ftvGameDetailDesc = ViewBindings.findChildViewById(view, i);
        if (ftvGameDetailDesc != null) {
            i = R.id.rv_circle_info;
            RecyclerView rvCircleInfo = ViewBindings.findChildViewById(view, i);
            if (rvCircleInfo != null) {
                i = R.id.rv_game_detail_game_cover;
                RecyclerView rvGameDetailGameCover = ViewBindings.findChildViewById(view, i);
                if (rvGameDetailGameCover != null) {
                    i = R.id.tv_feedback_game_question;
                    TextView tvFeedbackGameQuestion = ViewBindings.findChildViewById(view, i);
                    if (tvFeedbackGameQuestion != null) {
                        i = R.id.tv_relevant;
                        TextView tvRelevant = ViewBindings.findChildViewById(view, i);
                        if (tvRelevant != null) {
                            // The same ConstraintLayout is passed twice, once as the root and once
                            // as clGameDetail.
                            return new LayoutItemDetailGameDetailInOutBinding(clGameDetail, clGameDetail, ftvGameDetailDesc, rvCircleInfo, rvGameDetailGameCover, tvFeedbackGameQuestion, tvRelevant);
                        }
                    }
                }
            }
        }
        // This is reached only when one of the five lookups returned null. For example, if
        // rv_circle_info is absent, the message names that ID and the later three lookups never
        // ran.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutItemDetailGameDetailInOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemDetailGameDetailInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so bind receives the inflated root. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_item_detail_game_detail_in_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
