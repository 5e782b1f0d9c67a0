/*
 * Holds one card's data. The id, name and type are fixed when the card is built, while the content
 * type and game list can be changed later through setters. The constructor throws if the name or
 * type is null.
 */
package com.meta.box.data.model.choice;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceCardInfo {
    /**
     * Starts as null and stays null until setGameList is called, so readers of getGameList must
     * handle null.
     */
    private List<ChoiceGameInfo> gameList;

    private final int cardId;
    private final String cardName;
    private int contentType;
    private final String cardType;

    /**
     * contentType is stored as given and is never checked against ChoiceContentType.isSupportType.
     */
    public ChoiceCardInfo(int cardId, String cardName, String cardType, int contentType) {
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        this.cardId = cardId;
        this.cardName = cardName;
        this.cardType = cardType;
        this.contentType = contentType;
    }

    public final int getCardId() {
        return this.cardId;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final int getContentType() {
        return this.contentType;
    }

    public final List<ChoiceGameInfo> getGameList() {
        return this.gameList;
    }

    public final void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public final void setGameList(List<ChoiceGameInfo> list) {
        this.gameList = list;
    }
}
