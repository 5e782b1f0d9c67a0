/*
 * A shared one-argument function that turns a MyGameInfoEntity into a Pair of its game id and
 * package name, so two entities give equal pairs when both fields are equal.
 */
package com.meta.box.ui.mygame;

import com.meta.box.data.model.MyGameInfoEntity;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyGameInfoIdPairMapper extends Lambda implements Function1 {
    public static final MyGameInfoIdPairMapper instance = new MyGameInfoIdPairMapper();

    @Override
    public Object invoke(Object obj) {
        MyGameInfoEntity myGameInfoEntity = (MyGameInfoEntity) obj;
        // An argument of another type fails at the cast; a null one is rejected by this Kotlin
        // parameter check before any getter runs.
        Intrinsics.checkNotNullParameter(myGameInfoEntity, "$this$filter");
        return new Pair<>(myGameInfoEntity.getGameId(), myGameInfoEntity.getPackageName());
    }

    public MyGameInfoIdPairMapper() {
        super(1);
    }
}
