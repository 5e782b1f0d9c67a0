/*
 * Binds the views of the stub_editor_tab_template layout, whose root is a RelativeLayout, to eight
 * typed public fields. The inflate methods load the layout, optionally attach it to a parent, and
 * pass the root to bind; bind can also be called on a root inflated elsewhere. bind looks up each
 * child in the same order as the fields and constructs the binding only when all eight are found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.EditorLoadingView;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class StubEditorTabTemplateBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it with the narrower RelativeLayout type, which Java's
     * covariant return types allow against ViewBinding's View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llTemplateStartBuild;

    @NonNull
    public final LinearLayout llUgcLike;

    /**
     * loadingTemplate and loadingView are two separate views of different classes, LoadingView and
     * EditorLoadingView.
     */
    @NonNull
    public final LoadingView loadingTemplate;

    @NonNull
    public final EditorLoadingView loadingView;

    @NonNull
    public final StatusBarPlaceHolderView placeHolderView;

    @NonNull
    public final RecyclerView rvTemplate;

    @NonNull
    public final TitleBarLayout titleTemplate;

    @NonNull
    public final TextView tvSelectTemplate;

    /**
     * Takes one argument per field in declaration order; only bind calls it, after every lookup
     * has succeeded.
     */
    private StubEditorTabTemplateBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llTemplateStartBuild, @NonNull LinearLayout llUgcLike,
            @NonNull LoadingView loadingTemplate, @NonNull EditorLoadingView loadingView,
            @NonNull StatusBarPlaceHolderView placeHolderView, @NonNull RecyclerView rvTemplate,
            @NonNull TitleBarLayout titleTemplate, @NonNull TextView tvSelectTemplate) {
        this.rootView = rootView;
        this.llTemplateStartBuild = llTemplateStartBuild;
        this.llUgcLike = llUgcLike;
        this.loadingTemplate = loadingTemplate;
        this.loadingView = loadingView;
        this.placeHolderView = placeHolderView;
        this.rvTemplate = rvTemplate;
        this.titleTemplate = titleTemplate;
        this.tvSelectTemplate = tvSelectTemplate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubEditorTabTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubEditorTabTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here because inflating with it true would return parent instead of
        // the new root; attaching, if asked, is done by addView so bind always receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.stub_editor_tab_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubEditorTabTemplateBinding bind(@NonNull View rootView) {
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the ID that failed.
        int id;
        missingId: {
            id = R.id.llTemplateStartBuild;
            LinearLayout llTemplateStartBuild = ViewBindings.findChildViewById(rootView, id);
            if (llTemplateStartBuild == null) {
                break missingId;
            }

            id = R.id.llUgcLike;
            LinearLayout llUgcLike = ViewBindings.findChildViewById(rootView, id);
            if (llUgcLike == null) {
                break missingId;
            }

            id = R.id.loadingTemplate;
            LoadingView loadingTemplate = ViewBindings.findChildViewById(rootView, id);
            if (loadingTemplate == null) {
                break missingId;
            }

            id = R.id.loadingView;
            EditorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.placeHolderView;
            StatusBarPlaceHolderView placeHolderView = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderView == null) {
                break missingId;
            }

            id = R.id.rvTemplate;
            RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplate == null) {
                break missingId;
            }

            id = R.id.titleTemplate;
            TitleBarLayout titleTemplate = ViewBindings.findChildViewById(rootView, id);
            if (titleTemplate == null) {
                break missingId;
            }

            id = R.id.tvSelectTemplate;
            TextView tvSelectTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTemplate == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root class
            // throws ClassCastException here.
            return new StubEditorTabTemplateBinding((RelativeLayout) rootView, llTemplateStartBuild,
                    llUgcLike, loadingTemplate, loadingView, placeHolderView, rvTemplate,
                    titleTemplate, tvSelectTemplate);
        }
        // Example: a root with every child except rvTemplate leaves id equal to R.id.rvTemplate,
        // so the exception message ends with that ID's full resource name, and titleTemplate and
        // tvSelectTemplate are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
