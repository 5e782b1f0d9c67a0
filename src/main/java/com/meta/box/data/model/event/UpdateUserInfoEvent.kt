package com.meta.box.data.model.event

/**
 * Asks the account holder to fetch the user info again (a game changed it).
 */
class UpdateUserInfoEvent
