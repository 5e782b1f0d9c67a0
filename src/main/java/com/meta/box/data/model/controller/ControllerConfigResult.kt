package com.meta.box.data.model.controller

/**
 * The switches the app asks for at start, by their keys: NPS survey, youth limit, members
 * entrance and in-game item exchange.
 */
data class ControllerConfigResult(
    val key_lock_nps_url: ControllerHubResult<NPSConfigParams>? = null,
    val key_lock_youths_limit: ControllerHubResult<YouthLimitConfigParams>? = null,
    val key_lock_members_entrance: ControllerHubResult<UserPrivilegeParams>? = null,
    val key_lock_game_items_exchange: ControllerHubResult<GameInternalParams>? = null,
)
