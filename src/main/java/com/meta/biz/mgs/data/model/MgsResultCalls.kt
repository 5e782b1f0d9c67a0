@file:JvmName("MgsResultCalls")

package com.meta.biz.mgs.data.model

/** Kotlin extension forms of DataResultKt, MgsResultKt and MgsRoomInfoKt, as the collectors call them. */
@Suppress("UNCHECKED_CAST")
fun <T> DataResult<*>.getData(): T? = DataResultKt.getData(this) as T?

fun DataResult<*>.getSucceeded(): Boolean = DataResultKt.getSucceeded(this)

@Suppress("UNCHECKED_CAST")
fun <T> DataResult<*>.toMgsResult(): MgsResult<T> = MgsResultKt.toMgsResult(this as DataResult<T>)

fun MgsRoomInfo.createCpRoomInfo(): CpRoomInfo = MgsRoomInfoKt.createCpRoomInfo(this)
