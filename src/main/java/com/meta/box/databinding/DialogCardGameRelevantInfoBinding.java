/*
 * Binds the dialog_card_game_relevant_info layout to typed fields, so callers reach each of its
 * thirteen child views without their own findViewById calls. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up every required child by id and, only if all
 * are present, passes them with the root to the private constructor. Every field is final and set
 * once, so a finished instance does not change. If any child is absent, bind throws before an
 * instance exists, so a binding that exists never holds a null view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;
import com.meta.box.ui.view.FolderTextView;
import com.meta.box.ui.view.RatingView;

/**
 * Implements ViewBinding so code that accepts any binding can still get this layout's root through
 * getRoot.
 */
public final class DialogCardGameRelevantInfoBinding implements ViewBinding {
    /**
     * The layout's top-level view. It is kept private and exposed only through getRoot, whose
     * return type narrows ViewBinding's View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ShapeableImageView ivGameDetailGameIcon;
    @NonNull
    public final TextView tvDeveloper;
    @NonNull
    public final TextView tvDeveloperLabel;
    @NonNull
    public final TextView tvFeedbackGameQuestion;
    @NonNull
    public final FolderTextView tvGameDetailGameDesc;
    @NonNull
    public final TextView tvGameDetailGameName;
    @NonNull
    public final AppCompatTextView tvGameDetailGameRattingCount;
    @NonNull
    public final AppCompatTextView tvGameDetailInfo;
    @NonNull
    public final TextView tvGameTag;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvVersionLabel;
    @NonNull
    public final RatingView vGameDetailRatting;

    /**
     * Private, so bind is the only way to build an instance. It stores the references without
     * checking them and relies on bind having already rejected any null lookup.
     */
    private DialogCardGameRelevantInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ShapeableImageView ivGameDetailGameIcon, @NonNull TextView tvDeveloper, @NonNull TextView tvDeveloperLabel, @NonNull TextView tvFeedbackGameQuestion, @NonNull FolderTextView tvGameDetailGameDesc, @NonNull TextView tvGameDetailGameName, @NonNull AppCompatTextView tvGameDetailGameRattingCount, @NonNull AppCompatTextView tvGameDetailInfo, @NonNull TextView tvGameTag, @NonNull TextView tvVersion, @NonNull TextView tvVersionLabel, @NonNull RatingView vGameDetailRatting) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivGameDetailGameIcon = ivGameDetailGameIcon;
        this.tvDeveloper = tvDeveloper;
        this.tvDeveloperLabel = tvDeveloperLabel;
        this.tvFeedbackGameQuestion = tvFeedbackGameQuestion;
        this.tvGameDetailGameDesc = tvGameDetailGameDesc;
        this.tvGameDetailGameName = tvGameDetailGameName;
        this.tvGameDetailGameRattingCount = tvGameDetailGameRattingCount;
        this.tvGameDetailInfo = tvGameDetailInfo;
        this.tvGameTag = tvGameTag;
        this.tvVersion = tvVersion;
        this.tvVersionLabel = tvVersionLabel;
        this.vGameDetailRatting = vGameDetailRatting;
    }

    /**
     * Returns the same root that was passed to bind, not a copy or a fresh inflation.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCardGameRelevantInfoBinding bind(@NonNull View rootView) {
        // id2 is updated before each lookup, so when one fails it still holds that view's id. The
        // lookups run in a fixed order, so if several views are missing only the first one in this
        // order is reported.
        int id2 = R.id.iv_close;
        // Each result is cast to its field's declared type. A view that has this id but a
        // different class throws ClassCastException instead of the missing-view error.
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose != null) {
            id2 = R.id.iv_game_detail_game_icon;
            ShapeableImageView ivGameDetailGameIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_game_detail_game_icon);
            if (ivGameDetailGameIcon != null) {
                id2 = R.id.tv_developer;
                TextView tvDeveloper = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_developer);
                if (tvDeveloper != null) {
                    id2 = R.id.tv_developer_label;
                    TextView tvDeveloperLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_developer_label);
                    if (tvDeveloperLabel != null) {
                        id2 = R.id.tv_feedback_game_question;
                        TextView tvFeedbackGameQuestion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_feedback_game_question);
                        if (tvFeedbackGameQuestion != null) {
                            id2 = R.id.tv_game_detail_game_desc;
                            FolderTextView tvGameDetailGameDesc = (FolderTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_detail_game_desc);
                            if (tvGameDetailGameDesc != null) {
                                id2 = R.id.tv_game_detail_game_name;
                                TextView tvGameDetailGameName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_detail_game_name);
                                if (tvGameDetailGameName != null) {
                                    id2 = R.id.tv_game_detail_game_ratting_count;
                                    AppCompatTextView tvGameDetailGameRattingCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_detail_game_ratting_count);
                                    if (tvGameDetailGameRattingCount != null) {
                                        id2 = R.id.tv_game_detail_info;
                                        AppCompatTextView tvGameDetailInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_detail_info);
                                        if (tvGameDetailInfo != null) {
                                            id2 = R.id.tv_game_tag;
                                            TextView tvGameTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_tag);
                                            if (tvGameTag != null) {
                                                id2 = R.id.tv_version;
                                                TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_version);
                                                if (tvVersion != null) {
                                                    id2 = R.id.tv_version_label;
                                                    TextView tvVersionLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_version_label);
                                                    if (tvVersionLabel != null) {
                                                        id2 = R.id.v_game_detail_ratting;
                                                        RatingView vGameDetailRatting = (RatingView) ViewBindings.findChildViewById(rootView, R.id.v_game_detail_ratting);
                                                        if (vGameDetailRatting != null) {
                                                            // The root itself is cast to ConstraintLayout, so
                                                            // bind accepts only a root of that class.
                                                            return new DialogCardGameRelevantInfoBinding((ConstraintLayout) rootView, ivClose, ivGameDetailGameIcon, tvDeveloper, tvDeveloperLabel, tvFeedbackGameQuestion, tvGameDetailGameDesc, tvGameDetailGameName, tvGameDetailGameRattingCount, tvGameDetailInfo, tvGameTag, tvVersion, tvVersionLabel, vGameDetailRatting);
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
        }
        // Reached only after a lookup returns null. Example: if every view through tv_developer is
        // found but tv_developer_label is not, id2 still equals R.id.tv_developer_label, and
        // getResourceName yields its full name in package:id/tv_developer_label form.
        String missingId = rootView.getResources().getResourceName(id2);
        // Fails loudly with the view's name instead of returning a binding that has a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCardGameRelevantInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCardGameRelevantInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
        // With true it would return the parent. The parent is still used to build the root's
        // layout params.
        View root = inflater.inflate(R.layout.dialog_card_game_relevant_info, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, parent must be
        // non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
