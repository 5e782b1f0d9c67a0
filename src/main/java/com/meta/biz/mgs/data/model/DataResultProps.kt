@file:JvmName("DataResultProps")

package com.meta.biz.mgs.data.model

/** Kotlin property forms of DataResultKt's getData and getSucceeded. */
val <T> DataResult<T>.data: T?
    get() = DataResultKt.getData(this)

val DataResult<*>.succeeded: Boolean
    get() = DataResultKt.getSucceeded(this)
