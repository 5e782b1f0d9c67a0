/*
 * Binds the adapter_friend_list_header layout, whose root is a FrameLayout holding a card, a
 * content ConstraintLayout, an arrow image, a request-count text and a name text. Both inflate
 * overloads delegate to bind. bind looks up the five children in sequence, throws for the first
 * one missing and otherwise returns a holder with typed fields. getRoot returns the FrameLayout,
 * so callers cannot treat the root as a ConstraintLayout.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterFriendListHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    public final TextView tvAddFriendRequestCount;
    @NonNull
    public final AppCompatTextView tvFriendName;

    /**
     * Arguments are matched to fields by position. The TextView slot also accepts an
     * AppCompatTextView, so swapping the two text arguments would still compile.
     */
    private AdapterFriendListHeaderBinding(@NonNull FrameLayout frameLayout, @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = frameLayout;
        this.cardView = cardView;
        this.clContent = constraintLayout;
        this.ivArrowRight = imageView;
        this.tvAddFriendRequestCount = textView;
        this.tvFriendName = appCompatTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterFriendListHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterFriendListHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against the parent without attaching gives the view the parent's layout
        // params. It is added only when the flag is true, which requires a non-null parent.
        View view = layoutInflater.inflate(R.layout.adapter_friend_list_header, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterFriendListHeaderBinding bind(@NonNull View view) {
        // i is set to each ID just before its lookup. For example, if cardView and clContent are
        // found but iv_arrow_right is not, the nested checks stop and the exception reports
        // iv_arrow_right.
        int i = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardView);
        if (cardView != null) {
            i = R.id.clContent;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clContent);
            if (constraintLayout != null) {
                i = R.id.iv_arrow_right;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow_right);
                if (imageView != null) {
                    i = R.id.tv_add_friend_request_count;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_add_friend_request_count);
                    if (textView != null) {
                        i = R.id.tv_friend_name;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_friend_name);
                        if (appCompatTextView != null) {
                            return new AdapterFriendListHeaderBinding((FrameLayout) view, cardView, constraintLayout, imageView, textView, appCompatTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
