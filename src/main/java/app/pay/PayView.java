package app.pay;

import com.meta.box.data.model.pay.CouponInfo;
import com.meta.box.data.model.pay.PayChannelInfo;
import com.meta.box.data.model.pay.PayParams;

import java.util.ArrayList;

/**
 * 支付 UI 回调接口
 */
public interface PayView {

    // ---- 生命周期 ----

    /** 支付请求已发出，显示 loading */
    void showLoading();

    /** 渠道列表数据已到达 */
    void onChannelsLoaded(ArrayList<PayChannelInfo> channels, PayParams payParams);

    // ---- 支付流程 ----

    /** 需要展示支付页面 */
    void showPayPage(PayParams payParams);

    /** 支付成功 */
    void onPaySuccess(PayParams payParams);

    /** 支付失败 */
    void onPayFailed(PayParams payParams, String message, Integer errorCode);

    // ---- 优惠券 ----

    /** 优惠券已选择 */
    void onCouponSelected(CouponInfo couponInfo, String tip);

    // ---- 订单参数 ----

    /** 订单参数更新 */
    void onPayParamsUpdated(PayParams payParams);

    // ---- 计时器 ----

    /** 计时更新 */
    void onCountdownTick(long remainingSeconds, long totalDuration);

    // ---- 查询 ----

    /** 获取当前选中的渠道 ID */
    int getSelectedChannel();
}
