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

/** Binding for item_list_editors_choice_more: one game of an editors' choice "more" list. */
public final class ItemListEditorsChoiceMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivGameIcon;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameDesc;
    @NonNull
    public final TextView tvGameScore;

    private ItemListEditorsChoiceMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameIcon, @NonNull TextView tvGameName, @NonNull TextView tvGameDesc, @NonNull TextView tvGameScore) {
        this.rootView = rootView;
        this.ivGameIcon = ivGameIcon;
        this.tvGameName = tvGameName;
        this.tvGameDesc = tvGameDesc;
        this.tvGameScore = tvGameScore;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListEditorsChoiceMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_editors_choice_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListEditorsChoiceMoreBinding bind(@NonNull View rootView) {
        int id = R.id.iv_game_icon;
        ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivGameIcon != null) {
            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName != null) {
                id = R.id.tv_game_desc;
                TextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
                if (tvGameDesc != null) {
                    id = R.id.tv_game_score;
                    TextView tvGameScore = ViewBindings.findChildViewById(rootView, id);
                    if (tvGameScore != null) {
                        return new ItemListEditorsChoiceMoreBinding((LinearLayout) rootView, ivGameIcon, tvGameName, tvGameDesc, tvGameScore);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
