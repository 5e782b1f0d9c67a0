/*
 * Binds a layout whose root is itself a WrapRecyclerView, so rvChoiceItemList and getRoot return
 * the same object. No child lookup takes place; bind checks for null and casts the root, and the
 * inflate overloads reach it after inflating.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;
import com.meta.box.ui.view.WrapRecyclerView;

import java.util.Objects;

public final class AdapterChoiceCardBigBinding implements ViewBinding {

    @NonNull
    private final WrapRecyclerView rootView;

    @NonNull
    public final WrapRecyclerView rvChoiceItemList;

    private AdapterChoiceCardBigBinding(@NonNull WrapRecyclerView rootView, @NonNull WrapRecyclerView rvChoiceItemList) {
        this.rootView = rootView;
        this.rvChoiceItemList = rvChoiceItemList;
    }

    @NonNull
    public static AdapterChoiceCardBigBinding bind(@NonNull View view) {
        // This is the only check bind makes: a null view throws NullPointerException with the
        // message "rootView", and a view that is not a WrapRecyclerView fails at the cast.
        Objects.requireNonNull(view, "rootView");
        WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) view;
        // The same instance fills both fields, so anything set on rvChoiceItemList is set on the
        // root too.
        return new AdapterChoiceCardBigBinding(wrapRecyclerView, wrapRecyclerView);
    }

    @NonNull
    public static AdapterChoiceCardBigBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterChoiceCardBigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true requires a non-null viewGroup, because addView is called on it
        // before bind.
        View viewInflate = layoutInflater.inflate(R.layout.adapter_choice_card_big, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public WrapRecyclerView getRoot() {
        return this.rootView;
    }
}
