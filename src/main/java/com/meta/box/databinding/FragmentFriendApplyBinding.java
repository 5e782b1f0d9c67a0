/*
 * Binds the friend request screen, whose root is a ConstraintLayout. The screen holds a card, an
 * avatar, an input field, a title bar, a loading view and four text views. inflate creates the
 * tree and passes it to bind. bind resolves all nine children by ID in a fixed order and builds
 * the instance. If any child is absent, bind throws instead of returning a partial binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentFriendApplyBinding implements ViewBinding {
    /**
     * Returned by getRoot and never reassigned. It is the same object that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final EditText etApply;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final AppCompatTextView tv233Count;
    @NonNull
    public final AppCompatTextView tvApplyPrompt;
    @NonNull
    public final AppCompatTextView tvFriendName;
    @NonNull
    public final AppCompatTextView tvSend;

    /**
     * Only bind calls this, after checking each argument for null. The four AppCompatTextView
     * parameters are adjacent, so their order must match the call in bind.
     */
    private FragmentFriendApplyBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull EditText etApply,
            @NonNull ShapeableImageView ivAvatar, @NonNull LoadingView lv,
            @NonNull TitleBarLayout titleBar, @NonNull AppCompatTextView tv233Count,
            @NonNull AppCompatTextView tvApplyPrompt, @NonNull AppCompatTextView tvFriendName,
            @NonNull AppCompatTextView tvSend) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.etApply = etApply;
        this.ivAvatar = ivAvatar;
        this.lv = lv;
        this.titleBar = titleBar;
        this.tv233Count = tv233Count;
        this.tvApplyPrompt = tvApplyPrompt;
        this.tvFriendName = tvFriendName;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the root detached and without container-derived layout
     * params.
     */
    @NonNull
    public static FragmentFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false prevents the inflater from attaching the root. The parent only supplies layout
        // params, and attaching is left to the check below.
        View root = inflater.inflate(R.layout.fragment_friend_apply, parent, false);
        // A true flag calls addView on parent, so parent must not be null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups cover the root's descendants. The passed view must be a ConstraintLayout,
     * because the final step casts it.
     */
    @NonNull
    public static FragmentFriendApplyBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so the break leaves it pointing at the first view not
        // found. For example, if cardView, etApply and ivAvatar are found but lv is not, the
        // message names lv, and titleBar and the text views are never searched.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.etApply;
            EditText etApply = ViewBindings.findChildViewById(rootView, id);
            if (etApply == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.lv;
            LoadingView lv = ViewBindings.findChildViewById(rootView, id);
            if (lv == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv233Count;
            AppCompatTextView tv233Count = ViewBindings.findChildViewById(rootView, id);
            if (tv233Count == null) {
                break missingId;
            }

            id = R.id.tvApplyPrompt;
            AppCompatTextView tvApplyPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyPrompt == null) {
                break missingId;
            }

            id = R.id.tvFriendName;
            AppCompatTextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendName == null) {
                break missingId;
            }

            id = R.id.tvSend;
            AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The cast fails with ClassCastException
            // if the root is another layout type.
            return new FragmentFriendApplyBinding((ConstraintLayout) rootView, cardView, etApply,
                    ivAvatar, lv, titleBar, tv233Count, tvApplyPrompt, tvFriendName, tvSend);
        }
        // Runs only after a break. It converts the remembered ID into a readable resource name for
        // the thrown exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
