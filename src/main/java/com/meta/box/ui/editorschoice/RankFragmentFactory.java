/*
 * Creates a new RankFragment each time it is invoked; its INSTANCE is the second page in the tab
 * fragment's list, matching the second tab title.
 */
package com.meta.box.ui.editorschoice;

import com.meta.box.ui.editorschoice.top.RankFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RankFragmentFactory extends Lambda implements Function0 {
    public static final RankFragmentFactory INSTANCE = new RankFragmentFactory();

    @Override
    public Object invoke() {
        return new RankFragment();
    }

    public RankFragmentFactory() {
        super(0);
    }
}
