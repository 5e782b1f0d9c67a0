/*
 * Mutable record of a real-name verification outcome for a package, with every field nullable and
 * defaulting to null so it can be filled in step by step; its companion holds integer result
 * codes.
 */
package com.meta.box.data.model.realname

data class RealNameAutoInfo(
    var uuid: String? = null,
    var packageName: String? = null,// 游戏包名
    var verifyStatus: Int? = null,
    var oversea: Boolean? = null,
    var cardType: Int? = null,
    var cardNo: String? = null,
    var age: Int? = null,
    var birthday: String? = null,
    var realName: String? = null,
) {
    /**
     * Success is 200 while the other outcomes use small codes from 1 to 11, with no constant for
     * 3.
     */
    companion object {
        /** 成功 */
        const val RESULT_CODE_SUCCESS = 200

        /** 网络不可用 */
        const val RESULT_CODE_NET_DISABLED = 1

        /** 回调url不标准 */
        const val RESULT_CODE_URL_NONSTANDARD = 2

        /** 请求异常 */
        const val RESULT_CODE_REQUEST_FAILED = 4

        /** 请求参数为空 */
        const val RESULT_CODE_PARAMS_BLANK = 5

        /** 返回结果为空 */
        const val RESULT_CODE_RESULT_BLANK = 6

        /** 接口未实现 */
        const val RESULT_CODE_INTERFACE_NOT_IMPL = 7

        /** 返回结果解析失败 */
        const val RESULT_CODE_PARSE_FAILED = 8

        /** 业务失败异常 */
        const val RESULT_CODE_BUSINESS_FAILED = 9

        /** 用户取消了认证 */
        const val RESULT_CODE_CANCEL = 10

        /** 检查认证系统中的实名认证状态 */
        const val RESULT_CODE_CHECK = 11
    }
}
