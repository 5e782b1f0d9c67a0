package com.meta.box.data.model.game;

/**
 * One picture or video cover shown at the top of a game's detail page, with its size.
 */
public interface GameCoverInfo {
    String getUrl();

    int getWidth();

    int getHeight();

    /** A cover wider than it is tall is shown in the horizontal layout. */
    default boolean isHor() {
        return getWidth() > getHeight();
    }
}
