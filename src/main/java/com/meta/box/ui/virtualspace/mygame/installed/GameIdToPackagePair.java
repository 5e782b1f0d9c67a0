/*
 * Shared singleton function that maps a MyGameInfoEntity to a Pair of its game id and package
 * name, for places that expect a one-argument Kotlin function.
 */
package com.meta.box.ui.virtualspace.mygame.installed;

import com.meta.box.data.model.MyGameInfoEntity;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameIdToPackagePair extends Lambda implements Function1 {
    public static final GameIdToPackagePair instance = new GameIdToPackagePair();

    public GameIdToPackagePair() {
        super(1);
    }

    /**
     * The argument is cast, so any other type throws.
     */
    @Override
    public Object invoke(Object obj) {
        MyGameInfoEntity it = (MyGameInfoEntity) obj;
        Intrinsics.checkNotNullParameter(it, "$this$filter");
        return new Pair(it.getGameId(), it.getPackageName());
    }
}
