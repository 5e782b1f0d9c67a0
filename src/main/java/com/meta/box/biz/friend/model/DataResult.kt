/*
 * Wraps one load outcome as status, optional data and optional exception; the factories leave
 * isCache false, and callers may set it afterwards since it is a var.
 */
package com.meta.box.biz.friend.model

/**
 * 数据结果
 * 包含了加载数据的状态、数据以及异常
 */
data class DataResult<T>(val status: Status, val data: T?, val exception: Throwable?, var isCache: Boolean = false) {
    
    /**
     * 数据状态
     */
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
    
    val isSuccess get() = status == Status.SUCCESS
    
    /**
     * Throws NullPointerException when data is null, as success(null) or loading() allow.
     */
    fun requireData(): T = data!!
    
    companion object {
        /**
         * 获取成功数据
         */
        fun <T> success(data: T?) = DataResult(Status.SUCCESS, data, null)
        
        /**
         * 获取错误数据
         */
        fun <T> error(exception: Throwable, data: T? = null) = DataResult(Status.ERROR, data, exception)
        
        /**
         * 获取加载中数据
         */
        fun <T> loading(data: T? = null) = DataResult(Status.LOADING, data, null)
    }
}
