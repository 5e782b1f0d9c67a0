/*
 * Generic mutable result wrapper holding a status code, a payload of type T, a message and a
 * package name.
 */
package com.meta.box.data.model.mgs;

import kotlin.jvm.internal.Intrinsics;

public class MgsResult<T> {
    private int code;
    private T data;
    /**
     * message and packageName start empty and their setters reject null, so neither is ever null.
     * code starts at 0 and data starts null.
     */
    private String message = "";
    private String packageName = "";

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean isSuccess() {
        // Only exactly 200 counts as success; a fresh instance (code 0) or code 201 gives false.
        return this.code == 200;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }
}
