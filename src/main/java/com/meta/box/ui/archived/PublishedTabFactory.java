/*
 * Shared stateless factory for the "published" archive tab. Each invoke creates a new
 * ArchivedPublishedFragment. ArchivedMyBuildFragment puts this singleton second in its pager list,
 * so it backs page 1.
 */
package com.meta.box.ui.archived;

import androidx.fragment.app.Fragment;

import com.meta.box.ui.archived.published.ArchivedPublishedFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PublishedTabFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final PublishedTabFactory instance = new PublishedTabFactory();

    public PublishedTabFactory() {
        super(0);
    }

    @Override
    public Fragment invoke() {
        return new ArchivedPublishedFragment();
    }
}
