package app.config2;

public final class AppIdKeys {
    public final static int TYPE_QQ = 1;
    public final static int TYPE_WECHAT = 2;

    public static String getAppIdName(int key) {
        switch (key) {
            case TYPE_QQ: {
                return "QQ_APP_ID";
            }
            case TYPE_WECHAT: {
                return "WECHAT_APP_ID";
            }
        }
        throw null;
    }
}
