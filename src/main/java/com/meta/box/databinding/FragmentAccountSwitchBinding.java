/*
 * Binds the fragment_account_switch layout to typed fields for its back button, RecyclerView,
 * manager and title text views and divider. inflate builds the tree and calls bind, which checks
 * all five children before building an instance. A missing child throws with its ID name.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentAccountSwitchBinding implements ViewBinding {
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewTitleDivider;

    /**
     * Private, so only bind creates instances, and each argument has already been checked for null
     * by then.
     */
    private FragmentAccountSwitchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imageButton, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = constraintLayout;
        this.ibBack = imageButton;
        this.recyclerView = recyclerView;
        this.tvManager = textView;
        this.tvTitle = textView2;
        this.viewTitleDivider = view;
    }

    @NonNull
    public static FragmentAccountSwitchBinding bind(@NonNull View view) {
        // i holds the current ID; if recycler_view were missing, i would be R.id.recycler_view
        // when the throw runs.
        int i = R.id.ib_back;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_back);
        if (imageButton != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                i = R.id.tv_manager;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_manager);
                if (textView != null) {
                    i = R.id.tv_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (textView2 != null) {
                        i = R.id.view_title_divider;
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_title_divider);
                        if (findChildViewById != null) {
                            // Reached only when all five lookups succeed; a root that is not a
                            // ConstraintLayout fails this cast.
                            return new FragmentAccountSwitchBinding((ConstraintLayout) view, imageButton, recyclerView, textView, textView2, findChildViewById);
                        }
                    }
                }
            }
        }
        // Reports the first missing view by resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentAccountSwitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentAccountSwitchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params; when z is true it must be non-null for the
        // addView below.
        View inflate = layoutInflater.inflate(R.layout.fragment_account_switch, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
