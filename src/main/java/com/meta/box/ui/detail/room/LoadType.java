package com.meta.box.ui.detail.room;

/**
 * What one answer for the room list brought; GameRoomDialog branches on the ordinal, so the
 * order is fixed: no rooms, first page, a further page, the last page, failure.
 */
public enum LoadType {
    EMPTY,
    REFRESH,
    MORE,
    END,
    FAILED
}
