/*
 * Holds the fifteen text views of one review-game-version row. inflate builds the tree from
 * R.layout.adapter_developer_review_game_version and passes it to bind, which checks each child id
 * in declaration order, going one nested if deeper per view, and constructs the holder only when
 * all fifteen are present. The constructor just stores the references, so a holder is valid for
 * exactly the tree handed to bind, and getRoot returns that tree's ConstraintLayout.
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

public final class AdapterDeveloperReviewGameVersionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields come as seven name/nameTitle pairs plus startGame; bind requires every one, so none
     * can be null after construction.
     */
    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView descTitle;

    @NonNull
    public final TextView id;

    @NonNull
    public final TextView idTitle;

    @NonNull
    public final TextView startGame;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView statusTitle;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView timeTitle;

    @NonNull
    public final TextView type;

    @NonNull
    public final TextView typeTitle;

    @NonNull
    public final TextView version;

    @NonNull
    public final TextView versionTitle;

    @NonNull
    public final TextView viewerId;

    @NonNull
    public final TextView viewerIdTitle;

    /**
     * Private, so instances come only from bind, which has already found every argument in the
     * view tree.
     */
    private AdapterDeveloperReviewGameVersionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc, @NonNull TextView descTitle, @NonNull TextView id, @NonNull TextView idTitle, @NonNull TextView startGame, @NonNull TextView status, @NonNull TextView statusTitle, @NonNull TextView time, @NonNull TextView timeTitle, @NonNull TextView type, @NonNull TextView typeTitle, @NonNull TextView version, @NonNull TextView versionTitle, @NonNull TextView viewerId, @NonNull TextView viewerIdTitle) {
        this.rootView = rootView;
        this.desc = desc;
        this.descTitle = descTitle;
        this.id = id;
        this.idTitle = idTitle;
        this.startGame = startGame;
        this.status = status;
        this.statusTitle = statusTitle;
        this.time = time;
        this.timeTitle = timeTitle;
        this.type = type;
        this.typeTitle = typeTitle;
        this.version = version;
        this.versionTitle = versionTitle;
        this.viewerId = viewerId;
        this.viewerIdTitle = viewerIdTitle;
    }

    @NonNull
    public static AdapterDeveloperReviewGameVersionBinding bind(@NonNull View view) {
        // missingId tracks the id being searched, and each step overwrites it before its lookup,
        // so on failure it holds the first missing id. Example: with desc through time present but
        // timeTitle absent, eight lookups succeed, the ninth fails with missingId at
        // R.id.timeTitle, and the remaining six ids are never searched.
        int missingId = R.id.desc;
        // findChildViewById searches the children of the given root and yields null when no view
        // has the id, which is what each if below tests.
        TextView desc = (TextView) ViewBindings.findChildViewById(view, R.id.desc);
        if (desc != null) {
            missingId = R.id.descTitle;
            TextView descTitle = (TextView) ViewBindings.findChildViewById(view, R.id.descTitle);
            if (descTitle != null) {
                missingId = R.id.id;
                TextView id = (TextView) ViewBindings.findChildViewById(view, R.id.id);
                if (id != null) {
                    missingId = R.id.idTitle;
                    TextView idTitle = (TextView) ViewBindings.findChildViewById(view, R.id.idTitle);
                    if (idTitle != null) {
                        missingId = R.id.startGame;
                        TextView startGame = (TextView) ViewBindings.findChildViewById(view, R.id.startGame);
                        if (startGame != null) {
                            missingId = R.id.status;
                            TextView status = (TextView) ViewBindings.findChildViewById(view, R.id.status);
                            if (status != null) {
                                missingId = R.id.statusTitle;
                                TextView statusTitle = (TextView) ViewBindings.findChildViewById(view, R.id.statusTitle);
                                if (statusTitle != null) {
                                    missingId = R.id.time;
                                    TextView time = (TextView) ViewBindings.findChildViewById(view, R.id.time);
                                    if (time != null) {
                                        missingId = R.id.timeTitle;
                                        TextView timeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.timeTitle);
                                        if (timeTitle != null) {
                                            missingId = R.id.type;
                                            TextView type = (TextView) ViewBindings.findChildViewById(view, R.id.type);
                                            if (type != null) {
                                                missingId = R.id.typeTitle;
                                                TextView typeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.typeTitle);
                                                if (typeTitle != null) {
                                                    missingId = R.id.version;
                                                    TextView version = (TextView) ViewBindings.findChildViewById(view, R.id.version);
                                                    if (version != null) {
                                                        missingId = R.id.versionTitle;
                                                        TextView versionTitle = (TextView) ViewBindings.findChildViewById(view, R.id.versionTitle);
                                                        if (versionTitle != null) {
                                                            missingId = R.id.viewerId;
                                                            TextView viewerId = (TextView) ViewBindings.findChildViewById(view, R.id.viewerId);
                                                            if (viewerId != null) {
                                                                missingId = R.id.viewerIdTitle;
                                                                TextView viewerIdTitle = (TextView) ViewBindings.findChildViewById(view, R.id.viewerIdTitle);
                                                                if (viewerIdTitle != null) {
                                                                    // Reached only at the innermost level after all
                                                                    // fifteen lookups succeed; the cast requires the
                                                                    // root to be a ConstraintLayout, otherwise it throws
                                                                    // ClassCastException.
                                                                    return new AdapterDeveloperReviewGameVersionBinding((ConstraintLayout) view, desc, descTitle, id, idTitle, startGame, status, statusTitle, time, timeTitle, type, typeTitle, version, versionTitle, viewerId, viewerIdTitle);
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
                        }
                    }
                }
            }
        }
        // Any null lookup falls through every enclosing if to here; getResourceName turns
        // missingId into a readable name, so the exception identifies the layout child that has to
        // be restored.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static AdapterDeveloperReviewGameVersionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params until it is added somewhere.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdapterDeveloperReviewGameVersionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent without attaching, so the parent can create layout params
        // for the root; addView below attaches it only when asked.
        View inflate = layoutInflater.inflate(R.layout.adapter_developer_review_game_version, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        // Both inflate overloads end here, so every inflated holder has passed bind's checks.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root passed to bind, letting an adapter or parent place the whole row.
        return this.rootView;
    }
}
