/*
 * Holds typed references to the root ConstraintLayout and fourteen child views of the
 * dialog_super_recommend_game layout. Callers get an instance either from one of the two inflate
 * methods, which both end in bind, or by calling bind on a view already inflated from that layout.
 * bind looks up every child by id and stops with a NullPointerException naming the first missing
 * id, so an instance exists only when all fourteen views were found. Every field is final and set
 * once by the private constructor.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.TagTextView;

public final class DialogSuperRecommendGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Every public field below is assigned once from a lookup that bind has already checked for
     * null, so callers can use them without null checks.
     */
    @NonNull
    public final LinearLayout flowTags;
    @NonNull
    public final ImageView imgRecommendClose;
    @NonNull
    public final ImageView imgRecommendGameIcon;
    @NonNull
    public final LinearLayout llRecommendName;
    @NonNull
    public final AppCompatTextView tvGameDetailGameRattingCount;
    /**
     * The three tag views share the TagTextView type and are looked up in the order A, B, C inside
     * bind.
     */
    @NonNull
    public final TagTextView tvGameTagA;
    @NonNull
    public final TagTextView tvGameTagB;
    @NonNull
    public final TagTextView tvGameTagC;
    /**
     * Typed as plain View, so only View methods are available on it without a cast at the call
     * site.
     */
    @NonNull
    public final View tvKnow;
    @NonNull
    public final TextView tvRecommendGameName;
    @NonNull
    public final TextView tvRecommendStart;
    @NonNull
    public final TextView tvRecommendTitle;
    @NonNull
    public final ImageView vGameDetailRatting;
    @NonNull
    public final View viewBg;

    /**
     * Private, so an instance can only come from bind, directly or through inflate, after every
     * argument has passed its null check.
     */
    private DialogSuperRecommendGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout flowTags, @NonNull ImageView imgRecommendClose,
            @NonNull ImageView imgRecommendGameIcon, @NonNull LinearLayout llRecommendName,
            @NonNull AppCompatTextView tvGameDetailGameRattingCount,
            @NonNull TagTextView tvGameTagA, @NonNull TagTextView tvGameTagB,
            @NonNull TagTextView tvGameTagC, @NonNull View tvKnow,
            @NonNull TextView tvRecommendGameName, @NonNull TextView tvRecommendStart,
            @NonNull TextView tvRecommendTitle, @NonNull ImageView vGameDetailRatting,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.flowTags = flowTags;
        this.imgRecommendClose = imgRecommendClose;
        this.imgRecommendGameIcon = imgRecommendGameIcon;
        this.llRecommendName = llRecommendName;
        this.tvGameDetailGameRattingCount = tvGameDetailGameRattingCount;
        this.tvGameTagA = tvGameTagA;
        this.tvGameTagB = tvGameTagB;
        this.tvGameTagC = tvGameTagC;
        this.tvKnow = tvKnow;
        this.tvRecommendGameName = tvRecommendGameName;
        this.tvRecommendStart = tvRecommendStart;
        this.tvRecommendTitle = tvRecommendTitle;
        this.vGameDetailRatting = vGameDetailRatting;
        this.viewBg = viewBg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, cast to ConstraintLayout; for an
        // inflate-created binding this is the freshly inflated layout root.
        return rootView;
    }

    @NonNull
    public static DialogSuperRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere, so the caller must add it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuperRecommendGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than the
        // parent; a non-null parent only supplies the root's layout params, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.dialog_super_recommend_game, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, but it must be a ConstraintLayout containing all fourteen ids; a root of
     * another type makes the final cast throw ClassCastException.
     */
    @NonNull
    public static DialogSuperRecommendGameBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the constructor call and
        // landing on the error path with id still set to the lookup that failed.
        missingId: {
            // Lookups run in field order, so when several views are missing the error names the
            // first one in this sequence, starting with flow_tags.
            id = R.id.flow_tags;
            LinearLayout flowTags = ViewBindings.findChildViewById(rootView, id);
            if (flowTags == null) {
                break missingId;
            }

            id = R.id.img_recommend_close;
            ImageView imgRecommendClose = ViewBindings.findChildViewById(rootView, id);
            if (imgRecommendClose == null) {
                break missingId;
            }

            id = R.id.img_recommend_game_icon;
            ImageView imgRecommendGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgRecommendGameIcon == null) {
                break missingId;
            }

            id = R.id.ll_recommend_name;
            LinearLayout llRecommendName = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendName == null) {
                break missingId;
            }

            id = R.id.tv_game_detail_game_ratting_count;
            AppCompatTextView tvGameDetailGameRattingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGameDetailGameRattingCount == null) {
                break missingId;
            }

            id = R.id.tv_game_tag_a;
            TagTextView tvGameTagA = ViewBindings.findChildViewById(rootView, id);
            if (tvGameTagA == null) {
                break missingId;
            }

            id = R.id.tv_game_tag_b;
            TagTextView tvGameTagB = ViewBindings.findChildViewById(rootView, id);
            if (tvGameTagB == null) {
                break missingId;
            }

            id = R.id.tv_game_tag_c;
            TagTextView tvGameTagC = ViewBindings.findChildViewById(rootView, id);
            if (tvGameTagC == null) {
                break missingId;
            }

            id = R.id.tvKnow;
            View tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tv_recommend_game_name;
            TextView tvRecommendGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendGameName == null) {
                break missingId;
            }

            id = R.id.tv_recommend_start;
            TextView tvRecommendStart = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendStart == null) {
                break missingId;
            }

            id = R.id.tv_recommend_title;
            TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            id = R.id.v_game_detail_ratting;
            ImageView vGameDetailRatting = ViewBindings.findChildViewById(rootView, id);
            if (vGameDetailRatting == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned a view.
            return new DialogSuperRecommendGameBinding((ConstraintLayout) rootView, flowTags,
                    imgRecommendClose, imgRecommendGameIcon, llRecommendName,
                    tvGameDetailGameRattingCount, tvGameTagA, tvGameTagB, tvGameTagC, tvKnow,
                    tvRecommendGameName, tvRecommendStart, tvRecommendTitle, vGameDetailRatting,
                    viewBg);
        }
        // getResourceName turns the numeric id into its package:id/entry form; for example a
        // missing tv_recommend_title yields a message ending in id/tv_recommend_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
