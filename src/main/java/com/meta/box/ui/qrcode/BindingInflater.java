/*
 * Supplies the QR scan page's view binding on demand: each invoke inflates a new
 * FragmentQrCodeScanBinding with the host's layout inflater.
 */
package com.meta.box.ui.qrcode;

import com.meta.box.databinding.FragmentQrCodeScanBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {

    public final ViewBindingHost viewBindingHost;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }

    public Object invoke() {
        return FragmentQrCodeScanBinding.inflate(this.viewBindingHost.viewBindingLayoutInflater());
    }
}
