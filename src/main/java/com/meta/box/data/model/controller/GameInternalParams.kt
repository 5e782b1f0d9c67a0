package com.meta.box.data.model.controller

/**
 * Settings of the in-game item exchange switch; the app reads only whether the switch is hit.
 */
class GameInternalParams
