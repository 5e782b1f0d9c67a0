package com.meta.box.data.model.im;

/** What changed in a conversation, as the IM interactor tells its listeners. */
public enum ImUpdateType {
    REMOVE,
    SET_TOP,
    GET_UN_READ_COUNT,
    CLEAR_UN_READ,
    DELETE_MESSAGE,
    UPDATE_USER
}
