/*
 * Carries the outcome of one page load for a list: the full accumulated list, the items just
 * added, the load type, a numeric status and an optional message.
 */
package app.data2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListResult<T> {
    public final ArrayList<T> allList;
    public final List<T> appendList;
    public final String message;
    /**
     * The value 1 means a refresh is in progress, as isRefreshing reads it; other values are not
     * interpreted here.
     */
    public final int status;
    public final PageLoadType type;

    public ListResult(ArrayList<T> allList, PageLoadType type, List<T> appendList, int status, String message) {
        Intrinsics.checkNotNullParameter(allList, "allList");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(appendList, "appendList");
        // status is a primitive, so only allList, type and appendList can fail these null checks.
        Intrinsics.checkNotNullParameter(status, "status");
        this.allList = allList;
        this.type = type;
        this.appendList = appendList;
        this.status = status;
        this.message = message;
    }

    public final boolean isRefreshing() {
        return this.status == 1;
    }

    public final PageLoadType getType() {
        return this.type;
    }
}
