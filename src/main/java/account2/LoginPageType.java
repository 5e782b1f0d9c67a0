/*
 * Enumerates three login page kinds, each built with a descriptive label.
 */
package account2;

public enum LoginPageType {
    PAGE_GET_CODE("获取手机验证码页"),
    PAGE_BIND_PHONE("输入验证码绑定手机号页"),
    PAGE_ACCOUNT("帐密登录或设置密码页");

    /**
     * The label is discarded, so no constant keeps its text.
     */
    LoginPageType(String str) {
    }
}
