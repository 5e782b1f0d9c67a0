/*
 * Wraps one camera decode result for delivery: given a callback, invoke puts the held zxing Result
 * into a successful DataResult tagged Source.Camera and passes it on.
 */
package com.meta.box.ui.qrcode;

import com.google.zxing.Result;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.qrcode.DecodeResult;
import com.meta.box.data.model.qrcode.Source;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DecodeResultDispatcher extends Lambda implements Function1 {
    public final Result $result;

    public DecodeResultDispatcher(Result result) {
        super(1);
        this.$result = result;
    }

    public Object invoke(Object obj) {
        // The argument must be a Function1; anything else fails here with a ClassCastException.
        Function1 function1 = (Function1) obj;
        function1.invoke(DataResult.Companion.success(new DecodeResult(this.$result, Source.Camera), null));
        return Unit.INSTANCE;
    }
}
