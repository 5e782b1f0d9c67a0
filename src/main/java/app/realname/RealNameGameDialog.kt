/*
 * Shows a floating real-name verification window for a RealNameDisplayBean and reports its display
 * to analytics. createView inflates the binding, and onBindView then fills it in. If an ID card is
 * already bound, the inputs are locked and the view model fills in the existing details. Otherwise
 * bindInputListeners makes the inputs editable, and each edit re-runs checkSaveBtnState to enable
 * or disable the submit button. onDismiss copies a stored scan result into the two inputs, and
 * show logs a page-view event after the window is shown.
 */
package app.realname

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import app.analytics.Pandora
import app.analytics2.EventNames
import app.ui.handlers.CommonUtils.dpToPx
import app.ui.handlers.setOnClickListenerDefault as setOnClickListenerWithCooldown
import app.ui.handlers.setVisibleAnimatedDefault as setVisibleWithAnimation
import app.interactor.AccountInteractor
import app.interactor.H5PageConfigManager
import app.interactor.ViewModelHolder
import app.kv.DataStores
import app.dalraria.LockController
import timber.log.Timber as AppLog
import app.session.SessionInfo
import app.util2.ToastUtils
import com.bumptech.glide.Glide
import com.meta.box.data.model.realname.RealNameDisplayBean
import com.meta.box.databinding.DialogRealNameGameBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.realname.RealNameViewModelV3
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import java.util.Locale

class RealNameGameDialog(@JvmField val bean: RealNameDisplayBean, sessionInfo: SessionInfo?): FloatingWindow(sessionInfo) {

    /**
     * Copied from the bean once, at construction, so show reports the same value for the life of
     * the dialog.
     */
    @JvmField val source = bean.source
    /**
     * Assigned only in createView, so onBindView, onDismiss and bindInputListeners throw
     * UninitializedPropertyAccessException if they run before it.
     */
    lateinit var binding: DialogRealNameGameBinding

    /**
     * Each of these dependencies is fetched from the global Koin container on first access, so
     * Koin must already be started by the time the dialog touches them.
     */
    val repo: H5PageConfigManager by lazy {
        GlobalContext.get().get<H5PageConfigManager>()
    }

    private val account: AccountInteractor by lazy {
        GlobalContext.get().get<AccountInteractor>()
    }

    val config: ViewModelHolder by lazy {
        GlobalContext.get().get<ViewModelHolder>()
    }

    private val viewModel: RealNameViewModelV3 by lazy {
        GlobalContext.get().get<RealNameViewModelV3>()
    }

    private val storage: DataStores by lazy {
        GlobalContext.get().get<DataStores>()
    }

    /**
     * Evaluated once, on first read in onBindView, and then cached, so a later change to the
     * binding state does not switch this dialog's layout.
     */
    val isBindIdCard by lazy {
        account.isIdCardBound()
    }

    override fun createView(inflater: LayoutInflater): View {
        binding = DialogRealNameGameBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss() {
        // Fills the inputs with the result of an ID card scan, then clears the stored result
        val infoString = storage.getRealNameStore().mmkv.getString("real_name_id_card_info", "") ?: ""
        AppLog.i("real-name updateScanResult - info length = ${infoString.length}")
        if (infoString.isNotEmpty()) {
            // The stored text must be valid JSON; a malformed value throws JSONException here, and
            // nothing in this method catches it.
            val jsonObject = JSONObject(infoString)
            // Keys are checked before reading, so a missing key leaves the matching input as it
            // was instead of writing an empty value.
            if (jsonObject.has("name")) {
                val fetchedName = jsonObject.optString("name")
                binding.etIdentifyRealName.setText(fetchedName)
                AppLog.i("real-name doScanResult - name set")
            }
            if (jsonObject.has("cardNumber")) {
                val fetchedCardNumber = jsonObject.optString("cardNumber")
                binding.etIdentifyNumber.setText(fetchedCardNumber)
                AppLog.i("real-name doScanResult - cardNumber set")
            }
            storage.getRealNameStore().saveIdCardInfo("")
        }
    }

    override fun onBindView(view: View) {
        AppLog.i("real-name initView - bean = $bean")

        Glide.with(context)
            .asGif()
            .load("https://cdn.assets.example/1653985647887_662.gif")
            .into(binding.hand)

        // A non-empty skin title is parsed as HTML so that its markup is shown styled; otherwise
        // the fixed string resource is used.
        if (bean.skinVip.title.isNullOrEmpty()) {
            binding.tvTitle.text = getString(R.string.real_name_title)
        } else {
            binding.tvTitle.text = Html.fromHtml(bean.skinVip.title)
        }

        // The template's format placeholder is filled with the app name.
        binding.tvCarNoTip.text = String.format(
            getString(R.string.real_name_what_is_id),
            getString(R.string.app_name)
        )

        binding.tvYouthsLimitTip.text = bean.message

        // The help text contains a clickable span whose clicks go to a HelpPageClick that holds
        // this dialog.
        val helpText = SpanUtils.`buildClickableText$default`(
            SpanUtils.instance, getString(R.string.real_name_show_detail),
            getString(R.string.real_name_dialog_notice),
            null, 0, HelpPageClick(this), 12
        )
        binding.tvIdentifyNeedKnowledge.text = helpText
        // Without a LinkMovementMethod, clickable spans in a TextView do not respond to taps.
        binding.tvIdentifyNeedKnowledge.movementMethod = LinkMovementMethod.getInstance()

        // Each button gets a handler that holds this dialog, and the cooldown wrapper is used on
        // all of them.
        binding.tvScanIdCard.setOnClickListenerWithCooldown(block = PermissionPageClick(this))
        binding.tvEdit.setOnClickListenerWithCooldown(block = ClearInputClick(binding, this))
        binding.tvStartIdentifyCertification.setOnClickListenerWithCooldown(block = SubmitRealNameClick(this))
        binding.ivClose.setOnClickListenerWithCooldown(block = RealNameClickHandler(this) as (View) -> Unit)

        // The help entry is shown only while LockController reports this key as not locked.
        val isVisible = !LockController.isLock("key_lock_real_name_parents_help")
        binding.tvIdentifyHelp.setVisibleWithAnimation(isVisible)
        binding.tvIdentifyHelp.setOnClickListenerWithCooldown(block = GameClickHandler(this) as (View) -> Unit)

        // The group entry is shown only when the toggle value is not the literal text "null" and
        // the given package is installed. A show event is sent only in that case, while the click
        // handler is attached either way.
        val isPandoraQq = PandoraToggle.joinQqGroup != "null"
        AppLog.i("JoinQq: pandora key: ${PandoraToggle.joinQqGroup}, isHaveQq: ${context.isAppInstalled("com.tencent.mobileqq")}")
        if (isPandoraQq) {
            if (context.isAppInstalled("com.tencent.mobileqq")) {
                binding.clGoQq.visibility = View.VISIBLE
                Pandora.instance.event(EventNames.eventJoinQqShow).send()
            } else {
                binding.clGoQq.visibility = View.GONE
            }
        } else {
            binding.clGoQq.visibility = View.GONE
        }
        binding.clGoQq.setOnClickListenerWithCooldown(block = JoinQqClickHandler(this) as (View) -> Unit)

        // Bound branch: both inputs are disabled and the existing details are filled in through
        // RealNameDetailCallback. The scan and edit buttons are hidden, and the edit and submit
        // buttons are set to 214dp wide. RealNameEditVisibility then receives the real-name
        // config.
        if (isBindIdCard) {
            AppLog.i("real-name displayIdCard")
            AppLog.i("real-name isBindIdCard = ${account.isIdCardBound()}")
            binding.etIdentifyRealName.isEnabled = false
            binding.etIdentifyNumber.isEnabled = false
            AppLog.i("real-name getRealNameDetail}")

            viewModel.getRealNameDetail(RealNameDetailCallback(binding))

            binding.tvScanIdCard.setVisibleWithAnimation(false)
            binding.tvEdit.updateLayoutParams<ViewGroup.LayoutParams> {
                width = dpToPx(context, 214f)
            }
            binding.tvEdit.setVisibleWithAnimation(false)
            binding.tvStartIdentifyCertification.updateLayoutParams<ViewGroup.LayoutParams> {
                width = dpToPx(context, 214f)
            }

            viewModel.getRealNameConfig(RealNameEditVisibility(binding))
        } else {
            bindInputListeners()
        }

        // Landscape screens get the wide background
        val screenSize = context.getScreenSize()
        // Chooses between two backgrounds by orientation: for example, 2400x1080 counts as
        // landscape, while 1080x2400, or a null size, gets the other image.
        Glide.with(binding.root)
            .asGif()
            .load(
                when {
                    screenSize != null && screenSize[0] > screenSize[1] -> "https://cdn.assets.example/1653985577328_011.png"
                    else -> "https://cdn.assets.example/1653985377799_403.png"
                }
            )
            .into(binding.ivDialogBg)

        // Without a skin image, both the background and the skin view are hidden, even though the
        // background load above still runs.
        if (bean.skinVip.imgUrl.isNullOrEmpty()) {
            binding.ivDialogBg.visibility = View.GONE
            binding.ivSkin.visibility = View.GONE
        } else {
            binding.ivDialogBg.visibility = View.VISIBLE
            binding.ivSkin.visibility = View.VISIBLE
            Glide.with(binding.root)
                .load(bean.skinVip.imgUrl)
                .into(binding.ivSkin)
        }

        // The divider is shown only when no ID card is bound.
        binding.diverLine.setVisibleWithAnimation(!isBindIdCard)
    }

    /**
     * The event is sent after super.show(). flexible is 1 when either RealNameHelper check returns
     * true, and 0 otherwise.
     */
    override fun show() {
        super.show()
        val eventParams = mapOf(
            "source" to source,
            "reason" to bean.reason,
            "packagename" to getPackageName2(),
            "type" to 0,
            "privilege" to bean.skinVip.id,
            "compliance" to bean.compliance,
            "flexible" to if (
                RealNameHelper.isFlexibleDialogAllowed() ||
                RealNameHelper.isFlexibleDialogEnabled()
            ) 1 else 0
        )
        val event = Pandora.instance.event(EventNames.eventIdentificationPageShow)
        event.putParams(eventParams)
        event.send()
    }

    /**
     * Only shows url as a short toast.
     */
    fun openLink(url: String) {
        ToastUtils.showShortToast(context, url)
    }

    /**
     * Each call adds a new watcher to each input, and every watcher calls checkSaveBtnState after
     * any edit. Tapping an input makes it focusable and requests focus. Finally the scan button is
     * shown and the edit button is hidden.
     */
    fun bindInputListeners() {
        binding.etIdentifyRealName.isEnabled = true
        binding.etIdentifyRealName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkSaveBtnState(this@RealNameGameDialog, binding)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.etIdentifyRealName.setOnClickListenerWithCooldown {
            binding.etIdentifyRealName.setFocusable(true)
            binding.etIdentifyRealName.setFocusableInTouchMode(true)
            binding.etIdentifyRealName.requestFocus()
        }
        binding.etIdentifyNumber.isEnabled = true
        binding.etIdentifyNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkSaveBtnState(this@RealNameGameDialog, binding)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.etIdentifyNumber.setOnClickListenerWithCooldown {
            binding.etIdentifyNumber.setFocusable(true)
            binding.etIdentifyNumber.setFocusableInTouchMode(true)
            binding.etIdentifyNumber.requestFocus()
        }
        binding.tvScanIdCard.setVisibleWithAnimation(true)
        binding.tvEdit.setVisibleWithAnimation(false)
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package; the exception is
     * swallowed, info stays null, and the result is false.
     */
    private fun Context.isAppInstalled(packageName: String): Boolean {
        var info: PackageInfo? = null
        try {
            info = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return info != null
    }

    // Real screen width and height in pixels, or null when they can't be read
    private fun Context.getScreenSize(): IntArray? {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay: Display? = windowManager.defaultDisplay
        val metrics = if (defaultDisplay != null) {
            try {
                // getRealMetrics reports the full display size, including system decoration areas.
                // Any exception here is printed and turns the result into null.
                DisplayMetrics().also { defaultDisplay.getRealMetrics(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        return metrics?.let { intArrayOf(it.widthPixels, it.heightPixels) }
    }

    companion object {
        /**
         * The submit button is enabled only when both trimmed inputs are non-empty, the name is 2
         * to 15 characters long, and the upper-cased ID is at least 15 characters long.
         */
        fun checkSaveBtnState(dialog: RealNameGameDialog, binding: DialogRealNameGameBinding) {
            AppLog.i("real-name checkSaveBtnState")
            val realname = binding.etIdentifyRealName.text?.toString()?.trim()
            // Upper-casing with the default locale does not change the length, so it has no effect
            // on the length check below.
            val idNumber = binding.etIdentifyNumber.text?.toString()?.trim()?.uppercase(Locale.getDefault())

            val isEnabled = if (realname.isNullOrEmpty() || idNumber.isNullOrEmpty()) {
                false
            } else {
                // For example, a 1-character name or a 16-character name disables the button, and
                // a 9-character name with an 18-character ID enables it.
                if (realname.length !in 2..15) {
                    false
                } else {
                    idNumber.length >= 15
                }
            }

            binding.tvStartIdentifyCertification.isEnabled = isEnabled
        }
    }
}
