/*
 * A shared no-argument function whose every call returns a new GameManageListAdapter; the settings
 * page wraps it in a lazy holder, so the page builds only one adapter.
 */
package com.meta.box.ui.parental;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManageListAdapterFactory extends Lambda implements Function0 {
    public static final ManageListAdapterFactory INSTANCE = new ManageListAdapterFactory();

    public ManageListAdapterFactory() {
        super(0);
    }

    @Override
    public final GameManageListAdapter invoke() {
        return new GameManageListAdapter();
    }
}
