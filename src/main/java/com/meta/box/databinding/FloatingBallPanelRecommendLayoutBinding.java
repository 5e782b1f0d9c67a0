/*
 * Connects the floating_ball_panel_recommend_layout tree to typed fields. inflate builds the tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up eleven required
 * children by id, including a separate content ConstraintLayout, two RecyclerViews, four TextViews
 * and two plain background Views. The first id that finds no view breaks out of the labeled block,
 * and a NullPointerException carrying that resource name is thrown. Otherwise the root is cast to
 * ConstraintLayout and every reference is stored through the private constructor, so all fields
 * are non-null and fixed once built.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * All fields are final and set once by the private constructor. Instances come only from bind.
 */
public final class FloatingBallPanelRecommendLayoutBinding implements ViewBinding {
    /**
     * The root returned by getRoot. It is a different object from content, which is a child found
     * by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up as a child by id rather than taken from the root. A layout without it fails bind
     * like any other missing view.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final MotionLayout motionLayout;

    /**
     * One of two RecyclerViews. Both are required, and each must carry its own distinct id,
     * recommendRv or recyclerView.
     */
    @NonNull
    public final RecyclerView recommendRv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvPlayedTitle;

    @NonNull
    public final TextView tvQuit;

    @NonNull
    public final TextView tvRecommendRefresh;

    @NonNull
    public final TextView tvRecommendTitle;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast. The same
     * holds for viewRecommendBg.
     */
    @NonNull
    public final View viewPlayedBg;

    @NonNull
    public final View viewRecommendBg;

    /**
     * Private, so it runs only after all eleven lookups in bind have succeeded. Arguments are
     * stored unchanged.
     */
    private FloatingBallPanelRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull ImageView ivClose,
            @NonNull MotionLayout motionLayout, @NonNull RecyclerView recommendRv,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvPlayedTitle,
            @NonNull TextView tvQuit, @NonNull TextView tvRecommendRefresh,
            @NonNull TextView tvRecommendTitle, @NonNull View viewPlayedBg,
            @NonNull View viewRecommendBg) {
        this.rootView = rootView;
        this.content = content;
        this.ivClose = ivClose;
        this.motionLayout = motionLayout;
        this.recommendRv = recommendRv;
        this.recyclerView = recyclerView;
        this.tvPlayedTitle = tvPlayedTitle;
        this.tvQuit = tvQuit;
        this.tvRecommendRefresh = tvRecommendRefresh;
        this.tvRecommendTitle = tvRecommendTitle;
        this.viewPlayedBg = viewPlayedBg;
        this.viewRecommendBg = viewRecommendBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingBallPanelRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallPanelRecommendLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The fully qualified com.meta.box.party.R is the same class as the imported R, so these
        // qualified ids match the short R.id forms. attachToRoot is false, and addView below needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(com.meta.box.party.R.layout.floating_ball_panel_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallPanelRecommendLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a failed one it still names the missing
        // view.
        int id;
        missingId: {
            // content is searched for among the root's descendants and then stored apart from
            // rootView. It is the first check, so its absence is reported before any other.
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = com.meta.box.party.R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.meta.box.party.R.id.motionLayout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = com.meta.box.party.R.id.recommendRv;
            RecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
            if (recommendRv == null) {
                break missingId;
            }

            id = com.meta.box.party.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.meta.box.party.R.id.tv_played_title;
            TextView tvPlayedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayedTitle == null) {
                break missingId;
            }

            id = com.meta.box.party.R.id.tv_quit;
            TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            id = com.meta.box.party.R.id.tv_recommend_refresh;
            TextView tvRecommendRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendRefresh == null) {
                break missingId;
            }

            id = com.meta.box.party.R.id.tv_recommend_title;
            TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            id = com.meta.box.party.R.id.view_played_bg;
            View viewPlayedBg = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayedBg == null) {
                break missingId;
            }

            id = com.meta.box.party.R.id.view_recommend_bg;
            View viewRecommendBg = ViewBindings.findChildViewById(rootView, id);
            if (viewRecommendBg == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires a ConstraintLayout root
            // and throws ClassCastException for any other root type.
            return new FloatingBallPanelRecommendLayoutBinding((ConstraintLayout) rootView, content,
                    ivClose, motionLayout, recommendRv, recyclerView, tvPlayedTitle, tvQuit,
                    tvRecommendRefresh, tvRecommendTitle, viewPlayedBg, viewRecommendBg);
        }
        // Reached only through a break. For example, if view_recommend_bg is absent, id holds
        // R.id.view_recommend_bg, and its resource name becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
