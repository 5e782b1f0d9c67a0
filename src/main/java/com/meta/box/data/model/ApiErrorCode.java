/*
 * Value type that pairs a request url with a numeric error code. Two instances are equal when they
 * have the same exact class, code and url.
 */
package com.meta.box.data.model;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorCode extends ApiErrorInfo {
    private final int code;

    public ApiErrorCode(String url, int code) {
        super(url, null);
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes instead of using instanceof keeps equals symmetric.
        if (obj == null || !Intrinsics.areEqual(ApiErrorCode.class, obj.getClass())) {
            return false;
        }
        ApiErrorCode apiErrorCode = (ApiErrorCode) obj;
        return this.code == apiErrorCode.code && Intrinsics.areEqual(getUrl(), apiErrorCode.getUrl());
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances hash alike. A null
        // url is allowed.
        return Arrays.hashCode(new Object[]{getUrl(), Integer.valueOf(this.code)});
    }

    @Override
    public String toString() {
        // ApiErrorInfo does not override toString, so this gives Object's class-name-and-hash
        // form, not the url or code.
        return super.toString();
    }
}
