/*
 * Supplies the binding for EditorPublishDialog's view-binding delegate: each invoke inflates a new
 * DialogArchivedPublishedBinding with the host's layout inflater.
 */
package com.meta.box.ui.editor.published;

import com.meta.box.databinding.DialogArchivedPublishedBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BindingInflaterLambda extends Lambda implements Function0 {

    public final ViewBindingHost host;

    public BindingInflaterLambda(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public final Object invoke() {
        // No parent is passed, so the root view is not attached here.
        return DialogArchivedPublishedBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
