/*
 * Login methods as a closed set of subclasses. Each subclass fixes its LoginType in its
 * constructor. Only the account and phone variants carry a value; the QQ and Wechat variants hold
 * nothing beyond the type.
 */
package com.meta.box.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoginInfo {
    /**
     * Set once at construction and never changed, so a subclass's type always matches its class.
     */
    private final LoginType type;

    public static final class AccountLoginInfo extends LoginInfo {
        private final String account;

        public AccountLoginInfo(String account) {
            // The trailing null fills the marker parameter, which only routes the call to the
            // private constructor.
            super(LoginType.Account, null);
            this.account = account;
        }

        public final String getAccount() {
            return this.account;
        }
    }

    public static final class PhoneLoginInfo extends LoginInfo {
        private final String phone;

        public PhoneLoginInfo(String phone) {
            super(LoginType.Phone, null);
            this.phone = phone;
        }

        public final String getPhone() {
            return this.phone;
        }
    }

    public static final class QQLoginInfo extends LoginInfo {
        public QQLoginInfo() {
            super(LoginType.QQ, null);
        }
    }

    public static final class WechatLoginInfo extends LoginInfo {
        public WechatLoginInfo() {
            super(LoginType.Wechat, null);
        }
    }

    /**
     * Private, so subclasses outside this file go through the marker constructor below.
     */
    private LoginInfo(LoginType loginType) {
        this.type = loginType;
    }

    public final LoginType getType() {
        return this.type;
    }

    public LoginInfo(LoginType loginType, DefaultConstructorMarker marker) {
        this(loginType);
    }
}
