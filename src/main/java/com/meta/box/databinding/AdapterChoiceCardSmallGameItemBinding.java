/*
 * Gives typed access to a game row laid out in a LinearLayout: an icon, a description and a title.
 * bind looks up the three children in that order and throws, naming the first one missing, before
 * the private constructor is reached; the inflate overloads inflate the layout and then call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterChoiceCardSmallGameItemBinding implements ViewBinding {

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGameDesc;

    @NonNull
    public final TextView tvGameTitle;

    private AdapterChoiceCardSmallGameItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameIcon, @NonNull TextView tvGameDesc, @NonNull TextView tvGameTitle) {
        this.rootView = rootView;
        this.ivGameIcon = ivGameIcon;
        this.tvGameDesc = tvGameDesc;
        this.tvGameTitle = tvGameTitle;
    }

    @NonNull
    public static AdapterChoiceCardSmallGameItemBinding bind(@NonNull View view) {
        // id is updated before each lookup so the message names the failing view. For example, if
        // the icon and description are found but the title is missing, id equals tv_game_title
        // when the code throws.
        int id = R.id.iv_game_icon;
        ImageView ivGameIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_game_icon);
        if (ivGameIcon != null) {
            id = R.id.tv_game_desc;
            TextView tvGameDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_desc);
            if (tvGameDesc != null) {
                id = R.id.tv_game_title;
                TextView tvGameTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_title);
                if (tvGameTitle != null) {
                    // This is reached only after all three lookups return non-null; a root that is
                    // not a LinearLayout then throws ClassCastException.
                    return new AdapterChoiceCardSmallGameItemBinding((LinearLayout) view, ivGameIcon, tvGameDesc, tvGameTitle);
                }
            }
        }
        // getResourceName expands the numeric ID into the resource name shown in the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdapterChoiceCardSmallGameItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterChoiceCardSmallGameItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the layout root. It is added
        // to viewGroup only when attachToParent is true, which requires a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.adapter_choice_card_small_game_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
