package com.meta.box.data.model.controller

/**
 * Settings of the youth-limit switch; the app reads only whether the switch is hit.
 */
class YouthLimitConfigParams
