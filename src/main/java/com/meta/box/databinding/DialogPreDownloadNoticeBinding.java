/*
 * Binds the dialog_pre_download_notice layout: four text views and five views typed only as View,
 * all under a ConstraintLayout root. inflate builds the tree and calls bind. bind runs nine ID
 * lookups in a fixed order and throws a NullPointerException naming the first absent ID. When
 * every lookup succeeds, bind passes all of them to the private constructor, so the final fields
 * of an instance are never null.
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

import com.meta.box.party.R;

public final class DialogPreDownloadNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnOpen;

    @NonNull
    public final TextView btnThink;

    /**
     * Typed as plain View, so any view class at this ID is accepted without a ClassCastException;
     * the same holds for vDivider, viewBottom, viewIcon and viewTop.
     */
    @NonNull
    public final View lineHorizontal;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewIcon;

    @NonNull
    public final View viewTop;

    /**
     * Private; bind calls it only after all nine lookups have returned non-null views.
     */
    private DialogPreDownloadNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnOpen, @NonNull TextView btnThink, @NonNull View lineHorizontal,
            @NonNull TextView tvHint, @NonNull TextView tvNotice, @NonNull View vDivider,
            @NonNull View viewBottom, @NonNull View viewIcon, @NonNull View viewTop) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.btnThink = btnThink;
        this.lineHorizontal = lineHorizontal;
        this.tvHint = tvHint;
        this.tvNotice = tvNotice;
        this.vDivider = vDivider;
        this.viewBottom = viewBottom;
        this.viewIcon = viewIcon;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, already cast to ConstraintLayout there.
        return rootView;
    }

    @NonNull
    public static DialogPreDownloadNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root unattached for the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPreDownloadNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attach stays false so the
        // inflated layout itself becomes root.
        View root = inflater.inflate(R.layout.dialog_pre_download_notice, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPreDownloadNoticeBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it is the ID that was missing.
        int id;
        missingId: {
            id = R.id.btnOpen;
            TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.btnThink;
            TextView btnThink = ViewBindings.findChildViewById(rootView, id);
            if (btnThink == null) {
                break missingId;
            }

            // IDs mix snake_case, such as line_horizontal, with camelCase, such as viewIcon; each
            // must match the layout exactly as written.
            id = R.id.line_horizontal;
            View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (lineHorizontal == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvNotice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // If viewIcon and view_top are both absent, only viewIcon is reported, since the
            // search stops at the first miss.
            id = R.id.viewIcon;
            View viewIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewIcon == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a ConstraintLayout.
            return new DialogPreDownloadNoticeBinding((ConstraintLayout) rootView, btnOpen,
                    btnThink, lineHorizontal, tvHint, tvNotice, vDivider, viewBottom, viewIcon,
                    viewTop);
        }
        // Runs only after a break from the block; getResourceName produces the package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
