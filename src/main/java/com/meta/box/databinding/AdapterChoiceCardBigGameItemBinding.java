/*
 * Gives typed access to a game item laid out in a ConstraintLayout: a large image, a description,
 * a display title and a tag text. bind looks up the four children one after another and throws,
 * naming the first missing ID, if any lookup fails; the inflate overloads inflate the layout and
 * then call bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.TagTextView;

public final class AdapterChoiceCardBigGameItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconGameBigImg;

    @NonNull
    public final TextView tvGameDesc;

    @NonNull
    public final TextView tvGameDisplayTitle;

    @NonNull
    public final TagTextView tvGameTag;

    private AdapterChoiceCardBigGameItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconGameBigImg, @NonNull TextView tvGameDesc, @NonNull TextView tvGameDisplayTitle, @NonNull TagTextView tvGameTag) {
        this.rootView = rootView;
        this.iconGameBigImg = iconGameBigImg;
        this.tvGameDesc = tvGameDesc;
        this.tvGameDisplayTitle = tvGameDisplayTitle;
        this.tvGameTag = tvGameTag;
    }

    @NonNull
    public static AdapterChoiceCardBigGameItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so it always matches the view being searched for.
        // For example, if the image and description are found but the display title is not, id
        // equals tv_game_display_title when the code throws.
        int id = R.id.icon_game_big_img;
        ImageView iconGameBigImg = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_game_big_img);
        if (iconGameBigImg != null) {
            id = R.id.tv_game_desc;
            TextView tvGameDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_desc);
            if (tvGameDesc != null) {
                id = R.id.tv_game_display_title;
                TextView tvGameDisplayTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_display_title);
                if (tvGameDisplayTitle != null) {
                    id = R.id.tv_game_tag;
                    TagTextView tvGameTag = (TagTextView) ViewBindings.findChildViewById(view, R.id.tv_game_tag);
                    if (tvGameTag != null) {
                        // This is reached only after all four lookups succeed; a root that is not
                        // a ConstraintLayout then fails with ClassCastException.
                        return new AdapterChoiceCardBigGameItemBinding((ConstraintLayout) view, iconGameBigImg, tvGameDesc, tvGameDisplayTitle, tvGameTag);
                    }
                }
            }
        }
        // getResourceName expands the numeric ID into a readable resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdapterChoiceCardBigGameItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterChoiceCardBigGameItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching so the layout root is what comes back; it is
        // then added manually only when attachToParent is true, which needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.adapter_choice_card_big_game_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
