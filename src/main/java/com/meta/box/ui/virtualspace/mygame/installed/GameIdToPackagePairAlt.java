/*
 * Same mapping as GameIdToPackagePair: turns a MyGameInfoEntity into a Pair of game id and package
 * name, exposed as one shared instance.
 */
package com.meta.box.ui.virtualspace.mygame.installed;

import com.meta.box.data.model.MyGameInfoEntity;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameIdToPackagePairAlt extends Lambda implements Function1 {
    public static final GameIdToPackagePairAlt instance = new GameIdToPackagePairAlt();

    public GameIdToPackagePairAlt() {
        super(1);
    }

    /**
     * The argument must be a non-null MyGameInfoEntity; anything else fails at the cast or at the
     * null check.
     */
    @Override
    public Object invoke(Object obj) {
        MyGameInfoEntity it = (MyGameInfoEntity) obj;
        Intrinsics.checkNotNullParameter(it, "$this$filter");
        return new Pair(it.getGameId(), it.getPackageName());
    }
}
