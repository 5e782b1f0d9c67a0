/*
 * Mutable paging request: a search keyword, a page number, a load type, and whether more pages
 * remain.
 */
package app.data2;

import com.meta.box.data.base.LoadType;

import yn.Intrinsics;

public final class PageParams {
    public boolean hasMore;
    public String keyword;
    public int page;
    public LoadType loadType;

    public PageParams() {
        // Mask 15 sets all four bits, so this gives keyword "", page 0, LoadType.Refresh and
        // hasMore false.
        this(null, 0, null, false, 15);
    }

    public PageParams(String keyword, int page, LoadType status, boolean hasMore) {
        // Only the load type is null-checked; keyword may be null through this constructor.
        Intrinsics.checkNotNullParameter(status, "status");
        this.keyword = keyword;
        this.page = page;
        this.loadType = status;
        this.hasMore = hasMore;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public PageParams(String keyword, int page, LoadType loadType, boolean hasMore, int mask) {
        this((mask & 1) != 0 ? "" : keyword, (mask & 2) != 0 ? 0 : page,
                (mask & 4) != 0 ? LoadType.Refresh : loadType, (mask & 8) != 0 ? false : hasMore);
    }

    public final void setLoadType(LoadType loadType) {
        // Rejects null so that loadType stays non-null, as the constructors require.
        Intrinsics.checkNotNullParameter(loadType, "<set-?>");
        this.loadType = loadType;
    }
}
