/*
 * Shows a payment popup that lists pay channels, lets the user pick one and starts payment through
 * a PayManager. onViewReady creates the PayManager, fills its payParams from page data and
 * registers this panel as its viewCall. It then turns payParams.payChannelEntity into
 * PayChannelInfo entries and passes them back through onChannelsLoaded. The chosen channel code
 * lives in payChannel, and all button styling and price text depend on it. The pay button sends
 * code 32 through a le-coin balance check, while other codes call startPay directly; results go to
 * payCallback, which is cleared once the panel closes.
 */
package app.pay

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.camera.core.PayChannelUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.meta.box.data.model.pay.CouponInfo
import com.meta.box.data.model.pay.PayChannelInfo
import com.meta.box.data.model.pay.PayParams
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.fennovio.adapter.PayWayAdapter
import com.meta.box.ui.view.MaxHeightRecyclerView

import app.analytics.Pandora
import app.analytics2.EventNames
import app.coupon.CouponPanel
import app.ui.handlers.hide
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.visible
import app.loading.CouponPageLauncher
import app.pay2.LeCoinPayDialog
import app.popup.PopupLauncher
import app.popup.PopupPage
import app.util2.AppUtils
import mivotra.MivoTraDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PayChannelPanel(metaApp: Application) : PopupPage(), PayView {

    /**
     * Created in onViewReady and null before it, so setPayParams and the click handlers do nothing
     * to the model until then.
     */
    @JvmField var model: PayManager? = null
    /**
     * Code of the selected channel. It starts at 0, which matches no styled case: default
     * background, no button icon and null button text.
     */
    private var payChannel: Int = 0
    /**
     * Gets page, success and failure results. showPayPage and onPayFailed set it to null after
     * use, so later results are dropped.
     */
    @JvmField var payCallback: PayResultCallback? = null
    private var channelList: MaxHeightRecyclerView? = null
    private var payWayAdapter: PayWayAdapter? = null
    private var payButton: TextView? = null
    private var productName: TextView? = null
    private var productPrice: TextView? = null
    private var originPrice: TextView? = null
    private var payLayout: RelativeLayout? = null
    private var loadingDialog: CouponPageLauncher? = null
    private var couponText: TextView? = null
    private var couponArrow: ImageView? = null
    private var selectedCoupon: CouponInfo? = null
    /**
     * Passed as "isUnUse" to the coupon panel; this class never writes it.
     */
    @JvmField var couponUnused: Boolean = false
    private val app: Application

    init {
        app = metaApp
    }

    /**
     * Replaces the model's params but keeps the earlier preferentialPrice, then refreshes prices
     * and channel styling from the stored params.
     */
    fun setPayParams(payParams: PayParams) {
        model?.apply {
            // The old preferentialPrice must be copied before the assignment below replaces
            // this.payParams, or it would be lost. If none was set, 0f is used.
            payParams.preferentialPrice = this.payParams?.preferentialPrice ?: 0f
            this.payParams = payParams
            // viewCall is this panel, set in onViewReady, so the new params take the current
            // payChannel.
            payParams.payChannel = viewCall.getSelectedChannel()
        }
        onPayParamsUpdated(model?.payParams)
        updateChannelStyle(model?.payParams)
    }

    /**
     * Restyles the pay area for the current payChannel, not for anything in payParams, which is
     * only passed on to the text refresh at the end.
     */
    fun updateChannelStyle(payParams: PayParams?) {
        payLayout?.setBackgroundResource(
            when (payChannel) {
                //支付宝
                1 -> R.drawable.bg_pay_ali_selector
                //微信
                2 -> R.drawable.bg_pay_wx_selector
                //QQ
                4 -> R.drawable.bg_pay_qq_selector
                //仿真支付
                16 -> R.drawable.bg_pay_selector
                else -> R.drawable.bg_pay_selector
            }
        )
        // Only codes 1, 2 and 4 get a leading icon. For other codes the null clears any icon left
        // over from a previous selection.
        val drawableId: Int? = when (payChannel) {
            1 -> R.drawable.icon_pay_ali
            2 -> R.drawable.icon_pay_wx
            4 -> R.drawable.icon_pay_qq
            else -> null
        }
        val amount = drawableId?.let { ContextCompat.getDrawable(app, it) }
        payButton?.setCompoundDrawablesWithIntrinsicBounds(amount, null, null, null)
        onPayParamsUpdated(payParams)
    }

    /**
     * Order matters here: the callback runs first, then the loading popup and this panel are
     * dismissed, and only then is the callback cleared.
     */
    override fun showPayPage(payParams: PayParams?) {
        payCallback?.onPayPage(payParams)
        loadingDialog?.dismiss()
        dismiss()
        payCallback = null
    }

    override fun onPaySuccess(payParams: PayParams?) {
        payCallback?.onSuccess(payParams)
    }

    /**
     * Each call makes a new loading popup and replaces the stored reference, so a later dismiss
     * reaches only the newest one.
     */
    override fun showLoading() {
        loadingDialog = CouponPageLauncher(app)
        loadingDialog?.let {
            PopupLauncher.newBuilder(activity).show(it, app)
        }
    }

    /**
     * Like showPayPage, this reports once and then clears payCallback, so a second failure after
     * dismissal reaches no one.
     */
    override fun onPayFailed(payParams: PayParams?, reason: String?, errorCode: Int?) {
        payCallback?.onFailed(payParams, errorCode, reason)
        loadingDialog?.dismiss()
        dismiss()
        payCallback = null
    }

    /**
     * The label colour and arrow depend on the model's preferentialPrice, not on the coupon given.
     * A null or 0f discount shows the grey style even when a coupon object is passed.
     */
    override fun onCouponSelected(coupon: CouponInfo?, name: String?) {
        selectedCoupon = coupon
        val priceValue = model?.payParams?.preferentialPrice
        couponText?.text = name
        if (priceValue == null || priceValue == 0f) {
            couponText?.setTextColor( ContextCompat.getColor(app, R.color.color_999999))
            couponArrow?.setImageResource(R.drawable.icon_coupon_next)
        } else {
            couponText?.setTextColor(ContextCompat.getColor(app, R.color.color_ff7210))
            couponArrow?.setImageResource(R.drawable.icon_coupon_next_sel)
        }
    }

    /**
     * Fills the product name, pay button text and price labels. Text depends on payChannel, so
     * this must run again whenever the channel changes, which updateChannelStyle does.
     */
    override fun onPayParamsUpdated(payParams: PayParams?) {
        productName?.text = payParams?.pName
        payButton?.let {
            it.text = when (payChannel) {
                1 -> app.getString(
                    R.string.pay_channel_sel, app.getString(R.string.pay_pay_ali), AppUtils.formatVersion(
                        payParams?.realPrice ?: 0)
                )
                2 -> app.getString(
                    R.string.pay_channel_sel, app.getString(R.string.pay_pay_wx), AppUtils.formatVersion(
                        payParams?.realPrice ?: 0)
                )
                4 -> app.getString(
                    R.string.pay_channel_sel, app.getString(R.string.pay_pay_qq), AppUtils.formatVersion(
                        payParams?.realPrice ?: 0)
                )
                16 -> app.getString(
                    R.string.pay_channel_sel,
                    app.getString(R.string.pay_channel_similute),
                    AppUtils.formatVersion(payParams?.realPrice ?: 0)
                )

                //乐币支付
                32 -> {
                    // Example: balance 100 and amount 80 give the pay label with "80". Balance 0
                    // and amount 0 fail the balance > 0 check and show the recharge text.
                    val balance = payParams?.getLeCoinBalance() ?: 0L
                    // The amount depends on model.retryCount, with 0 used when the model or its
                    // retryCount is missing.
                    val amount = payParams?.getLeCoinAmount(model?.retryCount ?: 0) ?: 0L
                    if (balance >= amount && balance > 0) {
                        app.getString(
                            R.string.pay_channel_sel_lecoin, app.getString(R.string.pay_pay_lecoin), amount.toString()
                        )
                    } else {
                        app.getString(R.string.recharge_lecoin)
                    }
                }

                else -> null
            }
        }
        val pPrice = payParams?.pPrice ?: 0
        val realPrice = payParams?.realPrice ?: 0
        // For le-coin payment both labels show coin amounts. The original label uses
        // getLeCoinAmount(0), so it differs from the current amount only when the argument changes
        // the result.
        if (payChannel == 32) {
            val leCoinAmount = payParams?.getLeCoinAmount(model?.retryCount ?: 0)
            productPrice?.text = app.getString(R.string.pay_pay_lecoin_amount, "$leCoinAmount")
            originPrice?.text = app.getString(R.string.pay_pay_lecoin_origin_amount, "${payParams?.getLeCoinAmount(0) ?: 0L}")
        } else {
            // Prices are formatted through AppUtils.formatVersion and prefixed with "¥". A null
            // payParams shows the formatting of 0.
            val realPriceText = AppUtils.formatVersion(realPrice)
            productPrice?.let {
                val builder = SpannableStringBuilder()
                if (TextUtils.isEmpty("¥")) {
                    throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
                }
                builder.append("¥")
                if (TextUtils.isEmpty(realPriceText)) {
                    throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
                }
                builder.append(realPriceText)
                it.text = builder
            }
            val originPriceText = AppUtils.formatVersion(pPrice)
            originPrice?.let {
                val builder = SpannableStringBuilder()
                if (TextUtils.isEmpty("¥")) {
                    throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
                }
                builder.append("¥")
                if (TextUtils.isEmpty(originPriceText)) {
                    throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
                }
                builder.append(originPriceText)
                it.text = builder
            }
        }
        // Compares the raw prices even in le-coin mode. Example: pPrice 600 and realPrice 500 show
        // the struck-through original price; equal prices hide it.
        if (pPrice == realPrice) {
            originPrice?.hide()
        } else {
            originPrice?.visible()
        }
    }

    /**
     * Builds the channel grid. It also picks the first channel as the selection when it is
     * installed, and restyles before the adapter receives the list.
     */
    override fun onChannelsLoaded(payChannelList: ArrayList<PayChannelInfo>, payParams: PayParams?) {
        val adapterClick = object : PayWayAdapter.OnPayChannelSelectListener {
            override fun onPayChannelSelected(
                position: Int,
                payChannel: PayChannelInfo,
            ) {
                // The restyle below reads the current model.payParams, so later setPayParams calls
                // are seen by this listener.
                this@PayChannelPanel.payChannel = payChannel.payChannel
                //如果是乐币支付
                if (this@PayChannelPanel.payChannel == 32) {
                    Pandora.get().newEvent(EventNames.eventChooseLeCoinsPayClick).send()
                }
                updateChannelStyle(model?.payParams)
            }
        }
        //屏幕宽大于高时为横屏
        var isLandscape = true
        // Landscape is decided from the display's real pixel size. If there is no activity,
        // isLandscape stays true; if the metrics can't be read, it becomes false.
        val context: Context? = activity
        if (context != null) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val metrics: DisplayMetrics? = if (display != null) {
                try {
                    DisplayMetrics().also { display.getRealMetrics(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            val size = metrics?.let { intArrayOf(it.widthPixels, it.heightPixels) }
            // Example: 2340x1080 keeps landscape; 1080x2340 or a square 1080x1080 switches to
            // portrait, since equal sides count as portrait.
            if (size == null || size[0] <= size[1]) {
                isLandscape = false
            }
        }
        payWayAdapter = PayWayAdapter(app, adapterClick, isLandscape)
        // If the list is empty or the first channel is not installed, payChannel keeps its
        // previous value, which starts at 0.
        if (payChannelList.firstOrNull()?.isInstall == true) {
            // Matches the sel flag set in onViewReady, so the highlighted item and payChannel
            // start out the same.
            payChannel = payChannelList[0].payChannel
        }
        updateChannelStyle(payParams)
        payWayAdapter?.setDataList(payChannelList)
        channelList?.adapter = payWayAdapter
    }

    /**
     * Despite its name, this opens the le-coin confirmation dialog with the balance and the amount
     * needed. Only its onEnter starts payment; a manual close does nothing.
     */
    override fun onCountdownTick(leCoinBalance: Long, leCoinNeed: Long) {
        val leCoinPayDialog = LeCoinPayDialog(app, object : PayPageCallback{
            override fun onEnter() {
                model?.startPay()
            }
            override fun onManualClose() {
            }
        })
        val paramsMap = HashMap<String, Any>()
        paramsMap["balance"] = leCoinBalance
        paramsMap["pay_amount"] = leCoinNeed

        // The map goes under the same "_GAME_PAGE_DATA_" key that onViewReady reads its own params
        // from.
        PopupLauncher.newBuilder(activity).apply { putExtra("_GAME_PAGE_DATA_", paramsMap) }.show(leCoinPayDialog, app)
    }

    override fun getSelectedChannel(): Int {
        return payChannel
    }

    /**
     * Must run before any payment step, because it creates the model, links viewCall and loads the
     * channels. onChannelsLoaded is called before coupon loading starts.
     */
    override fun onViewReady() {
        model = PayManager(app)
        // A missing or wrong-typed entry gives null params. The event then logs empty strings and
        // no channels are built.
        val payParams = getParamOfType("_GAME_PAGE_DATA_", PayParams::class.java)
        Pandora.get().newEvent(EventNames.eventPayShow).apply {
            putAll(mapOf(
                "rechargeQuota" to (payParams?.pPrice ?: ""),
                "pkgName" to (payParams?.gamePackageName ?: "")
            ))
        }.send()
        channelList?.layoutManager = GridLayoutManager(activity, 2)
        model?.apply {
            this.payParams = payParams
            // Copies retryCount as it is at this point, before the config lookup below may replace
            // retryCount.
            payParams?.LeCoinRate = this.retryCount
            viewCall = this@PayChannelPanel
            // Looks for the config entry with id 1333 and uses its value as retryCount. If
            // conversion throws, the exception is swallowed and retryCount keeps its value.
            dataRepo.value.publicConfigs.value?.let { configList ->
                if (configList.isNotEmpty()) {
                    configList.firstOrNull {
                        it.id == 1333
                    }?.let {
                        try {
                            this.retryCount = it.value.toInt()
                        } catch (e:Exception) {}
                    }
                }
            }
            // Prices are shown before the channel list exists. payChannel is still its old value
            // here, so the button text may be null.
            viewCall.onPayParamsUpdated(payParams)
            payParams?.payChannelEntity?.forEach {
                // Each entry becomes a PayChannelInfo; codes outside 1, 2, 4, 16 and 32 return
                // null and are dropped.
                val channel = it.toInt()
                val channelInfo = PayChannelInfo().also { temp ->
                    temp.payChannel = channel
                }
                when(channel) {
                    //微信支付
                    2 -> {
                        //是否安装了微信
                        val wxInstall = try {
                            // getPackageInfo throws NameNotFoundException for a package that isn't
                            // installed, which is turned into false.
                            context.packageManager.getPackageInfo("com.tencent.mm", 0) != null
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }
                        PayChannelUtil.applyPayChannel(
                            context, R.string.pay_channel_wx, channelInfo, R.drawable.icon_pay_channel_wx, wxInstall
                        )
                        channelInfo
                    }
                    //支付宝支付
                    1 -> {
                        //是否安装了支付宝
                        val uri = Uri.parse("alipays://platformapi/startApp")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // Install status means some activity can handle this URI scheme; a null
                        // result means nothing can.
                        val resolveInfos = intent.resolveActivity(context.packageManager)
                        val aliInstall = resolveInfos != null
                        PayChannelUtil.applyPayChannel(context, R.string.pay_channel_ali,
                            channelInfo, R.drawable.icon_pay_channel_ali, aliInstall
                        )
                        channelInfo
                    }
                    //仿真支付渠道
                    16 -> {
                        // The simulated channel is always treated as installed.
                        PayChannelUtil.applyPayChannel(context, R.string.pay_channel_similute,
                            channelInfo, R.drawable.bg_pay_channel_simulate, true
                        )
                        channelInfo
                    }
                    //qq支付
                    4 -> {
                        //是否安装了QQ
                        val qqInstall = try {
                            context.packageManager.getPackageInfo("com.tencent.mobileqq", 0) != null
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }
                        PayChannelUtil.applyPayChannel(context, R.string.pay_channel_qq,
                            channelInfo, R.drawable.icon_pay_channel_qq, qqInstall
                        )
                        channelInfo
                    }
                    //乐币支付
                    32 -> {
                        // Le-coin payment is offered only when PandoraToggle.leCoinPayment is 0;
                        // any other value drops the channel.
                        if (PandoraToggle.leCoinPayment == 0) {
                            PayChannelUtil.applyPayChannel(context, R.string.pay_channel_lecoin,
                                channelInfo, R.drawable.icon_pay_lecoin, true
                            )
                            channelInfo
                        } else {
                            null
                        }
                    }

                    else -> null
                }?.let {
                    payChannels.add(it)
                }
            }
            if (payChannels.size > 1) {
                // sortBy is stable and false sorts before true, so installed channels come first
                // and keep their order. Example: [2 not installed, 1 installed, 16] becomes [1,
                // 16, 2].
                payChannels.sortBy {
                    !it.isInstall
                }
            }
            // Only an installed first channel is preselected, so with none installed nothing is
            // marked. An empty list marks nothing.
            if (payChannels.firstOrNull()?.isInstall == true) {
                payChannels[0].sel = true
            }
            viewCall.onChannelsLoaded(payChannels, payParams)
            //只有开启开关才会加载优惠券列表
            if (PandoraToggle.isOpenCoupon() == 1) {
                // Coupon loading runs on Dispatchers.IO with this manager as receiver, so it
                // doesn't block the channel list shown above.
                GlobalScope.launch(Dispatchers.IO) {
                    refreshCouponList(this@apply)
                }
            }
        }
    }

    /**
     * Binds the views and click handlers. Setters elsewhere use safe calls, so if they run before
     * this, their updates are simply lost.
     */
    override fun onBindView(view: View) {
        payLayout = view.findViewById(R.id.tv_game_pay)
        productName = view.findViewById(R.id.tv_product_name)
        productPrice = view.findViewById(R.id.tv_product_price)
        originPrice = view.findViewById(R.id.tv_product_origin_price)
        // Replaces all paint flags, so the original price is drawn struck through and
        // anti-aliased.
        originPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        payButton = view.findViewById(R.id.tv_pay)
        channelList = view.findViewById(R.id.ry_channel)
        val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
        cancelButton?.setClickListenerDefault {
            // Cancel opens a MivoTraDialog instead of closing the panel directly.
            PopupLauncher.newBuilder(activity).show(MivoTraDialog(ManualCloseCallback(this)), app)
        }
        payLayout?.setClickListenerDefault {
            model?.apply {
                // Writes the selected channel into the params first, so the "channel" field in the
                // events below reports the current choice.
                this.payParams?.payChannel = this.viewCall.getSelectedChannel()
                val payChannel = viewCall.getSelectedChannel()
                if (payChannel == 32) {
                    //计算乐币够不够
                    val balance = payParams?.getLeCoinBalance() ?: 0L
                    // Same balance rule as the button label in onPayParamsUpdated, so the label
                    // and the action agree on whether the user can pay.
                    val amount = payParams?.getLeCoinAmount(retryCount) ?: 0L
                    val map = mapOf(
                        "pkgName" to (payParams?.gamePackageName ?: ""),
                        "rechargeQuota" to (payParams?.pPrice ?: ""),
                        "channel" to (payParams?.payChannel ?: ""),
                        "voucherquota" to (payParams?.preferentialPrice ?: ""),
                        "coupon_id" to (payParams?.baseCouponId ?: ""),
                        "instantiation_id" to (payParams?.voucherId ?: ""),//优惠券实例化ID
                        "remaining_le_coins_new" to (payParams?.getLeCoinBalance() ?: 0L),//剩余乐币
                        "remaining_le_coin_account_new" to (payParams?.getLeCoinBalanceAccount() ?: 0L),//乐币个人账户余额
                        "remaining_gift_account_new" to (payParams?.getLeCoinGiftAccount() ?: 0L),//乐币赠送账户余额
                        "leprice" to amount
                    )
                    // Enough coins opens the confirmation dialog through onCountdownTick;
                    // otherwise the event is logged with "0" and the recharge page opens.
                    if (balance >= amount && balance > 0) {
                        Pandora.get().newEvent(EventNames.eventClickPay).apply {
                            putAll(map.plus("determination_of_le_coin" to "1"))
                        }.send()
                        viewCall.onCountdownTick(balance, amount)
                    } else {
                        Pandora.get().newEvent(EventNames.eventClickPay).apply {
                            putAll(map.plus("determination_of_le_coin" to "0"))
                        }.send()
                        //跳转到乐币充值页面
                        PayController.toggleOn.set(true)
                        PayController.getTopActivity()?.let { activity ->
                            val userPackage = activity.packageName
                            val intent = Intent("com.meta.box.ui.web.jump")
                            val bundle = Bundle()
                            // The recharge URL comes from the channel repo; the current activity's
                            // package is passed as gamePackageName.
                            bundle.putString("url", payChannelRepo.value.getPageUrl(40L))
                            bundle.putString("statusBarColor", "#1D232E")
                            bundle.putBoolean("showTitle", false)
                            bundle.putString("gamePackageName", userPackage)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }
                    }
                } else {
                    Pandora.get().newEvent(EventNames.eventClickPay).apply {
                        putAll(
                            mapOf(
                                "pkgName" to (payParams?.gamePackageName ?: ""),
                                "rechargeQuota" to (payParams?.pPrice ?: ""),
                                "channel" to (payParams?.payChannel ?: ""),
                                "voucherquota" to (payParams?.preferentialPrice ?: ""),
                                "coupon_id" to (payParams?.baseCouponId ?: ""),
                                "instantiation_id" to (payParams?.voucherId ?: "")//优惠券实例化ID
                            )
                        )
                    }.send()
                    // Other channels skip any balance check and start payment with the channel
                    // already written into payParams.
                    startPay()
                }
            }
        }
        selectedCouponViewInit(view)
        //优惠券开关为1则显示优惠券选项，否则不显示
        if (PandoraToggle.isOpenCoupon() == 1) view.findViewById<View>(R.id.ll_coupon)?.visible()
            .also { view.findViewById<View>(R.id.view_pay_diver)?.hide() }
        else view.findViewById<View>(R.id.ll_coupon)?.hide()
            .also { view.findViewById<View>(R.id.view_pay_diver)?.visible() }
    }

    /**
     * Binds the coupon label and arrow. A tap opens CouponPanel with the original price, the
     * current selection and the model's coupon list; its result comes back through
     * CouponApplyCallback.
     */
    private fun selectedCouponViewInit(view: View) {
        couponText = view.findViewById(R.id.tv_pay_coupon)
        couponArrow = view.findViewById(R.id.img_pay_coupon)
        view.findViewById<View>(R.id.ll_coupon)?.setClickListenerDefault {
            Pandora.get().newEvent(EventNames.eventPayPageCouponButtonClickLy).send()
            val paramsMap = HashMap<String, Any>()
            paramsMap["originalPrice"] = model?.payParams?.pPrice ?: 0
            // An empty string marks that no coupon is selected yet; with no model, an empty list
            // is sent.
            paramsMap["couponSelectId"] = selectedCoupon?.couponId ?: ""
            paramsMap["couponList"] = model?.coupons ?: arrayListOf<CouponInfo>()
            paramsMap["isUnUse"] = couponUnused
            paramsMap["from"] = "fromMain"
            PopupLauncher.newBuilder(activity).apply { putExtra("data", paramsMap) }.show(
                CouponPanel(app, CouponApplyCallback(this)), app
            )
            // Logged after the coupon panel is requested, counting the coupons the model held at
            // that moment.
            Pandora.get().newEvent(EventNames.eventChooseCouponPageShowLy).apply {
                putAll(mapOf("coupon_num" to (model?.coupons?.size ?: 0)))
            }.send()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_main_pay
    }

    /**
     * Used as the alternative layout to view_main_pay when landscape is chosen.
     */
    override fun getLandscapeLayoutId(): Int {
        return R.layout.view_main_pay_land
    }

    override fun getDisplayMode(): Int {
        return -1
    }
}
