/*
 * Supplies a new ChoiceHomeFragment each time it is invoked; the shared INSTANCE is the first
 * entry in the page list the tab fragment hands to its pager adapter.
 */
package com.meta.box.ui.editorschoice;

import com.meta.box.ui.editorschoice.choice.ChoiceHomeFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ChoiceHomeFragmentFactory extends Lambda implements Function0 {
    public static final ChoiceHomeFragmentFactory INSTANCE = new ChoiceHomeFragmentFactory();

    @Override
    public Object invoke() {
        return new ChoiceHomeFragment();
    }

    public ChoiceHomeFragmentFactory() {
        super(0);
    }
}
