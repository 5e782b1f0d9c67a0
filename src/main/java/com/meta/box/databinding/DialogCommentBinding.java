/*
 * Binds the dialog_comment layout, a LinearLayout root with six required child views, to typed
 * fields. inflate builds the tree and passes its root to bind. bind finds each child by id and
 * calls the private constructor only after all six are found, so every field of a returned binding
 * is set. A missing child makes bind throw with that child's resource name, and no binding is
 * created.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogCommentBinding implements ViewBinding {
    /**
     * Private root, reachable only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etInputMessage;
    @NonNull
    public final LinearLayout inputAllLl;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final RelativeLayout rlEmjo;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final View viewInputBoxTopLine;

    private DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputMessage, @NonNull LinearLayout inputAllLl, @NonNull ImageView ivMore, @NonNull RelativeLayout rlEmjo, @NonNull TextView tvSend, @NonNull View viewInputBoxTopLine) {
        this.rootView = rootView;
        this.etInputMessage = etInputMessage;
        this.inputAllLl = inputAllLl;
        this.ivMore = ivMore;
        this.rlEmjo = rlEmjo;
        this.tvSend = tvSend;
        this.viewInputBoxTopLine = viewInputBoxTopLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCommentBinding bind(@NonNull View rootView) {
        // id2 follows the id currently being sought. Example: if et_inputMessage and input_all_ll
        // are found but iv_more is not, id2 is R.id.iv_more when the error message is built.
        int id2 = R.id.et_inputMessage;
        EditText etInputMessage = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_inputMessage);
        if (etInputMessage != null) {
            id2 = R.id.input_all_ll;
            LinearLayout inputAllLl = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.input_all_ll);
            if (inputAllLl != null) {
                id2 = R.id.iv_more;
                ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_more);
                if (ivMore != null) {
                    id2 = R.id.rl_emjo;
                    RelativeLayout rlEmjo = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_emjo);
                    if (rlEmjo != null) {
                        id2 = R.id.tv_send;
                        TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_send);
                        if (tvSend != null) {
                            id2 = R.id.view_input_box_top_line;
                            // Kept as a plain View with no cast, so any view class carrying this
                            // id is accepted.
                            View viewInputBoxTopLine = ViewBindings.findChildViewById(rootView, R.id.view_input_box_top_line);
                            if (viewInputBoxTopLine != null) {
                                // The root is cast to LinearLayout. A root of any other class
                                // throws ClassCastException here, even when all children were
                                // found.
                                return new DialogCommentBinding((LinearLayout) rootView, etInputMessage, inputAllLl, ivMore, rlEmjo, tvSend, viewInputBoxTopLine);
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id in lookup order is named, even if later views are also absent.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent.
        // When attachToParent is true, the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
