/*
 * Supplies a zero-argument function that inflates DialogEditorLocalBinding from the host's layout
 * inflater. EditorLocalDialog passes it to its lifecycle-bound binding property, which calls it to
 * create the views.
 */
package com.meta.box.ui.editor.local;

import com.meta.box.databinding.DialogEditorLocalBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<DialogEditorLocalBinding> implements Function0<DialogEditorLocalBinding> {
    final ViewBindingHost viewBindingHost;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DialogEditorLocalBinding invoke() {
        return DialogEditorLocalBinding.inflate(this.viewBindingHost.viewBindingLayoutInflater());
    }
}
