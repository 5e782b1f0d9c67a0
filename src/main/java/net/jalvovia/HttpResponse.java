/*
 * Holds only the parsed data. The code and message passed in are discarded.
 */
package net.jalvovia;

/**
 * @description : 请求返回值
 */
public final class HttpResponse<T> {

    public T data;
    public HttpResponse(int code, String msg, T t) {
        this.data = t;
    }
}
