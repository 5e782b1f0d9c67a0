/*
 * Lists four tab identifiers that carry no data, so only their names and order set them apart.
 */
package com.meta.box.data.model.mgs;

public enum MgsTabEnum {
    ROOM_TAB,
    PRIVATE_TAB,
    ROOM_PLAYER_TAB,
    MY_FRIEND_TAB
}
