package com.meta.box.data.model.pay

/** Which member params a payment carries: V1 [MemberParams], V2 [CommonMemberParams]. */
enum class MemberVersion {
    VERSION_V1,
    VERSION_V2
}
