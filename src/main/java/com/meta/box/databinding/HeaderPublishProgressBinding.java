/*
 * Binds a RelativeLayout-rooted header to typed final fields for its two ImageViews, a
 * LinearLayout, a ProgressBar, a nested RelativeLayout and two TextViews. inflate builds the
 * layout and passes the new root to bind, and bind can also wrap a view inflated elsewhere. bind
 * looks up each child in alphabetical order of its id and returns a binding only when all seven
 * exist; otherwise it throws, naming the first missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class HeaderPublishProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ImageView ivUpload;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final ProgressBar pbUpload;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvUpload;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so no public field is
     * ever null.
     */
    private HeaderPublishProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivStatus, @NonNull ImageView ivUpload,
            @NonNull LinearLayout llStatus, @NonNull ProgressBar pbUpload,
            @NonNull RelativeLayout rl, @NonNull TextView tvStatus, @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.ivUpload = ivUpload;
        this.llStatus = llStatus;
        this.pbUpload = pbUpload;
        this.rl = rl;
        this.tvStatus = tvStatus;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderPublishProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderPublishProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than parent, which bind needs;
        // parent still supplies layout params, and attaching is done below.
        View root = inflater.inflate(R.layout.header_publish_progress, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderPublishProgressBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ivStatus;
            // findChildViewById searches below rootView, and its generic result is cast on
            // assignment, so a view of another class under this id throws ClassCastException.
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ivUpload;
            ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivUpload == null) {
                break missingId;
            }

            id = R.id.llStatus;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.pbUpload;
            ProgressBar pbUpload = ViewBindings.findChildViewById(rootView, id);
            if (pbUpload == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvUpload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // The root is cast only after all seven children are found; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new HeaderPublishProgressBinding((RelativeLayout) rootView, ivStatus, ivUpload,
                    llStatus, pbUpload, rl, tvStatus, tvUpload);
        }
        // Reached only through a break, with id holding the failed lookup's id; if ivUpload and
        // tvStatus were both absent, ivUpload is reported because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
