/*
 * Holds typed references to the views of the portrait recommend panel layout, so callers can reach
 * them without repeated lookups. Either inflate overload turns the layout resource into a view
 * tree and hands its root to bind. bind resolves each of twelve required children by id and builds
 * the object only when all are found; otherwise it throws, naming the first absent id. The root is
 * kept privately and returned by getRoot, while the children are public final fields set once at
 * construction, so a binding stays tied to the one tree it was built from.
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

public final class FloatingBallPanelRecommendPortraitLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it was given to ConstraintLayout, so a root
     * of any other class fails with ClassCastException and no binding is built.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final RecyclerView recommendRv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvPlayedTitle;
    /**
     * Declared as plain View, and bind assigns it without a cast, so the element with id tv_quit
     * may be of any view class; code needing TextView methods has to cast it itself.
     */
    @NonNull
    public final View tvQuit;
    @NonNull
    public final TextView tvQuit1;
    @NonNull
    public final TextView tvRecommendRefresh;
    @NonNull
    public final TextView tvRecommendTitle;
    @NonNull
    public final View viewPlayedBg;
    @NonNull
    public final View viewRecommendBg;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument.
     */
    private FloatingBallPanelRecommendPortraitLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content, @NonNull ImageView ivClose, @NonNull MotionLayout motionLayout, @NonNull RecyclerView recommendRv, @NonNull RecyclerView recyclerView, @NonNull TextView tvPlayedTitle, @NonNull View tvQuit, @NonNull TextView tvQuit1, @NonNull TextView tvRecommendRefresh, @NonNull TextView tvRecommendTitle, @NonNull View viewPlayedBg, @NonNull View viewRecommendBg) {
        this.rootView = rootView;
        this.content = content;
        this.ivClose = ivClose;
        this.motionLayout = motionLayout;
        this.recommendRv = recommendRv;
        this.recyclerView = recyclerView;
        this.tvPlayedTitle = tvPlayedTitle;
        this.tvQuit = tvQuit;
        this.tvQuit1 = tvQuit1;
        this.tvRecommendRefresh = tvRecommendRefresh;
        this.tvRecommendTitle = tvRecommendTitle;
        this.viewPlayedBg = viewPlayedBg;
        this.viewRecommendBg = viewRecommendBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FloatingBallPanelRecommendPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout attributes on the root are not turned into LayoutParams
        // until the view is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallPanelRecommendPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent is passed only so the root's layout attributes become LayoutParams of that
        // parent's type. attachToRoot is forced false here so the inflater returns the layout's
        // own root rather than the parent.
        View root = inflater.inflate(com.meta.box.party.R.layout.floating_ball_panel_recommend_portrait_layout, parent, false);
        // Attaching by hand keeps the returned view the layout root. When attachToRoot is true,
        // parent must be non-null because addView is called on it.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallPanelRecommendPortraitLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a lookup returns null and
        // control falls out of the nested checks, the exception below names that view. Example: if
        // every view up to tv_quit is found but tv_quit1 is not, id was last set to tv_quit1, and
        // the message ends with that id's resource name.
        int id = R.id.content;
        // ViewBindings.findChildViewById searches the views beneath rootView, so the root itself
        // is never matched by these ids.
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content);
        if (content != null) {
            id = com.meta.box.party.R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.iv_close);
            if (ivClose != null) {
                id = com.meta.box.party.R.id.motionLayout;
                MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.motionLayout);
                if (motionLayout != null) {
                    id = com.meta.box.party.R.id.recommendRv;
                    RecyclerView recommendRv = (RecyclerView) ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.recommendRv);
                    if (recommendRv != null) {
                        id = com.meta.box.party.R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.recyclerView);
                        if (recyclerView != null) {
                            id = com.meta.box.party.R.id.tv_played_title;
                            TextView tvPlayedTitle = (TextView) ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.tv_played_title);
                            if (tvPlayedTitle != null) {
                                id = com.meta.box.party.R.id.tv_quit;
                                View tvQuit = ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.tv_quit);
                                if (tvQuit != null) {
                                    id = com.meta.box.party.R.id.tv_quit1;
                                    TextView tvQuit1 = (TextView) ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.tv_quit1);
                                    if (tvQuit1 != null) {
                                        id = com.meta.box.party.R.id.tv_recommend_refresh;
                                        TextView tvRecommendRefresh = (TextView) ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.tv_recommend_refresh);
                                        if (tvRecommendRefresh != null) {
                                            id = com.meta.box.party.R.id.tv_recommend_title;
                                            TextView tvRecommendTitle = (TextView) ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.tv_recommend_title);
                                            if (tvRecommendTitle != null) {
                                                id = com.meta.box.party.R.id.view_played_bg;
                                                View viewPlayedBg = ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.view_played_bg);
                                                if (viewPlayedBg != null) {
                                                    id = com.meta.box.party.R.id.view_recommend_bg;
                                                    View viewRecommendBg = ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.view_recommend_bg);
                                                    if (viewRecommendBg != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // The cast of the root comes last, so a missing
                                                        // child is reported before a root of the wrong
                                                        // class.
                                                        return new FloatingBallPanelRecommendPortraitLayoutBinding((ConstraintLayout) rootView, content, ivClose, motionLayout, recommendRv, recyclerView, tvPlayedTitle, tvQuit, tvQuit1, tvRecommendRefresh, tvRecommendTitle, viewPlayedBg, viewRecommendBg);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message; a
        // missing view of any kind surfaces as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
