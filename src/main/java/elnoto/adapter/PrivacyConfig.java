/*
 * Privacy settings given to the mediation SDK config. They let it read phone state, and the
 * constructor ignores its adapter argument.
 */
package elnoto.adapter;

import com.bytedance.msdk.api.v2.GMPrivacyConfig;

/**
 * 隐私相关的授权配置
 */
public class PrivacyConfig extends GMPrivacyConfig {
    public PrivacyConfig(ElnoToAdapter adapter) {
    }

    /**
     * 是否允许SDK获取设备信息
     *
     * @return true可以获取，false禁止获取。
     */
    @Override
    public boolean isCanUsePhoneState() {
        return true;
    }

    /**
     * 自定义mac地址
     *
     * @return 空字符串，不提供mac地址
     */
    @Override
    public String getMacAddress() {
        return "";
    }
}
