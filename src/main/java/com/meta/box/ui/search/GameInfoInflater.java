/*
 * Wraps ItemSearchRelateGameInfoLayoutBinding.inflate as a three-argument function reference so a
 * view-binding helper can inflate the game card row. invoke casts its untyped arguments to
 * LayoutInflater, ViewGroup and Boolean in that order, so any other order or type throws
 * ClassCastException. The adapter passes the singleton INSTANCE.
 */
package com.meta.box.ui.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemSearchRelateGameInfoLayoutBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GameInfoInflater extends FunctionReferenceImpl implements Function3 {
    public static final GameInfoInflater INSTANCE = new GameInfoInflater();

    public GameInfoInflater() {
        super(3, ItemSearchRelateGameInfoLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemSearchRelateGameInfoLayoutBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return ItemSearchRelateGameInfoLayoutBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
