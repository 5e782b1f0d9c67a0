/*
 * The parcelable parent type for the parameters carried by a scanned QR result.
 */
package com.meta.box.data.model;

import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class QrParams implements Parcelable {
    protected QrParams() {
    }

    public QrParams(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
