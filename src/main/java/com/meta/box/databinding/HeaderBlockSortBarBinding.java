/*
 * Binds the header_block_sort_bar layout, whose root is a RelativeLayout, exposing a LinearLayout
 * switch container and two TextViews as typed fields. inflate creates the tree and delegates to
 * bind. bind finds the three children in a fixed order and either returns a binding with all of
 * them or throws naming the first missing ID. A successful binding therefore always has three
 * non-null views.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class HeaderBlockSortBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout llCircleSortSwitch;
    @NonNull
    public final TextView tvCircleSwitchLeft;
    @NonNull
    public final TextView tvCircleSwitchRight;

    private HeaderBlockSortBarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCircleSortSwitch, @NonNull TextView tvCircleSwitchLeft, @NonNull TextView tvCircleSwitchRight) {
        this.rootView = rootView;
        this.llCircleSortSwitch = llCircleSortSwitch;
        this.tvCircleSwitchLeft = tvCircleSwitchLeft;
        this.tvCircleSwitchRight = tvCircleSwitchRight;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBlockSortBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBlockSortBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root receives the parent's layout params but is not attached by the inflater.
        // addView below attaches it on request, and needs a non-null parent to do so.
        View root = inflater.inflate(R.layout.header_block_sort_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBlockSortBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order is ll_circle_sort_switch, tv_circle_switch_left, tv_circle_switch_right, with
            // id set ahead of each search. If only the right-hand TextView is absent, the first
            // two lookups succeed and the block exits with id equal to tv_circle_switch_right.
            id = R.id.ll_circle_sort_switch;
            LinearLayout llCircleSortSwitch = ViewBindings.findChildViewById(rootView, R.id.ll_circle_sort_switch);
            if (llCircleSortSwitch != null) {
                id = R.id.tv_circle_switch_left;
                TextView tvCircleSwitchLeft = ViewBindings.findChildViewById(rootView, R.id.tv_circle_switch_left);
                if (tvCircleSwitchLeft != null) {
                    id = R.id.tv_circle_switch_right;
                    TextView tvCircleSwitchRight = ViewBindings.findChildViewById(rootView, R.id.tv_circle_switch_right);
                    if (tvCircleSwitchRight != null) {
                        // The root must be a RelativeLayout or the cast throws ClassCastException.
                        return new HeaderBlockSortBarBinding((RelativeLayout) rootView, llCircleSortSwitch, tvCircleSwitchLeft, tvCircleSwitchRight);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Only a failed lookup gets here. The full resource name of id is put in the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
