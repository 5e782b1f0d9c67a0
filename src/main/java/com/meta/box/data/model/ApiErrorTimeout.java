package com.meta.box.data.model;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * API call that answered, but slower than the monitor's limit; identified by its url alone.
 */
public final class ApiErrorTimeout extends ApiErrorInfo {

    public ApiErrorTimeout(String url) {
        super(url, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Intrinsics.areEqual(ApiErrorTimeout.class, obj.getClass())) {
            return false;
        }
        return Intrinsics.areEqual(getUrl(), ((ApiErrorTimeout) obj).getUrl());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getUrl()});
    }

    @Override
    public String toString() {
        return "ApiErrorTimeout(url=" + getUrl() + ")";
    }
}
