/*
 * Wraps ItemSearchRelatedLayoutBinding.inflate as a three-argument function reference so a
 * view-binding helper can inflate the title row. invoke casts its untyped arguments to
 * LayoutInflater, ViewGroup and Boolean in that order, and any other order or type throws
 * ClassCastException.
 */
package com.meta.box.ui.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemSearchRelatedLayoutBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GameTitleInflater extends FunctionReferenceImpl implements Function3 {
    public static final GameTitleInflater INSTANCE = new GameTitleInflater();

    public GameTitleInflater() {
        super(3, ItemSearchRelatedLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemSearchRelatedLayoutBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return ItemSearchRelatedLayoutBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
