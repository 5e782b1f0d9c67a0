/*
 * Holds typed references to the eight children of the dialog_real_name_youth layout, whose root is
 * a ConstraintLayout. Callers either use an inflate overload, which inflates the layout
 * unattached, optionally adds it to a parent and then calls bind, or call bind on a tree they
 * inflated themselves. bind resolves every child by id and constructs the binding only when all
 * eight are present, so each public field is non-null. When a child is absent, bind instead throws
 * a NullPointerException naming that child's id.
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

/**
 * The constructor is private and is called only from bind after all null checks pass, so an
 * instance never carries a null child reference.
 */
public final class DialogRealNameYouthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final View lineHorizontal;
    @NonNull
    public final TextView title;
    @NonNull
    public final View vDivider;

    private DialogRealNameYouthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft,
            @NonNull TextView btnRight, @NonNull TextView content, @NonNull TextView desc, @NonNull ImageView ivState,
            @NonNull View lineHorizontal, @NonNull TextView title, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.content = content;
        this.desc = desc;
        this.ivState = ivState;
        this.lineHorizontal = lineHorizontal;
        this.title = title;
        this.vDivider = vDivider;
    }

    /**
     * Each assignment to id comes just before its lookup, so after a failed lookup the variable
     * still holds the id that was not found; for example, if btnRight is absent, id equals
     * R.id.btnRight when control leaves the block.
     */
    @NonNull
    public static DialogRealNameYouthBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.btnLeft;
            TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft != null) {
                id = R.id.btnRight;
                TextView btnRight = ViewBindings.findChildViewById(rootView, id);
                if (btnRight != null) {
                    // The ids for content and title come from com.kwad.sdk.R.id_2, not R.id.
                    // The layout's children must carry exactly those id values, or bind stops
                    // here.
                    id = R.id.content;
                    TextView content = ViewBindings.findChildViewById(rootView, id);
                    if (content != null) {
                        id = R.id.desc;
                        TextView desc = ViewBindings.findChildViewById(rootView, id);
                        if (desc != null) {
                            id = R.id.ivState;
                            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
                            if (ivState != null) {
                                id = R.id.line_horizontal;
                                View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
                                if (lineHorizontal != null) {
                                    id = R.id.title;
                                    TextView title = ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        id = R.id.v_divider;
                                        View vDivider = ViewBindings.findChildViewById(rootView, id);
                                        if (vDivider != null) {
                                            // The root is cast only after all eight children have
                                            // been found, so a root that is not a ConstraintLayout
                                            // fails with a ClassCastException rather than with the
                                            // missing-view message.
                                            return new DialogRealNameYouthBinding((ConstraintLayout) rootView,
                                                    btnLeft, btnRight, content, desc, ivState, lineHorizontal, title,
                                                    vDivider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, because a successful bind returns from
            // inside the nested checks.
            break missingId;
        }
        // getResourceName turns the numeric id into its readable package:type/name form, so the
        // exception message names the view that is missing.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static DialogRealNameYouthBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater cannot build layout parameters, so layout_ attributes
        // declared on the layout's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealNameYouthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters suited to it; attaching
        // happens separately, so the view returned here, and handed to bind, is the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_real_name_youth, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
