/*
 * Binds the image preview dialog layout to two text views and a ViewPager2. inflate loads
 * R.layout.dialog_img_pre and passes the root to bind. bind looks up the three ids in field order,
 * throws naming the first one missing, and otherwise wraps the views with the ConstraintLayout
 * root.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meta.box.party.R;

public final class DialogImgPreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvImageDetailSave;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Private: bind is the only caller, after all three lookups succeeded.
     */
    private DialogImgPreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv,
            @NonNull TextView tvImageDetailSave, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tv = tv;
        this.tvImageDetailSave = tvImageDetailSave;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImgPreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImgPreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides LayoutParams only. The check below attaches the root, and it calls
        // addView on parent, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_img_pre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImgPreBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // For example, if tv and tv_image_detail_save are found but view_pager2 is not, the block
        // exits at the third check, and the message names view_pager2.
        missingId: {
            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_image_detail_save;
            TextView tvImageDetailSave = ViewBindings.findChildViewById(rootView, id);
            if (tvImageDetailSave == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            // The view with id view_pager2 must be a ViewPager2. A view of another class with this
            // id fails with ClassCastException at this assignment.
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            return new DialogImgPreBinding((ConstraintLayout) rootView, tv, tvImageDetailSave,
                    viewPager2);
        }
        // getResourceName turns the id still held in id into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
