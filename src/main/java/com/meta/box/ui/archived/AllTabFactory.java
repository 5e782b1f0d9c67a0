/*
 * Shared stateless factory for the "all" archive tab. Each invoke creates a new
 * ArchivedMyBuildAllFragment. ArchivedMyBuildFragment puts this singleton first in its pager list,
 * so it backs page 0.
 */
package com.meta.box.ui.archived;

import androidx.fragment.app.Fragment;

import com.meta.box.ui.archived.all.ArchivedMyBuildAllFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllTabFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final AllTabFactory instance = new AllTabFactory();

    public AllTabFactory() {
        super(0);
    }

    @Override
    public Fragment invoke() {
        return new ArchivedMyBuildAllFragment();
    }
}
