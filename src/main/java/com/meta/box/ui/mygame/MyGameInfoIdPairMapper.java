package com.meta.box.ui.mygame;

import com.meta.box.data.model.MyGameInfoEntity;

import mn.Pair;

import xn.Function1;

import yn.Intrinsics;
import yn.Lambda;

/**
 * Maps a MyGameInfoEntity to a (gameId, packageName) pair. A null argument fails the parameter
 * check, and any other type throws ClassCastException.
 */
public final class MyGameInfoIdPairMapper extends Lambda implements Function1 {
    public static final MyGameInfoIdPairMapper instance = new MyGameInfoIdPairMapper();

    @Override
    public Object invoke(Object obj) {
        MyGameInfoEntity myGameInfoEntity = (MyGameInfoEntity) obj;
        Intrinsics.checkNotNullParameter(myGameInfoEntity, "$this$filter");
        return new Pair<>(myGameInfoEntity.getGameId(), myGameInfoEntity.getPackageName());
    }

    public MyGameInfoIdPairMapper() {
        super(1);
    }
}
