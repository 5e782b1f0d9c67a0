/*
 * DeveloperItem of the Jump type holding a label, a navigation resource id and an optional
 * Fragment callback.
 */
package com.meta.box.data.model

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

data class JumpItem(
    val name: String,
    @IdRes val navId: Int,
    val clickAction: ((Fragment) -> Unit)? = null
) : DeveloperItem(DevItemType.Jump)
