/*
 * Binds the dialog_confirm_clear_realname layout to typed fields for its ten required child views:
 * five TextViews, two EditText inputs, an ImageView and two untyped views. Callers get a binding
 * either from inflate, which inflates the layout and delegates to bind, or by calling bind
 * directly on a tree that is already inflated. bind checks the children in a fixed order and
 * constructs the binding only when all are found. Otherwise it throws, naming the first missing
 * id. The binding only holds references and adds no behavior of its own.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogConfirmClearRealnameBinding implements ViewBinding {
    /**
     * The layout's root. It is private and is returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final TextView content;
    @NonNull
    public final EditText etId;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final View lineHorizontal;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final View vDivider;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded. Fields are
     * assigned once and never reassigned.
     */
    private DialogConfirmClearRealnameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView content, @NonNull EditText etId, @NonNull EditText etName, @NonNull ImageView ivState, @NonNull View lineHorizontal, @NonNull TextView title, @NonNull TextView tvId, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.content = content;
        this.etId = etId;
        this.etName = etName;
        this.ivState = ivState;
        this.lineHorizontal = lineHorizontal;
        this.title = title;
        this.tvId = tvId;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogConfirmClearRealnameBinding bind(@NonNull View rootView) {
        // id2 is set before each lookup so the error can name the view that failed. Example: if
        // btnLeft through et_name are found but ivState is absent, id2 is R.id.ivState when the
        // throw is reached, and later views such as title are never looked up.
        int id2 = R.id.btnLeft;
        // The cast to TextView throws ClassCastException if a view with this id has an
        // incompatible class. That is a separate failure from a missing view.
        TextView btnLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnLeft);
        if (btnLeft != null) {
            id2 = R.id.btnRight;
            TextView btnRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnRight);
            if (btnRight != null) {
                id2 = R.id.content;
                TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
                if (content != null) {
                    id2 = R.id.et_id;
                    EditText etId = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_id);
                    if (etId != null) {
                        id2 = R.id.et_name;
                        EditText etName = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_name);
                        if (etName != null) {
                            id2 = R.id.ivState;
                            ImageView ivState = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivState);
                            if (ivState != null) {
                                id2 = R.id.line_horizontal;
                                // lineHorizontal and vDivider are taken as plain View with no
                                // cast, so their class in the layout does not matter here.
                                View lineHorizontal = ViewBindings.findChildViewById(rootView, R.id.line_horizontal);
                                if (lineHorizontal != null) {
                                    id2 = R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                    if (title != null) {
                                        id2 = R.id.tv_id;
                                        TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_id);
                                        if (tvId != null) {
                                            id2 = R.id.v_divider;
                                            View vDivider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
                                            if (vDivider != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws.
                                                return new DialogConfirmClearRealnameBinding((ConstraintLayout) rootView, btnLeft, btnRight, content, etId, etName, ivState, lineHorizontal, title, tvId, vDivider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into a
        // readable package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogConfirmClearRealnameBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmClearRealnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind needs.
        // Attaching happens below only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_confirm_clear_realname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
