/*
 * Holds the details of one refund order, all as strings, and formats them into a labelled text
 * block through getOrderInfoForKf. The constructor rejects null for every field, but empty strings
 * are allowed, and the formatter simply skips empty fields. Amounts and times are kept exactly as
 * given, with no parsing or validation.
 */
package com.meta.box.data.model.autorefund;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RefundOrder {
    private final String gameId;
    private final String gameName;
    private final String orderAmount;
    private final String orderNo;
    private final String orderTime;
    private final String parentTel;
    private final String payChannel;

    /**
     * Null for any argument throws at the check for that parameter. An empty string passes and
     * only affects the text output.
     */
    public RefundOrder(String gameId, String gameName, String orderNo, String orderAmount, String orderTime, String payChannel, String parentTel) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");
        Intrinsics.checkNotNullParameter(orderAmount, "orderAmount");
        Intrinsics.checkNotNullParameter(orderTime, "orderTime");
        Intrinsics.checkNotNullParameter(payChannel, "payChannel");
        Intrinsics.checkNotNullParameter(parentTel, "parentTel");
        this.gameId = gameId;
        this.gameName = gameName;
        this.orderNo = orderNo;
        this.orderAmount = orderAmount;
        this.orderTime = orderTime;
        this.payChannel = payChannel;
        this.parentTel = parentTel;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getGameName() {
        return this.gameName;
    }

    public final String getOrderAmount() {
        return this.orderAmount;
    }

    /**
     * Appends one "label：value" line for each non-empty field, in a fixed order: game id, game
     * name, order serial number, amount, order time, payment method, contact. Empty fields are
     * left out. For example, gameId "12" with an empty gameName produces "游戏Id：12\n" and goes
     * straight on to the order number. When every field is empty the result is "".
     */
    public final String getOrderInfoForKf() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(this.gameId)) {
            sb.append("游戏Id：");
            sb.append(this.gameId);
            sb.append("\n");
        }
        if (!TextUtils.isEmpty(this.gameName)) {
            sb.append("游戏名：");
            sb.append(this.gameName);
            sb.append("\n");
        }
        if (!TextUtils.isEmpty(this.orderNo)) {
            sb.append("订单流水号：");
            sb.append(this.orderNo);
            sb.append("\n");
        }
        if (!TextUtils.isEmpty(this.orderAmount)) {
            // The amount is written after a ¥ sign, so orderAmount is expected to hold only the
            // number. A value that already has the sign would show it twice.
            sb.append("订单金额：¥");
            sb.append(this.orderAmount);
            sb.append("\n");
        }
        if (!TextUtils.isEmpty(this.orderTime)) {
            sb.append("下单时间：");
            sb.append(this.orderTime);
            sb.append("\n");
        }
        if (!TextUtils.isEmpty(this.payChannel)) {
            sb.append("支付方式：");
            sb.append(this.payChannel);
            sb.append("\n");
        }
        // The contact line is the only one with no trailing newline. If parentTel is empty, the
        // text ends with the newline from the last field that was present.
        if (!TextUtils.isEmpty(this.parentTel)) {
            sb.append("联系方式：");
            sb.append(this.parentTel);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "builder.toString()");
        return sb2;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final String getOrderTime() {
        return this.orderTime;
    }

    public final String getParentTel() {
        return this.parentTel;
    }

    public final String getPayChannel() {
        return this.payChannel;
    }
}
