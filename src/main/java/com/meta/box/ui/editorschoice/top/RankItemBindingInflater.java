/*
 * Wraps ItemRankChildGameInfoLayoutBinding.inflate in a three-argument function object, so code
 * that expects a generic inflater can build the rank row binding. RankListAdapter uses it through
 * ViewBindingUtil.createViewBinding. The shared instance holds no state and is reused for every
 * row.
 */
package com.meta.box.ui.editorschoice.top;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemRankChildGameInfoLayoutBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RankItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final RankItemBindingInflater instance = new RankItemBindingInflater();

    public RankItemBindingInflater() {
        super(3, ItemRankChildGameInfoLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemRankChildGameInfoLayoutBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        // Arguments come in untyped and are cast in order: inflater, parent, then attach flag. A
        // wrong type or a null flag throws before anything is inflated.
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ItemRankChildGameInfoLayoutBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
