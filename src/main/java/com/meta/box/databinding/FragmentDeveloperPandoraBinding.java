/*
 * Holds typed references to the views of the fragment_developer_pandora layout: a search field, a
 * refresh container, a list, a switch and two text views, all under a ConstraintLayout root.
 * Callers either use inflate, which builds the layout and hands its root to bind, or call bind
 * directly on a view tree that is already inflated. bind looks up all six children by ID and
 * throws as soon as one is absent. All fields are final, so an instance stays tied to the one view
 * tree it was built from.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentDeveloperPandoraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SwitchCompat swToggle;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSearch;

    /**
     * Private and called only from bind, so every argument has already passed its null check
     * there.
     */
    private FragmentDeveloperPandoraBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etSearch, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView rv, @NonNull SwitchCompat swToggle, @NonNull TextView tvSave,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.swToggle = swToggle;
        this.tvSave = tvSave;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeveloperPandoraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeveloperPandoraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent only supplies LayoutParams, and attaching
        // happens separately below, so bind receives the inflated root and not the parent that
        // inflate returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_developer_pandora, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here, so callers must pass a parent
            // whenever they ask to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeveloperPandoraBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the first
        // missing view in this order. For example, if both etSearch and rv are absent, only
        // etSearch is reported.
        missingId: {
            id = R.id.etSearch;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.sw_toggle;
            SwitchCompat swToggle = ViewBindings.findChildViewById(rootView, id);
            if (swToggle == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The cast requires the bound view to be the layout's ConstraintLayout root. Any other
            // view type throws ClassCastException here.
            return new FragmentDeveloperPandoraBinding((ConstraintLayout) rootView, etSearch,
                    refreshLayout, rv, swToggle, tvSave, tvSearch);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
