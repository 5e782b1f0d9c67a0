/*
 * Marks search results whose game ids appear in a received list of locked ids, then posts the
 * whole result list to the model's _relatedWord value. Locks are only ever set, never cleared, so
 * entries missing from the list keep whatever lock state they had.
 */
package com.meta.box.ui.parental;

import com.meta.box.data.model.search.SearchGameDisplayInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchResultLockUpdater extends Lambda implements Function1 {
    public final List<SearchGameDisplayInfo> $list;
    public final GameManagerSearchModel searchModel;

    public SearchResultLockUpdater(GameManagerSearchModel gameManagerSearchModel, List<SearchGameDisplayInfo> list) {
        super(1);
        this.searchModel = gameManagerSearchModel;
        this.$list = list;
    }

    @Override
    public Object invoke(Object o) {
        List<String> list = (List<String>) o;
        Intrinsics.checkNotNullParameter(list, "it");
        List<SearchGameDisplayInfo> games = this.$list;
        // Each id string is parsed once for every game it is compared with; a non-numeric id
        // throws NumberFormatException and nothing is posted. Example: ids 7 against games 7 and 9
        // locks only game 7.
        for (String gameId : list) {
            if (games != null) {
                // every entry with a locked id is marked
                for (SearchGameDisplayInfo searchGameDisplayInfo : games) {
                    if (searchGameDisplayInfo.getGameInfo().getId() == Long.parseLong(gameId)) {
                        searchGameDisplayInfo.getGameInfo().setLock(true);
                    }
                }
            }
        }
        // This runs even when $list is null, so null is posted in that case.
        this.searchModel._relatedWord.setValue(this.$list);
        return Unit.INSTANCE;
    }
}
