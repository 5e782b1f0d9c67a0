// Stand-in for the IM SDK's (com.ly123.tes.mgs.quavonia) paged result, which cannot be had here:
// one page of data and whether it was the last one.
package com.ly123.tes.mgs.quavonia.model;

public class PagingResult<T> {
    private final T data;
    private final boolean end;

    public PagingResult(T data, boolean end) {
        this.data = data;
        this.end = end;
    }

    public T getData() { return data; }
    public boolean isEnd() { return end; }
}
