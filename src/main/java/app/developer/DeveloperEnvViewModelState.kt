package app.developer

import com.meta.box.data.model.DevEnvType
import com.meta.box.data.model.DeveloperItem

/**
 * What the developer environment screen shows: the chosen environment, its rows, and the password
 * gate as (canInputPassword, canEdit, msg).
 */
data class DeveloperEnvViewModelState(
    val envType: DevEnvType,
    val items: List<DeveloperItem>,
    val passwordResult: Triple<Boolean, Boolean, String>,
)
