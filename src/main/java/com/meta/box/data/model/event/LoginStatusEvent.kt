package com.meta.box.data.model.event

/**
 * What happened to the signed-in account: a login, a logout, or new user info.
 */
enum class LoginStatusEvent {
    LOGIN_SUCCESS,
    LOGOUT_SUCCESS,
    UPDATE,
}
