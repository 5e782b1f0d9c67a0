/*
 * Companion factories fill source, type, reason and message for each caller, while skinVip and
 * compliance start at defaults and stay mutable afterwards.
 */
package com.meta.box.data.model.realname

data class RealNameDisplayBean(
    val source: Int, // 来源：1 实名弹窗，2 充值限制，7 游戏助手
    val type: String = "",
    val reason: String = "",
    val message: String = "",
    var skinVip: RealNameSkinVip = RealNameSkinVip(),
    var compliance : String = "0",
) {

    companion object {

        /**
         * Uses source 1, reason no_realname and a fixed message.
         */
        fun obtain(): RealNameDisplayBean {
            return RealNameDisplayBean(
                source = 1,
                type = "realname_popup",
                reason = "no_realname",
                message = "亲爱的玩家，根据政策要求，未实名的用户禁止享受网络游戏服务"
            )
        }

        /**
         * Uses the same type and reason as obtain(), but with source 7 and a message from the
         * caller.
         */
        fun obtainFromGameAssistant(message :String): RealNameDisplayBean {
            return RealNameDisplayBean(
                source = 7,
                type = "realname_popup",
                reason = "no_realname",
                message = message
            )
        }

        /**
         * A null time yields null; otherwise popup becomes type, time.type becomes reason, and a
         * null message becomes empty.
         */
        fun obtain(time: RealNameSurplusGameTime?): RealNameDisplayBean? {
            if (time == null) return null
            return RealNameDisplayBean(
                source = 1,
                type = time.popup,
                reason = time.type,
                message = time.message ?: ""
            )
        }

        /**
         * Uses source 2 and reason pay_no_realname with a message from the caller.
         */
        fun obtain(message: String): RealNameDisplayBean {
            return RealNameDisplayBean(
                source = 2,
                type = "realname_popup",
                reason = "pay_no_realname",
                message = message
            )
        }

    }

}
