/*
 * The two content-type codes, with a singleton check of whether a value is one of them.
 */
package com.meta.box.data.model.choice;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChoiceContentType {
    public static final int GAME = 1;
    public static final int LINK = 2;
    public static final ChoiceContentType INSTANCE = new ChoiceContentType();
    private static final List<Integer> supportCardTypes = CollectionsKt.listOf(Integer.valueOf(GAME), Integer.valueOf(LINK));

    private ChoiceContentType() {
    }

    /**
     * Returns true only for 1 or 2; for example, 0 or 3 gives false.
     */
    public final boolean isSupportType(int type) {
        return supportCardTypes.contains(Integer.valueOf(type));
    }
}
