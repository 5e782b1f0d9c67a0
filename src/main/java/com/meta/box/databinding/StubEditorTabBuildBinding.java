/*
 * Binds the views of the stub_editor_tab_build layout to typed fields so callers can reach them
 * without their own lookups. Callers either go through one of the two inflate methods, which both
 * end in bind, or hand an already inflated root to bind directly. bind looks up six child views by
 * resource ID in a fixed order and either builds the immutable binding or throws naming the first
 * absent ID.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

public final class StubEditorTabBuildBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; it is typed as
     * ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView line;

    @NonNull
    public final LinearLayout llBuild;

    @NonNull
    public final LinearLayout llUgcLike;

    @NonNull
    public final StatusBarPlaceHolderView placeHolderView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private StubEditorTabBuildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView line,
            @NonNull LinearLayout llBuild, @NonNull LinearLayout llUgcLike,
            @NonNull StatusBarPlaceHolderView placeHolderView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.line = line;
        this.llBuild = llBuild;
        this.llUgcLike = llUgcLike;
        this.placeHolderView = placeHolderView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubEditorTabBuildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubEditorTabBuildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // for the root from parent without adding it; the add happens below only on request.
        View root = inflater.inflate(R.layout.stub_editor_tab_build, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubEditorTabBuildBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup being tried, so after a break it names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.line;
            TextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.llBuild;
            LinearLayout llBuild = ViewBindings.findChildViewById(rootView, id);
            if (llBuild == null) {
                break missingId;
            }

            id = R.id.llUgcLike;
            LinearLayout llUgcLike = ViewBindings.findChildViewById(rootView, id);
            if (llUgcLike == null) {
                break missingId;
            }

            id = R.id.placeHolderView;
            StatusBarPlaceHolderView placeHolderView = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderView == null) {
                break missingId;
            }

            // The field tabLayout is matched against the ID tab_layout, and viewPager against
            // view_pager, so field names need not equal ID names.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new StubEditorTabBuildBinding((ConstraintLayout) rootView, line, llBuild,
                    llUgcLike, placeHolderView, tabLayout, viewPager);
        }
        // Example: if llBuild is absent, the block exits with id equal to R.id.llBuild and the
        // message ends with that ID's full resource name, in package:id/llBuild form; the later
        // views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
