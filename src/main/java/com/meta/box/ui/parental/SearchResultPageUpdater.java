/*
 * Handles one page of search results once the locked game ids arrive: marks locked entries in the
 * new page, appends it to the accumulated list, updates the paging parameters and load state, and
 * posts both as a Pair to _searchData.
 */
package com.meta.box.ui.parental;

import com.meta.box.data.base.LoadType;
import com.meta.box.data.model.search.SearchGameDisplayInfo;

import java.util.List;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.data2.PageParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SearchResultPageUpdater extends Lambda implements Function1 {
    public final PageParams $adapter;
    public final List<SearchGameDisplayInfo> $list;
    public final List<SearchGameDisplayInfo> $newList;
    public final boolean $refresh;
    public final Ref.ObjectRef<LoadType> $status;
    public final GameManagerSearchModel searchModel;

    public SearchResultPageUpdater(List<SearchGameDisplayInfo> list, List<SearchGameDisplayInfo> newList, PageParams pageParams, boolean refresh, Ref.ObjectRef<LoadType> status, GameManagerSearchModel gameManagerSearchModel) {
        super(1);
        this.$list = list;
        this.$newList = newList;
        this.$adapter = pageParams;
        this.$refresh = refresh;
        this.$status = status;
        this.searchModel = gameManagerSearchModel;
    }

    @Override
    public Object invoke(Object o) {
        List<String> list = (List<String>) o;
        Intrinsics.checkNotNullParameter(list, "it");
        // Only the new page is scanned for locks; entries already in $list keep their earlier
        // state.
        List<SearchGameDisplayInfo> newList = this.$newList;
        for (String gameId : list) {
            if (newList != null) {
                // every entry with a locked id is marked
                for (SearchGameDisplayInfo searchGameDisplayInfo : newList) {
                    if (searchGameDisplayInfo.getGameInfo().getId() == Long.parseLong(gameId)) {
                        searchGameDisplayInfo.getGameInfo().setLock(true);
                    }
                }
            }
        }
        // addAll changes $list in place; when $list is null the new page itself becomes the merged
        // list, and with both null mergedList stays null.
        List mergedList = this.$list;
        if (mergedList != null) {
            List<SearchGameDisplayInfo> newItems = this.$newList;
            if (newItems != null) {
                mergedList.addAll(newItems);
            }
        } else {
            mergedList = this.$newList;
        }
        // On refresh the page offset resets to 0; otherwise it becomes the merged size, e.g. 20
        // existing plus 10 new gives 30, and a null merged list gives 0.
        this.$adapter.page = this.$refresh ? 0 : mergedList != null ? mergedList.size() : 0;
        // The load type is read from the shared Ref at this moment, so whatever value was stored
        // in it last is applied.
        this.$adapter.setLoadType(this.$status.element);
        this.searchModel._searchData.setValue(new kotlin.Pair(this.$adapter, mergedList));
        // The result-shown event fires only on a refresh, not for later pages.
        if (this.$refresh) {
            Pandora.INSTANCE.event(EventNames.searchResultShow).send();
        }
        return Unit.INSTANCE;
    }
}
