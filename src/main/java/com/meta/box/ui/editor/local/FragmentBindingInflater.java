/*
 * Inflates FragmentEditorLocalBinding using the layout inflater supplied by its ViewBindingHost.
 * EditorLocalFragment gives this function to its binding delegate, which calls invoke when the
 * binding is needed.
 */
package com.meta.box.ui.editor.local;

import com.meta.box.databinding.FragmentEditorLocalBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentBindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    @Override
    public Object invoke() {
        return FragmentEditorLocalBinding.inflate(host.viewBindingLayoutInflater());
    }

    public FragmentBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        host = viewBindingHost;
    }
}
