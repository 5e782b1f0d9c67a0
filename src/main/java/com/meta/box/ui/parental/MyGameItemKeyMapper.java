/*
 * Turns a MyGameItem into a Pair of its game id and package name; the single stateless INSTANCE
 * can be reused anywhere a one-argument Kotlin function is expected.
 */
package com.meta.box.ui.parental;

import com.meta.box.data.model.MyGameItem;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyGameItemKeyMapper extends Lambda implements Function1 {
    public static final MyGameItemKeyMapper INSTANCE = new MyGameItemKeyMapper();

    public MyGameItemKeyMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        MyGameItem myGameItem = (MyGameItem) o;
        // A null argument throws here, before either getter runs.
        Intrinsics.checkNotNullParameter(myGameItem, "$this$filter");
        return new Pair<>(myGameItem.getGameId(), myGameItem.getPackageName());
    }
}
