/*
 * Builds a new MineActionListAdapter on each call to invoke(). MineFragment holds the shared
 * INSTANCE in a lazy, so it gets one adapter per fragment, and that adapter is reused when the
 * view is recreated.
 */
package com.meta.box.ui.mine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionListAdapterFactory extends Lambda<MineActionListAdapter> implements Function0<MineActionListAdapter> {
    public static final ActionListAdapterFactory INSTANCE = new ActionListAdapterFactory();

    public ActionListAdapterFactory() {
        super(0);
    }

    @Override
    public MineActionListAdapter invoke() {
        return new MineActionListAdapter();
    }
}
