/*
 * Inflates the preview dialog's DialogImgPreBinding on demand, using the host's layout inflater;
 * ImgPreDialogFragment hands it to its lifecycle binding property.
 */
package com.meta.box.ui.detail.preview;

import com.meta.box.databinding.DialogImgPreBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<DialogImgPreBinding> implements Function0<DialogImgPreBinding> {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    public final DialogImgPreBinding invoke() {
        // Inflated without a parent, so the binding root becomes the dialog's own view.
        return DialogImgPreBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
