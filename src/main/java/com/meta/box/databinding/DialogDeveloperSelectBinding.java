/*
 * Binds the dialog_developer_select layout to typed fields for its seven required child views: two
 * AppCompatEditText inputs, a RecyclerView and four TextViews. inflate inflates the layout and
 * hands the root to bind. bind resolves the children one by one and calls the private constructor
 * only when all are present. If any child is missing, bind throws with that child's resource name
 * instead of returning a binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogDeveloperSelectBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatEditText etSearchValue;
    @NonNull
    public final AppCompatEditText etSelectValue;
    @NonNull
    public final RecyclerView rvSelectList;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSelectDesc;
    @NonNull
    public final TextView tvSelectDone;
    @NonNull
    public final TextView tvSelectTitle;

    /**
     * Private, so bind, after its null checks, is the only caller. All fields are final and
     * assigned here once.
     */
    private DialogDeveloperSelectBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etSearchValue, @NonNull AppCompatEditText etSelectValue, @NonNull RecyclerView rvSelectList, @NonNull TextView tvSearch, @NonNull TextView tvSelectDesc, @NonNull TextView tvSelectDone, @NonNull TextView tvSelectTitle) {
        this.rootView = rootView;
        this.etSearchValue = etSearchValue;
        this.etSelectValue = etSelectValue;
        this.rvSelectList = rvSelectList;
        this.tvSearch = tvSearch;
        this.tvSelectDesc = tvSelectDesc;
        this.tvSelectDone = tvSelectDone;
        this.tvSelectTitle = tvSelectTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDeveloperSelectBinding bind(@NonNull View rootView) {
        // id2 always holds the id being looked up. Example: if etSearchValue and etSelectValue are
        // found but rvSelectList is not, id2 is R.id.rvSelectList when the error is built.
        int id2 = R.id.etSearchValue;
        // The cast throws ClassCastException if the view with this id is not an AppCompatEditText.
        AppCompatEditText etSearchValue = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.etSearchValue);
        if (etSearchValue != null) {
            id2 = R.id.etSelectValue;
            AppCompatEditText etSelectValue = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.etSelectValue);
            if (etSelectValue != null) {
                id2 = R.id.rvSelectList;
                RecyclerView rvSelectList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSelectList);
                if (rvSelectList != null) {
                    id2 = R.id.tvSearch;
                    TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSearch);
                    if (tvSearch != null) {
                        id2 = R.id.tvSelectDesc;
                        TextView tvSelectDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelectDesc);
                        if (tvSelectDesc != null) {
                            id2 = R.id.tvSelectDone;
                            TextView tvSelectDone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelectDone);
                            if (tvSelectDone != null) {
                                id2 = R.id.tvSelectTitle;
                                TextView tvSelectTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelectTitle);
                                if (tvSelectTitle != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // even though all children were found.
                                    return new DialogDeveloperSelectBinding((ConstraintLayout) rootView, etSearchValue, etSelectValue, rvSelectList, tvSearch, tvSelectDesc, tvSelectDone, tvSelectTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names only the first missing id in lookup order, in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogDeveloperSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given a container's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeveloperSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind. When
        // attachToParent is true, the root is added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_developer_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
