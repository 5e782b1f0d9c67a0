package com.meta.box.data.model.pay

/**
 * One pay channel row of the pay panel: channel code (1 Alipay, 2 WeChat, 4 QQ, 16 simulated,
 * 32 Le coin), shown name and icon, whether its app is installed and whether it is selected.
 */
class PayChannelInfo {
    var payChannel: Int = 0
    var wayName: String? = null
    var wayIcon: Int? = null
    var isInstall: Boolean = false
    @get:JvmName("isSel")
    var sel: Boolean = false
}
