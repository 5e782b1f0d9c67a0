/*
 * A stateless callback that does nothing and returns Unit; StorageDialogFragment's
 * default-argument constructor uses its shared INSTANCE when no granted callback is given.
 */
package com.meta.box.ui.protocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultGrantedCallback extends Lambda implements Function0 {
    public static final DefaultGrantedCallback INSTANCE = new DefaultGrantedCallback();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public DefaultGrantedCallback() {
        super(0);
    }
}
