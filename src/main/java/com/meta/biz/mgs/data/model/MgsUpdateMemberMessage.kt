/*
 * Carries a replacement member list for one unit; both fields are nullable.
 */
package com.meta.biz.mgs.data.model

import java.util.ArrayList

data class MgsUpdateMemberMessage(
    var unitIdFromCp: String? = null,
    var members: ArrayList<Member>? = null
)
