/*
 * Converts a DataResult into an MgsResult by way of the DataResultKt getters.
 */
package com.meta.biz.mgs.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class MgsResultKt {
    public static final <T> MgsResult<T> toMgsResult(DataResult<? extends T> dataResult) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        MgsResult<T> mgsResult = new MgsResult<>();
        Integer code = DataResultKt.getCode(dataResult);
        // Only Error carries a code, so Success and Loading both become code 0 and isSuccess. For
        // example, Loading yields code 0, an empty message and null data.
        mgsResult.setCode(code == null ? 0 : code.intValue());
        String message = DataResultKt.getMessage(dataResult);
        if (message == null) {
            message = "";
        }
        mgsResult.setMessage(message);
        mgsResult.setData(DataResultKt.getData(dataResult));
        return mgsResult;
    }
}
