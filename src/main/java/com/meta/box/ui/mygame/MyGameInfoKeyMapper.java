/*
 * A shared one-argument function that maps a MyGameInfoEntity to a Pair of game id and package
 * name, a two-part key that is equal for entities agreeing on both fields.
 */
package com.meta.box.ui.mygame;

import com.meta.box.data.model.MyGameInfoEntity;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyGameInfoKeyMapper extends Lambda implements Function1 {
    public static final MyGameInfoKeyMapper instance = new MyGameInfoKeyMapper();

    @Override
    public Object invoke(Object obj) {
        MyGameInfoEntity myGameInfoEntity = (MyGameInfoEntity) obj;
        // A null argument passes the cast but is rejected here, before the pair is built.
        Intrinsics.checkNotNullParameter(myGameInfoEntity, "$this$filter");
        return new Pair<>(myGameInfoEntity.getGameId(), myGameInfoEntity.getPackageName());
    }

    public MyGameInfoKeyMapper() {
        super(1);
    }
}
