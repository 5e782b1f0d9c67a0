/*
 * Supplies a zero-argument function that inflates the delete-project dialog's view binding from
 * the host's layout inflater. EditorDeleteProjectDialog hands it to its lifecycle-bound binding
 * property, which calls it to create the views.
 */
package com.meta.box.ui.editor;

import com.meta.box.databinding.DialogEnsureDeleteUgcProjectBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<DialogEnsureDeleteUgcProjectBinding> implements Function0<DialogEnsureDeleteUgcProjectBinding> {
    final ViewBindingHost viewBindingHost;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DialogEnsureDeleteUgcProjectBinding invoke() {
        // Uses the single-argument inflate, so no parent container is given.
        return DialogEnsureDeleteUgcProjectBinding.inflate(this.viewBindingHost.viewBindingLayoutInflater());
    }
}
