package com.meta.box.ui.mygame;

import com.meta.box.data.model.MyGameInfoEntity;

import mn.Pair;

import xn.Function1;

import yn.Intrinsics;
import yn.Lambda;

/**
 * Maps a MyGameInfoEntity to a (gameId, packageName) pair. A null argument fails the check, and
 * any other type throws ClassCastException.
 */
public final class MyGameInfoKeyMapper extends Lambda implements Function1 {
    public static final MyGameInfoKeyMapper instance = new MyGameInfoKeyMapper();

    @Override
    public Object invoke(Object obj) {
        MyGameInfoEntity myGameInfoEntity = (MyGameInfoEntity) obj;
        Intrinsics.checkNotNullParameter(myGameInfoEntity, "$this$filter");
        return new Pair<>(myGameInfoEntity.getGameId(), myGameInfoEntity.getPackageName());
    }

    public MyGameInfoKeyMapper() {
        super(1);
    }
}
