/*
 * A callback that forwards each invocation to the held ProtocolPermissionDialogFragment's
 * dealPhoneStatePermission and returns Unit. The fragment is fixed at construction and kept for
 * the callback's lifetime.
 */
package com.meta.box.ui.protocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneStatePermissionActionTwo extends Lambda implements Function0 {
    public final ProtocolPermissionDialogFragment fragment;

    @Override
    public Object invoke() {
        fragment.dealPhoneStatePermission();
        return Unit.INSTANCE;
    }

    public PhoneStatePermissionActionTwo(ProtocolPermissionDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
