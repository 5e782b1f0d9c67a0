/*
 * Pairs a ZXing decode Result with its Source; both are required and fixed at construction, so
 * neither getter returns null.
 */
package com.meta.box.data.model.qrcode;

import com.google.zxing.Result;

import kotlin.jvm.internal.Intrinsics;

public final class DecodeResult {
    private final Result result;
    private final Source source;

    public DecodeResult(Result result, Source source) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(source, "source");
        this.result = result;
        this.source = source;
    }

    public final Result getResult() {
        return this.result;
    }

    public final Source getSource() {
        return this.source;
    }
}
