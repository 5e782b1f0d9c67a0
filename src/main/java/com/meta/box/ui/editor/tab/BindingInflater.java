/*
 * Function0 that inflates the full-screen editor binding with the layout inflater its host
 * supplies; FullScreenEditorActivity hands it to its LifecycleViewBindingProperty to build the
 * binding.
 */
package com.meta.box.ui.editor.tab;

import com.meta.box.databinding.ActivityFullScreenEditorBinding;

import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {

    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public Object invoke() {
        return ActivityFullScreenEditorBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
