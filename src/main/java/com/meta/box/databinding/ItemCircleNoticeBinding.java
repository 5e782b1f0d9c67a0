/*
 * Binds the item_circle_notice layout, a LinearLayout root, to typed references for three image
 * views, a user container, three RelativeLayout sections, four text views and a divider. Both
 * inflate overloads lead to bind, which resolves all twelve children by ID in declaration order.
 * It throws on the first missing one, so every field of a built instance is non-null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * Holds the root plus one final reference per child, fixed at construction and never reassigned.
 */
public final class ItemCircleNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivCircleNoticeAvatar;
    @NonNull
    public final ImageView ivCircleNoticeIcon;
    @NonNull
    public final ImageView ivCircleNoticeSource;
    @NonNull
    public final LinearLayout llCircleNoticeUser;
    @NonNull
    public final RelativeLayout rlCircleNoticeDesc;
    @NonNull
    public final RelativeLayout rlCircleNoticeSource;
    @NonNull
    public final RelativeLayout rlNoticeDetail;
    @NonNull
    public final TextView tvCircleNoticeDesc;
    @NonNull
    public final TextView tvCircleNoticeSource;
    @NonNull
    public final TextView tvCircleNoticeTime;
    @NonNull
    public final TextView tvCircleNoticeUserName;
    /**
     * Declared as plain View, so bind accepts any widget that carries this ID.
     */
    @NonNull
    public final View vCircleNoticeLine;

    /**
     * Private, so callers obtain instances only via bind or the inflate overloads that call it.
     */
    private ItemCircleNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCircleNoticeAvatar, @NonNull ImageView ivCircleNoticeIcon, @NonNull ImageView ivCircleNoticeSource, @NonNull LinearLayout llCircleNoticeUser, @NonNull RelativeLayout rlCircleNoticeDesc, @NonNull RelativeLayout rlCircleNoticeSource, @NonNull RelativeLayout rlNoticeDetail, @NonNull TextView tvCircleNoticeDesc, @NonNull TextView tvCircleNoticeSource, @NonNull TextView tvCircleNoticeTime, @NonNull TextView tvCircleNoticeUserName, @NonNull View vCircleNoticeLine) {
        this.rootView = rootView;
        this.ivCircleNoticeAvatar = ivCircleNoticeAvatar;
        this.ivCircleNoticeIcon = ivCircleNoticeIcon;
        this.ivCircleNoticeSource = ivCircleNoticeSource;
        this.llCircleNoticeUser = llCircleNoticeUser;
        this.rlCircleNoticeDesc = rlCircleNoticeDesc;
        this.rlCircleNoticeSource = rlCircleNoticeSource;
        this.rlNoticeDetail = rlNoticeDetail;
        this.tvCircleNoticeDesc = tvCircleNoticeDesc;
        this.tvCircleNoticeSource = tvCircleNoticeSource;
        this.tvCircleNoticeTime = tvCircleNoticeTime;
        this.tvCircleNoticeUserName = tvCircleNoticeUserName;
        this.vCircleNoticeLine = vCircleNoticeLine;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is inflated without parent layout parameters and
     * left unattached.
     */
    @NonNull
    public static ItemCircleNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind requires. The parent, if given, only supplies layout parameters, and a true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_circle_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleNoticeBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out and reports its resource name.
        int id;
        // IDs are checked in the order of the fields, so the reported ID depends on that order. If
        // rlCircleNoticeDesc and tvCircleNoticeTime are both absent, the break fires at
        // rlCircleNoticeDesc, the fifth lookup, and the time view is never searched for.
        missingId: {
            // Every lookup reassigns id first. The value left in it when the block breaks is what
            // gets turned into the resource name below.
            id = R.id.ivCircleNoticeAvatar;
            ImageView ivCircleNoticeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleNoticeAvatar == null) {
                break missingId;
            }

            id = R.id.ivCircleNoticeIcon;
            ImageView ivCircleNoticeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleNoticeIcon == null) {
                break missingId;
            }

            id = R.id.ivCircleNoticeSource;
            ImageView ivCircleNoticeSource = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleNoticeSource == null) {
                break missingId;
            }

            id = R.id.llCircleNoticeUser;
            LinearLayout llCircleNoticeUser = ViewBindings.findChildViewById(rootView, id);
            if (llCircleNoticeUser == null) {
                break missingId;
            }

            id = R.id.rlCircleNoticeDesc;
            RelativeLayout rlCircleNoticeDesc = ViewBindings.findChildViewById(rootView, id);
            if (rlCircleNoticeDesc == null) {
                break missingId;
            }

            id = R.id.rlCircleNoticeSource;
            RelativeLayout rlCircleNoticeSource = ViewBindings.findChildViewById(rootView, id);
            if (rlCircleNoticeSource == null) {
                break missingId;
            }

            id = R.id.rlNoticeDetail;
            RelativeLayout rlNoticeDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlNoticeDetail == null) {
                break missingId;
            }

            id = R.id.tvCircleNoticeDesc;
            TextView tvCircleNoticeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleNoticeDesc == null) {
                break missingId;
            }

            id = R.id.tvCircleNoticeSource;
            TextView tvCircleNoticeSource = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleNoticeSource == null) {
                break missingId;
            }

            id = R.id.tvCircleNoticeTime;
            TextView tvCircleNoticeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleNoticeTime == null) {
                break missingId;
            }

            id = R.id.tvCircleNoticeUserName;
            TextView tvCircleNoticeUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleNoticeUserName == null) {
                break missingId;
            }

            id = R.id.vCircleNoticeLine;
            View vCircleNoticeLine = ViewBindings.findChildViewById(rootView, id);
            if (vCircleNoticeLine == null) {
                break missingId;
            }

            // The root cast throws ClassCastException, not the missing-view exception, when the
            // layout's root is not a LinearLayout. It runs only after all twelve lookups succeed.
            return new ItemCircleNoticeBinding((LinearLayout) rootView, ivCircleNoticeAvatar,
                    ivCircleNoticeIcon, ivCircleNoticeSource, llCircleNoticeUser, rlCircleNoticeDesc,
                    rlCircleNoticeSource, rlNoticeDetail, tvCircleNoticeDesc, tvCircleNoticeSource,
                    tvCircleNoticeTime, tvCircleNoticeUserName, vCircleNoticeLine);
        }
        // getResourceName yields the full package:type/entry name of the missing ID, which is
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
