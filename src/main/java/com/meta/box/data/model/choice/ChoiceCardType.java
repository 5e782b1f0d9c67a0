/*
 * Integer codes for the card layouts, with a singleton that tells whether a given code is one of
 * them.
 */
package com.meta.box.data.model.choice;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChoiceCardType {
    public static final int BANNER = 3;
    public static final int BIG = 1;
    public static final int FOUR_GRID = 6;
    public static final ChoiceCardType INSTANCE = new ChoiceCardType();
    public static final int SMALL = 2;
    public static final int STACK = 4;
    public static final int TWO_COLUMN = 5;
    /**
     * Holds the six codes 1 through 6, so any other value, for example 0 or 7, counts as
     * unsupported.
     */
    private static final List<Integer> supportCardTypes = CollectionsKt.listOf(Integer.valueOf(BIG), Integer.valueOf(SMALL), Integer.valueOf(BANNER), Integer.valueOf(STACK), Integer.valueOf(TWO_COLUMN), Integer.valueOf(FOUR_GRID));

    private ChoiceCardType() {
    }

    /**
     * Boxes the int and tests list membership by equals, so isSupportCardType(4) returns true.
     */
    public final boolean isSupportCardType(int cardType) {
        return supportCardTypes.contains(Integer.valueOf(cardType));
    }
}
