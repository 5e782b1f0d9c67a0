/*
 * Gathers payment-related constants in one place: scene codes as strings, pay type codes, recharge
 * refusal reason codes, source tags and third-party pay result codes. Every member but one is a
 * compile-time constant. The lecoin scene code is a mutable static that callers read and replace
 * through the getter and setter on the singleton instance.
 */
package com.meta.box.data.model.pay;

import kotlin.jvm.internal.Intrinsics;

public final class RenraRelType {
    public static final String PAY_INTERMODAL_SENCECODE = "100";
    public static final String PAY_INTERNAL_PURCHASE_SENCECODE = "160";
    public static final String PAY_MGS_SENCECODE = "101";
    public static final String PAY_OWN_SENCECODE = "150";
    public static final int PAY_TYPE_ALI = 1;
    public static final int PAY_TYPE_ALI_V1 = 2;
    public static final int PAY_TYPE_LECOIN = 32;
    public static final int PAY_TYPE_QQ = 4;
    public static final int PAY_TYPE_QQ_V1 = 6;
    public static final int PAY_TYPE_SIMULATE = 16;
    public static final int PAY_TYPE_TOKEN = 8;
    public static final int PAY_TYPE_TOKEN_V1 = 7;
    public static final int PAY_TYPE_WX = 2;
    public static final int REAL_NAME_CODE = 22300;
    public static final int REASON_RECHARGE_NOT_ALLOW = 22303;
    public static final int REASON_RECHARGE_PATRIARCH_LIMIT = 22304;
    public static final int REASON_RECHARGE_SINGLE_LIMIT = 22301;
    public static final int REASON_RECHARGE_TIPS = 12001;
    public static final int REASON_RECHARGE_UPPER_LIMIT = 22302;
    public static final int REASON_RECHARGE_WARNING = 12000;
    public static final int RECHARGE_LOGIN_CODE = 233233233;
    public static final String SOURCE_MGS_SDK = "MGS_SDK";
    public static final String SOURCE_MPG_PAY_SDK = "MPG_PAY_SDK";
    public static final int THIRD_PAY_FAILED = -1;
    public static final int THIRD_PAY_SUCCESS = 0;
    public static final int PAY_TYPE_WE_CHAT_V1 = 0;
    /**
     * The private constructor makes this the only instance, and the getter and setter for the
     * lecoin scene code are reached through it.
     */
    public static final RenraRelType INSTANCE = new RenraRelType();
    /**
     * Not final: this one value is shared by the whole process, so a change made through
     * setPAY_LECOIN_SENCECODE is seen by every later reader of the field or the getter.
     */
    public static String PAY_LECOIN_SENCECODE = "172";
    public static final int REASON_RECHARGE_AUTO_REFUND_LIMIT = 11008;
    public static final int CHANEL_PAY = 1;

    private RenraRelType() {
    }

    public final String getPAY_LECOIN_SENCECODE() {
        return PAY_LECOIN_SENCECODE;
    }

    public final void setPAY_LECOIN_SENCECODE(String sceneCode) {
        // Null is rejected, so the field, which starts non-null, never becomes null through this
        // setter.
        Intrinsics.checkNotNullParameter(sceneCode, "<set-?>");
        PAY_LECOIN_SENCECODE = sceneCode;
    }
}
