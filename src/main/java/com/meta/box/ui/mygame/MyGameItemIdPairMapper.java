/*
 * A shared one-argument function that maps a MyGameItem to a Pair of its game id and package name,
 * giving a two-part key for comparing items.
 */
package com.meta.box.ui.mygame;

import com.meta.box.data.model.MyGameItem;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyGameItemIdPairMapper extends Lambda implements Function1 {
    public static final MyGameItemIdPairMapper instance = new MyGameItemIdPairMapper();

    @Override
    public Object invoke(Object obj) {
        MyGameItem myGameItem = (MyGameItem) obj;
        // A null argument passes the cast but is rejected here; another type fails at the cast.
        Intrinsics.checkNotNullParameter(myGameItem, "$this$filter");
        return new Pair<>(myGameItem.getGameId(), myGameItem.getPackageName());
    }

    public MyGameItemIdPairMapper() {
        super(1);
    }
}
