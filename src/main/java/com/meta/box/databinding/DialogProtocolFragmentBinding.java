/*
 * Binds the dialog_protocol_fragment layout: a ConstraintLayout root holding a ScrollView, a
 * LinearLayout, four text views and one plain View. inflate creates the tree and passes it to
 * bind. bind looks up the seven children by ID and, if all exist, hands them to the private
 * constructor. If any is missing, bind throws a NullPointerException naming the first missing ID,
 * so callers get either a full binding or an exception.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogProtocolFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout ll;

    /**
     * Typed as ScrollView; the layout must use that class at scroll_layout, or the assignment in
     * bind throws a ClassCastException.
     */
    @NonNull
    public final ScrollView scrollLayout;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNope;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    /**
     * Private; bind reaches it only once every lookup has returned a view.
     */
    private DialogProtocolFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout ll, @NonNull ScrollView scrollLayout, @NonNull TextView tvAgree,
            @NonNull TextView tvContent, @NonNull TextView tvNope, @NonNull TextView tvTitle,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.ll = ll;
        this.scrollLayout = scrollLayout;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvNope = tvNope;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, cast there to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static DialogProtocolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProtocolFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so root is the inflated layout; the parent, if given, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.dialog_protocol_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProtocolFragmentBinding bind(@NonNull View rootView) {
        // Holds the current lookup's ID, which is the missing one when the block is left by break.
        int id;
        missingId: {
            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            // Maps the layout ID scroll_layout to the field scrollLayout; the other snake_case IDs
            // map the same way.
            id = R.id.scroll_layout;
            ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_nope;
            TextView tvNope = ViewBindings.findChildViewById(rootView, id);
            if (tvNope == null) {
                break missingId;
            }

            // Lookups follow field order, so with tv_title and v_line both absent the message
            // names tv_title.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Throws a ClassCastException if rootView is not a ConstraintLayout.
            return new DialogProtocolFragmentBinding((ConstraintLayout) rootView, ll, scrollLayout,
                    tvAgree, tvContent, tvNope, tvTitle, vLine);
        }
        // Reached only after a break; getResourceName gives the package:type/entry name of the
        // failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
