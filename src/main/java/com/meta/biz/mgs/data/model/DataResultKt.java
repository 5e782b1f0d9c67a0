/*
 * Helpers over the Success, Error and Loading cases of DataResult. map transforms a Success
 * payload and rebuilds the other cases under the new type. The getters return the data, code or
 * message of the matching case and null for the others. updateOnSuccess pushes Success data into a
 * StateFlow or LiveData and leaves them unchanged otherwise. successOr and MgsResultKt build on
 * getData.
 */
package com.meta.biz.mgs.data.model;

import androidx.lifecycle.MediatorLiveData;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DataResultKt {

    public static final <I, O> DataResult<O> map(DataResult<? extends I> dataResult, Function1<? super I, ? extends O> mapper) {
        O o;
        DataResult<O> dataResult2;
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        if (dataResult instanceof DataResult.Error) {
            DataResult.Error error = (DataResult.Error) dataResult;
            // Error is rebuilt with the same code, message and exception because its type
            // parameter changes to O.
            dataResult2 = new DataResult.Error(error.getCode(), error.getMessage(), error.getException());
        } else if (Intrinsics.areEqual(dataResult, DataResult.Loading.INSTANCE)) {
            dataResult2 = DataResult.Loading.INSTANCE;
        } else if (dataResult instanceof DataResult.Success) {
            DataResult.Success success = (DataResult.Success) dataResult;
            // The mapper runs only for Success, so it never sees Error or Loading.
            o = mapper.invoke((I) success.getData());
            dataResult2 = new DataResult.Success(o, false);
        } else {
            // Any other subtype throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return dataResult2;
    }

    public static final <T> T getData(DataResult<? extends T> dataResult) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        if (dataResult instanceof DataResult.Success) {
            return (T) ((DataResult.Success) dataResult).getData();
        }
        return null;
    }

    public static final boolean getSucceeded(DataResult<?> dataResult) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        // A Success holding null data counts as not succeeded.
        if (!(dataResult instanceof DataResult.Success) || ((DataResult.Success) dataResult).getData() == null) {
            return false;
        }
        return true;
    }

    public static final <T> Integer getCode(DataResult<? extends T> dataResult) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        if (dataResult instanceof DataResult.Error) {
            return Integer.valueOf(((DataResult.Error) dataResult).getCode());
        }
        return null;
    }

    public static final <T> String getMessage(DataResult<? extends T> dataResult) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        if (dataResult instanceof DataResult.Error) {
            return ((DataResult.Error) dataResult).getMessage();
        }
        return null;
    }

    public static final <T> void updateOnSuccess(DataResult<? extends T> dataResult, MutableStateFlow<T> stateFlow) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        Intrinsics.checkNotNullParameter(stateFlow, "stateFlow");
        if (dataResult instanceof DataResult.Success) {
            // A Success with null data still writes null into the flow.
            stateFlow.setValue((T) ((DataResult.Success) dataResult).getData());
        }
    }

    public static final <T> void updateOnSuccess(DataResult<? extends T> dataResult, MediatorLiveData<T> liveData) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        if (dataResult instanceof DataResult.Success) {
            // LiveData.setValue must be called on the main thread, so this overload inherits that
            // rule.
            liveData.setValue((T) ((DataResult.Success) dataResult).getData());
        }
    }

    public static final <T> T successOr(DataResult<? extends T> dataResult, T t) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        T t2 = (T) getData(dataResult);
        // The default covers Error, Loading and a Success with null data; for example,
        // successOr(Success(null), 5) returns 5.
        return t2 == null ? t : t2;
    }
}
