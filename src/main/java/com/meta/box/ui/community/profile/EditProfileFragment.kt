/*
 * Shows the profile passed in the navigation arguments, lets the user edit nickname, intro,
 * birthday and city, and saves the changes through EditProfileViewModel. init fills the views from
 * args.profile, wires the click handlers and builds the birthday picker. loadFirstData requests
 * province data, and the city picker is built when that data arrives. On save, the nickname is
 * checked for length and for phone-number-like digit runs, and the edited fields are written back
 * into args.profile before it is sent. The updateProfile result then either toasts an error and
 * re-enables saving, or publishes a fragment result and navigates up.
 */
package com.meta.box.ui.community.profile

import app.analytics.Pandora as Analytics
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.handlers.singleClick
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.meta.box.data.model.community.CityJsonBean
import com.meta.box.data.model.community.UserProfileInfo
import com.meta.box.databinding.DialogUserNameTipBinding
import com.meta.box.databinding.FragmentEditProfileBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames as EventConstants
import app.ui.handlers.toast
import app.ui.handlers.hideKeyboard as clearFocusAndHideKeyBoard
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.ToastUtils as ToastUtil
import com.meta.box.ui.view.desc
import java.util.ArrayList
import java.util.Calendar
import java.util.regex.Pattern

class EditProfileFragment : BaseFragment() {

    companion object {
        /**
         * Joins year, month and day in the birthday text, and is the separator used to split the
         * city text into province and city on save.
         */
        const val SPLIT_STR = "-"
        /**
         * Key of the fragment result published after a successful save; its bundle carries the
         * profile uuid under KEY_UUID.
         */
        const val RESULT_PROFILE_CHANGED = "result_profile_changed"
        const val KEY_UUID = "key_uuid"
        /**
         * Used only as the upper figure in the intro counter text; nothing shown here limits input
         * with it.
         */
        const val MAX_LENGTH = 30
    }

    override val binding by LifecycleViewBindingProperty {
        FragmentEditProfileBinding.inflate(viewBindingLayoutInflater())
    }
    private val args by navArgs<EditProfileFragmentArgs>()
    private val viewModel by viewModel<EditProfileViewModel>()

    /**
     * Built once in initTimePickerView; its own finish and cancel buttons reach it through this
     * field when clicked.
     */
    private var pvTime: TimePickerView? = null
    /**
     * Stays null until the view model delivers a non-empty city list, so tapping the city row
     * before then does nothing.
     */
    private var pvOptions: OptionsPickerView<String>? = null

    /**
     * Keeps the clear-name button in sync on each edit; it is registered in setClickEvent and
     * removed in onDestroyView.
     */
    private val userNameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            updateDeleteNameView()
    }

    private val introWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = setIntroCount()
    }

    override fun getFragmentName(): String {
        return "游戏圈-编辑资料"
    }

    /**
     * Both checks always run, so the length tip and the phone toast can both appear; the result is
     * true only when both pass.
     */
    private fun checkNameLegal(): Boolean {
        var nameLegal = true
        var phoneLegal = true

        val hint = binding.etUserName.text.toString()
        // Length is measured on the raw text, including surrounding spaces; for example "a" fails
        // and shows the custom toast view.
        if (hint.length !in 2..16) {
            nameLegal = false
            DialogUserNameTipBinding.inflate(layoutInflater).run {
                Toast(requireContext()).run {
                    this.view = root
                    show()
                }
            }
        }

        val p = Pattern.compile("[^0-9]")
        var st = 0
        var end = hint.length - 1
        var move = false
        // Trims with two pointers: st skips leading chars with code up to 32, then move flips and
        // end backs over trailing ones. For "  ab " this gives st=2, end=3 and "ab"; for empty
        // text the loop is skipped and substring(0, 0) gives "".
        while (st <= end) {
            val char = if (move) hint[end] else hint[st]
            val del = char.code <= 32
            if (!move) {
                if (del) st++ else move = true
            } else {
                if (del) end-- else break
            }
        }
        var phone = hint.substring(st, end + 1)
        // Digits are joined across any gaps, so "a12b34" becomes "1234".
        phone = p.matcher(phone).replaceAll("")
        // 检查昵称中的数字是否包含手机号
        if (phone.length >= 11) {
            // Slides an 11-char window over the digits and keeps only full windows; 12 digits
            // yield two windows, starting at indexes 0 and 1.
            val phones = mutableListOf<String>().apply {
                phone.toCharArray().run {
                    forEachIndexed { index, _ ->
                        val wrapBuilder = StringBuilder()
                        for (i in 0..10) {
                            if (index + i < this.size) {
                                wrapBuilder.append(this[index + i])
                            }
                        }
                        if (wrapBuilder.length == 11) {
                            add(wrapBuilder.toString())
                        }
                    }
                }
            }

            val patterns = arrayListOf(
                "^1(3[0-9]|5[0-35-9]|8[025-9])\\d{8}$",
                "^1(34[0-8]|(3[5-9]|5[017-9]|8[2378])\\d)\\d{7}$",
                "^1(3[0-2]|5[256]|8[56])\\d{8}$",
                "^1((33|53|8[019])[0-9]|349)\\d{7}$",
            )

            // True when any window fully matches any of the four patterns; each pattern is
            // compiled again for every window.
            val loop: Boolean = phones.any {
                patterns.any { ps ->
                    Pattern.compile(ps).matcher(it).matches()
                }
            }
            if (loop) {
                phoneLegal = false
                toast(R.string.user_message_name_phone_number)
            }
        }

        return nameLegal && phoneLegal
    }

    /**
     * Parses the birthday text as year-month-day, subtracting one because Calendar months start at
     * zero. Empty or malformed text makes toInt or indexing throw before set runs, so runCatching
     * leaves the current date unchanged.
     */
    private fun getCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        val date = binding.rlUserBirthday.desc.split(SPLIT_STR)
        runCatching {
            calendar.set(date[0].toInt(), date[1].toInt() - 1, date[2].toInt())
        }
        return calendar
    }

    private fun initData() {
        // Null or empty data is ignored, so no city picker is built for it.
        viewModel.cityJson.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            updateCityList(it)
        }

        // The pair is (success, message). Loading is hidden and saving re-enabled either way; on
        // failure the message is toasted and the screen stays open.
        viewModel.updateProfile.observe(viewLifecycleOwner) {
            val success = it?.first
            val message = it?.second
            binding.loading.hide()
            binding.tvUserMessageSave.isEnabled = true
            if (success != true) {
                toast(message)
                return@observe
            }
            toast(R.string.save_edit_profile_success)
            // The result is set before navigateUp, so the previous screen receives the saved
            // profile's uuid.
            setFragmentResult(RESULT_PROFILE_CHANGED, Bundle().apply {
                putString(KEY_UUID, args.profile.uuid)
            })
            findNavController().navigateUp()
        }
    }

    override fun init() {
        initView()
        initData()
    }

    override fun loadFirstData() {
        viewModel.getProvinceData()
    }

    private fun initView() {
        setProfile()
        setClickEvent()
        initTimePickerView()
    }

    /**
     * Runs after setProfile has filled the birthday text, so the picker opens on the stored date,
     * or on today if that text does not parse.
     */
    private fun initTimePickerView() {
        val calendar = getCalendar()
        pvTime = TimePickerBuilder(requireContext()) { date, _ ->
            val selected = Calendar.getInstance()
            selected.time = date
            // Month is shifted back to 1-based for setTime.
            setTime(
                selected.get(Calendar.YEAR),
                selected.get(Calendar.MONTH) + 1,
                selected.get(Calendar.DAY_OF_MONTH)
            )
        }.run {
            setDate(calendar)
            setLayoutRes(R.layout.view_user_birthday) {
                val finish = it.findViewById<View>(R.id.tv_time_finish) as TextView
                val cancel = it.findViewById<View>(R.id.tv_time_cancel) as TextView
                // returnData fires the selection callback above, which writes the chosen date,
                // before the picker is dismissed.
                finish.setOnClickListener {
                    pvTime?.returnData()
                    pvTime?.dismiss()
                }
                cancel.setOnClickListener {
                    pvTime?.dismiss()
                }
            }
            setContentTextSize(20)
            // Only the year, month and day columns are shown; the other three labels are supplied
            // but their columns are hidden.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setLabel(
                getString(R.string.user_message_year),
                getString(R.string.user_message_month),
                getString(R.string.user_message_day),
                getString(R.string.user_message_time),
                getString(R.string.user_message_minute),
                getString(R.string.user_message_second)
            )
            setLineSpacingMultiplier(1.2f)
            isCenterLabel(false)
            build()
        }
    }

    /**
     * The analytics event is sent before validation, so it counts invalid attempts too. Saving
     * stays disabled until the updateProfile result arrives, and args.profile is updated in place
     * before being passed to the view model.
     */
    private fun onClickSaveUserProfile() {
        Analytics.instance.kind(EventConstants.eventClickMessageChangeFinish).send()
        if (!checkNameLegal()) return

        binding.run {
            tvUserMessageSave.isEnabled = false
            updateUserProfile()
            loading.showLoading()
            viewModel.updateProfile(args.profile)
        }
    }

    private fun setClickEvent() {
        binding.apply {
            // Avatar and gender cannot be edited here; tapping them only shows a toast.
            llUserImg.singleClick {
                ToastUtil.showShortResToast(requireContext(), R.string.can_not_change_profile)
            }
            imgUserName.singleClick {
                etUserName.setText("")
            }
            vUserSexOcclude.singleClick {
                ToastUtil.showShortResToast(requireContext(), R.string.can_not_change_profile)
            }
            title.setOnBackClickedListener {
                findNavController().navigateUp()
            }
            tvUserMessageSave.singleClick {
                onClickSaveUserProfile()
            }

            // Clears focus and hides the keyboard from the intro field so it does not cover the
            // picker.
            rlUserBirthday.singleClick {
                binding.etUserIntro.clearFocusAndHideKeyBoard()
                pvTime?.show()
            }

            rlUserCity.singleClick {
                binding.etUserIntro.clearFocusAndHideKeyBoard()
                pvOptions?.show()
            }

            etUserName.addTextChangedListener(userNameWatcher)
            etUserIntro.addTextChangedListener(introWatcher)
        }
    }

    private fun setIntroCount() {
        binding.tvIntroCount.text =
            getString(R.string.text_number_count, binding.etUserIntro.text.length, MAX_LENGTH)
    }

    private fun setProfile() {
        args.profile.apply {
            Glide.with(this@EditProfileFragment)
                .load(avatar)
                .placeholder(R.drawable.icon_default_avatar)
                .circleCrop()
                .into(binding.imgUser)
            binding.etUserName.setText(nickname)
            binding.etUserIntro.setText(signature)
            binding.tvIntroCount.text = getString(
                R.string.text_number_count,
                binding.etUserIntro.text.length,
                MAX_LENGTH
            )
            binding.etUserName.run {
                // Puts the cursor at the end of the nickname, capped by the last LengthFilter's
                // max. Without a LengthFilter, max is 0 and the cursor goes to the start; with max
                // 16 and a 20-char nickname it goes to 16.
                val max = this.filters.findLast { it is InputFilter.LengthFilter }?.run {
                    (this as InputFilter.LengthFilter).max
                } ?: 0
                val length = nickname?.length ?: 0
                setSelection(if (max > length) length else max)
            }
            // Watchers are only registered later, in setClickEvent, so the counter and clear
            // button are refreshed here explicitly.
            setIntroCount()

            binding.rlUserBirthday.desc = birth ?: ""
            // City and sex texts are set only while a context is attached.
            context?.run {
                binding.rlUserCity.desc = getCityStr(this)
                binding.rlUserSex.desc = sexConvertStr(this)
            }
            updateDeleteNameView()
            binding.tvProfilePageProfileIsCheckingSign.visibility = if (isProfileChecking()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Zero-pads month and day so the text matches what getCalendar parses; (1990, 3, 7) becomes
     * "1990-03-07".
     */
    private fun setTime(year: Int, m: Int, d: Int) {
        val month = if (m >= 10) {
            m.toString()
        } else {
            "0$m"
        }
        val day = if (d >= 10) {
            d.toString()
        } else {
            "0$d"
        }
        binding.rlUserBirthday.desc = "$year$SPLIT_STR$month$SPLIT_STR$day"
    }

    /**
     * Builds two lists with the same indexes: province names, and for each province its city
     * names. A null city list becomes an empty list so the indexes stay aligned.
     */
    private fun updateCityList(it: ArrayList<CityJsonBean>) {

        val options1Items = ArrayList<String>()
        val options2Items = ArrayList<List<String>>()

        it.forEach {
            options1Items.add(it.name)
            val items2 = it.cityList
            /**
             * 遍历省份下城市列表数据
             */
            (items2 ?: emptyList()).run {
                val city = this.map { cityBean ->
                    cityBean.name
                }
                options2Items.add(city.toMutableList())
            }
        }

        // options1 picks the province; the city name is used only when the lists are non-empty and
        // that province has cities, otherwise "".
        pvOptions = OptionsPickerBuilder(requireContext()) { options1, options2, _, _ ->
            val opt1tx = if (it.isNotEmpty()) it[options1].pickerViewText else ""
            val opt2tx = if (options2Items.size > 0 && options2Items[options1].size > 0) {
                options2Items[options1][options2]
            } else {
                ""
            }
            binding.rlUserCity.desc = getString(R.string.text_profile_city, opt1tx, opt2tx)
        }.run {
            setLayoutRes(R.layout.view_user_city) {
                val finish = it.findViewById<View>(R.id.tv_city_finish) as? TextView
                val cancel = it.findViewById<View>(R.id.tv_city_cancel) as? TextView
                finish?.setOnClickListener {
                    pvOptions?.returnData()
                    pvOptions?.dismiss()
                }
                cancel?.setOnClickListener {
                    pvOptions?.dismiss()
                }
            }
            setContentTextSize(20)
            setLineSpacingMultiplier(1.2f)
            isCenterLabel(false)
            build<String>()
        }

        // For an empty list the picker is still built, but setPicker is skipped, so it has no
        // options.
        if (it.isEmpty()) {
            return
        }

        pvOptions?.apply {
            setPicker(options1Items, options2Items)
        }
    }

    private fun updateDeleteNameView() {
        binding.imgUserName.visibility =
            if (binding.etUserName.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Copies the screen values into args.profile in place. Non-empty city text is split on
     * SPLIT_STR: the first piece becomes province, and the last becomes city only if there are at
     * least two pieces. Otherwise city keeps its old value, and empty text leaves both unchanged.
     */
    private fun updateUserProfile() {
        args.profile.run {
            nickname = binding.etUserName.text.toString()
            birth = binding.rlUserBirthday.desc
            signature = binding.etUserIntro.text.toString()
            binding.rlUserCity.desc.run {
                if (!TextUtils.isEmpty(this)) {
                    val list = split(SPLIT_STR)
                    province = list.first()
                    if (list.size > 1) {
                        city = list.last()
                    }
                }
            }
            gender = UserProfileInfo.sexConvertNumb(requireContext(), binding.rlUserSex.desc)
        }
    }

    /**
     * Watchers are detached before the view is destroyed, because they are fields of the fragment
     * and last longer than its view.
     */
    override fun onDestroyView() {
        binding.etUserName.removeTextChangedListener(userNameWatcher)
        binding.etUserIntro.removeTextChangedListener(introWatcher)
        super.onDestroyView()
    }
}
