/*
 * Binds the main activity layout: a FrameLayout root, a navigation host container, three ViewStubs
 * and a text view. Both inflate overloads end in bind, which finds every child by ID before
 * constructing, so the binding never holds a null reference. flRoot is the root itself, not a
 * looked-up child. The first child that cannot be found ends the search with an exception naming
 * its resource.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Same object as rootView; both come from one cast in bind.
     */
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final FrameLayout navHostFragment;
    /**
     * Holds the ViewStub itself. Inflating a stub swaps it out of the hierarchy for the inflated
     * layout, but this field keeps pointing at the stub object.
     */
    @NonNull
    public final ViewStub stubAd;
    @NonNull
    public final ViewStub stubLegal;
    @NonNull
    public final ViewStub stubLock;
    @NonNull
    public final TextView tvHealth;

    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
            @NonNull FrameLayout navHostFragment, @NonNull ViewStub stubAd, @NonNull ViewStub stubLegal,
            @NonNull ViewStub stubLock, @NonNull TextView tvHealth) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.navHostFragment = navHostFragment;
        this.stubAd = stubAd;
        this.stubLegal = stubLegal;
        this.stubLock = stubLock;
        this.tvHealth = tvHealth;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up, so the code after the block can name the first absent
        // view.
        int id;
        missingId: {
            // The root is cast, not searched for, so a root that is not a FrameLayout throws
            // ClassCastException before any lookup.
            FrameLayout flRoot = (FrameLayout) rootView;

            // Lookups stop at the first absence. If stub_legal is not found, stub_lock and
            // tvHealth are never searched, and the message names stub_legal.
            id = R.id.nav_host_fragment;
            FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = R.id.stub_ad;
            ViewStub stubAd = ViewBindings.findChildViewById(rootView, id);
            if (stubAd == null) {
                break missingId;
            }

            id = R.id.stub_legal;
            ViewStub stubLegal = ViewBindings.findChildViewById(rootView, id);
            if (stubLegal == null) {
                break missingId;
            }

            id = R.id.stub_lock;
            ViewStub stubLock = ViewBindings.findChildViewById(rootView, id);
            if (stubLock == null) {
                break missingId;
            }

            id = R.id.tvHealth;
            TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
            if (tvHealth == null) {
                break missingId;
            }

            return new ActivityMainBinding((FrameLayout) rootView, flRoot, navHostFragment, stubAd, stubLegal,
                    stubLock, tvHealth);
        }
        // Reached only through a break; the resource name of id goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
