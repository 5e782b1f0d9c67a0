package com.meta.box.data.model.controller

/**
 * Settings of the members-entrance switch; the app reads only whether the switch is hit.
 */
class UserPrivilegeParams
