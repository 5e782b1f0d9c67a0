package com.meta.biz.mgs.data.model.request

import com.meta.box.data.model.mgs.request.MgsCommonRequest

/** The profile fields a game asks to change; a null field stays as it is. */
data class MgsEditProfileRequest(
    val nickname: String? = null,
    val avatar: String? = null,
) : MgsCommonRequest()
