/*
 * Mutable result holder with a code, data, a message and a package name. Message and package name
 * start as empty strings and their setters reject null, while data may stay null.
 */
package com.meta.biz.mgs.data.model;

import kotlin.jvm.internal.Intrinsics;

public class MgsResult<T> {
    private int code;
    private T data;
    private String message = "";
    private String packageName = "";

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final T getData() {
        return data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.message = str;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.packageName = str;
    }

    /**
     * Success depends only on code being 0; data is not checked, so a freshly constructed result
     * already counts as success.
     */
    public final boolean isSuccess() {
        return this.code == 0;
    }
}
