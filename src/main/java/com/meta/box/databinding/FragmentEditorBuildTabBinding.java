/*
 * Binds the fragment_editor_build_tab layout, a ConstraintLayout holding two ViewStubs. inflate
 * builds the layout, attaches it only when asked, and passes the root to bind. bind requires both
 * stubs to be present.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentEditorBuildTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * References the stub itself. After the stub is inflated it removes itself from the hierarchy,
     * so this field no longer points to a view in the tree.
     */
    @NonNull
    public final ViewStub vsMyBuild;

    @NonNull
    public final ViewStub vsTemplate;

    private FragmentEditorBuildTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewStub vsMyBuild, @NonNull ViewStub vsTemplate) {
        this.rootView = rootView;
        this.vsMyBuild = vsMyBuild;
        this.vsTemplate = vsTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditorBuildTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditorBuildTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root for bind. Adding it to
        // parent happens separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_editor_build_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditorBuildTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each search, so if vs_my_build is missing, its ID is reported even
            // if vs_template is missing too.
            id = R.id.vs_my_build;
            ViewStub vsMyBuild = ViewBindings.findChildViewById(rootView, id);
            if (vsMyBuild == null) {
                break missingId;
            }

            id = R.id.vs_template;
            ViewStub vsTemplate = ViewBindings.findChildViewById(rootView, id);
            if (vsTemplate == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not this layout's ConstraintLayout root.
            return new FragmentEditorBuildTabBinding((ConstraintLayout) rootView, vsMyBuild,
                    vsTemplate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
