/*
 * Holds the outcome of placing a payment order: identifiers, a QR code link and the details for
 * each payment method.
 */
package com.meta.box.data.model.pay

/**
 * Every property is nullable and defaults to null, so a partly filled result is valid.
 */
data class PayResultEntity(
    /**
     * 订单号
     */
    var orderCode: String? = null,

    /**
     * 渠道
     */
    var channel: String? = null,

    //商家的appId
    var appid: String? = null,

    // 商家ID
    var merchantId: String? = null,

    /**
     * 二维码
     */
    var qrCodeUrl: String? = null,

    /**
     * qq支付信息
     */
    var qqPayInfo: QqPayInfoBean? = null,

    /**
     * 微信支付信息
     */
    var wxPayInfo: WxPayInfoBean? = null,

    /**
     *支付宝支付信息
     */
    var aliPayInfo:AliPayInfoBean? = null,

    /**
     * 支付方式
     */
    var payType:Int? = null,

    /**
     * 支付金额
     */
    var payAmount:Int? = null,
)
