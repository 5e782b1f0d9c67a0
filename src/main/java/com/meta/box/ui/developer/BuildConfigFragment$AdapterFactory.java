/*
 * Two Kotlin-style zero-argument function objects that lazily build and supply BuildConfigAdapter
 * instances for the build-config screen's lazy adapter property; each call returns a new adapter.
 */
package com.meta.box.ui.developer;

import com.meta.box.ui.developer.adapter.BuildConfigAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuildConfigFragment$AdapterFactory extends Lambda<BuildConfigAdapter> implements Function0<BuildConfigAdapter> {
    /**
     * One stateless shared instance serves as the factory; the lazy wrapper decides how often
     * invoke runs.
     */
    public static final BuildConfigFragment$AdapterFactory INSTANCE = new BuildConfigFragment$AdapterFactory();

    public BuildConfigFragment$AdapterFactory() {
        super(0);
    }

    @Override
    public final BuildConfigAdapter invoke() {
        return new BuildConfigAdapter();
    }
}
