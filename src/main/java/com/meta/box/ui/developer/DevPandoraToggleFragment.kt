/*
 * Developer screen that lists Pandora toggles from the view model, lets the user search them, pick
 * values through a selection dialog, or type values and save them into the developer settings
 * store. Each new list from the view model replaces a backup copy, and search filters that copy.
 * Saving writes the typed values, then asks the view model for a fresh list. A separate switch
 * shows and sets the overall local toggle state, which loadFirstData requests along with the list.
 */
package com.meta.box.ui.developer

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.CompoundButton
import app.devtools.PandoraToggleBean
import app.listeners.ToggleListener
import com.meta.box.databinding.AdapterDeveloperPandoraToggleBinding
import com.meta.box.databinding.FragmentDeveloperPandoraBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.developer.adapter.PandoraToggleAdapter
import com.meta.box.ui.developer.viewmodel.DevPandoraToggleViewModel
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import pandora.PandoraPrefs
import timber.log.Timber
import java.util.regex.Pattern
import kotlin.reflect.KClass

class DevPandoraToggleFragment : BaseFragment() {
    companion object {
        private const val TAG = "DEV:PandoraToggle"

        @JvmStatic
        fun onToggleChanged(button: CompoundButton, isChecked: Boolean) {
            button.text = if (isChecked) "本地开关:开启" else "本地开关:关闭"
            PandoraPrefs.getPandoraService().getDevSettingsStore().mmkv.putBoolean("pandora_toggle_developer_enable", isChecked)
        }
    }

    private val viewModel by viewModel<DevPandoraToggleViewModel>()

    override val binding: FragmentDeveloperPandoraBinding by LifecycleViewBindingProperty {
        FragmentDeveloperPandoraBinding.inflate(viewBindingLayoutInflater())
    }

    override fun init() {
        binding.tvSearch.setOnClickListener {
            search(binding.etSearch.text.toString())
        }
        // Saving runs before the reload so the reloaded list reflects the values just written.
        binding.tvSave.setOnClickListener {
            saveCustomToggleValue()
            //刷新一下接口数据
            viewModel.requestPandoraToggleList()
        }
        binding.refreshLayout.setOnRefreshListener {
            binding.etSearch.hideKeyboard()
            viewModel.requestPandoraToggleList()
        }
        binding.swToggle.setOnCheckedChangeListener(ToggleListener.DEVELOPER_TOGGLE)
        viewModel.pandoraToggleStatusLivedata.observe(viewLifecycleOwner) {
            binding.swToggle.isChecked = it
        }

        binding.rv.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rv.adapter = adapter

        // Each list result ends the refresh spinner, clears the search box and replaces the backup
        // copy, so later searches filter the full latest list rather than an earlier filtered
        // result.
        viewModel.pandoraToggleLivedata.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
            binding.etSearch.setText("")
            //备份
            originListData.clear()
            originListData.addAll(it)
            adapter.setList(it)
        }

        adapter.setListener { bean, callback ->
            val array = if (bean.selectArray.isNullOrEmpty() && bean.valueType == Boolean::class) {
                arrayOf("TRUE", "FALSE")
            } else bean.selectArray
            if (!array.isNullOrEmpty()) {
                DeveloperSelectDialog.Companion.`show$default`(
                    DeveloperSelectDialog.Companion(null), this, bean.name, bean.key, array.toList(),
                    bean.valueType != Boolean::class, "", NonEmptyValueCheck(callback, this), 0
                )
            }
        }
    }


    override fun loadFirstData() {
        viewModel.requestPandoraToggleList()
        viewModel.getPandoraToggleStatus()
    }

    override fun getFragmentName(): String = "dev配置Pandora开关页面"

    /**
     * Built on first use in init, with no synchronization.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { PandoraToggleAdapter() }

    private var originListData: MutableList<PandoraToggleBean> = mutableListOf()

    /**
     * 保存用户输入的开关值
     */

    private fun saveCustomToggleValue() {
        //收起软键盘
        binding.etSearch.hideKeyboard()
        var checkInvalid = false
        // Only rows that currently have a bound view holder can be read; positions without one
        // return null, so their typed values are skipped.
        for (i in 0 until adapter.itemCount) {
            val key = adapter.data[i].key
            val type = adapter.data[i].valueType
            val holder = binding.rv.findViewHolderForAdapterPosition(i)
            if (holder is BaseVBViewHolder<*>) {
                val binding = holder.binding as? AdapterDeveloperPandoraToggleBinding
                if (binding != null) {
                    val value = binding.etPandoraValue.text.toString()
                    // Empty fields are not saved, but the row is still logged.
                    if (value.isNotEmpty()) {//不为空才存入
                        val isValidValue = checkType(value, type)
                        // Valid values tint the field and are written as strings. Any invalid row
                        // tints its field differently and turns the final toast into the failure
                        // message.
                        if (isValidValue) {
                            binding.etPandoraValue.setBackgroundColor(Color.parseColor("#B2DFDB"))
                            runCatching {
                                PandoraPrefs.getPandoraService().getDevSettingsStore().mmkv.putString(key, value)
                                true
                            }.getOrElse { false }
                        } else {
                            checkInvalid = true
                            binding.etPandoraValue.setBackgroundColor(Color.parseColor("#FF0000"))
                        }
                    }
                    Timber.d("$TAG $key, $value")
                }
            }
        }
        toast(if (checkInvalid) "保存失败" else "保存成功")
    }


    /**
     * Boolean accepts true or false in any case. Number requires an optional sign followed only by
     * digits, so "-12" passes and "1.5" fails. Every other type accepts any text.
     */
    private fun checkType(value: String, type: KClass<*>): Boolean {
        return when (type) {
            Boolean::class -> arrayOf("TRUE", "FALSE").any { it.equals(value, ignoreCase = true) }
            Number::class -> return Pattern.matches("^[-+]?\\d+$", value)
            else -> true
        }
    }

    private fun search(search: String) {
        binding.etSearch.hideKeyboard()
        // An empty query leaves the current list as shown, including any earlier filtered result.
        if (search.isNotEmpty()) {
            val resultList = mutableListOf<PandoraToggleBean>()
            originListData.forEach {
                // Matching is a case-sensitive substring check against the key, name or
                // description.
                if (it.key.contains(search) || it.name.contains(search) || it.desc.contains(search)) {
                    resultList.add(it)
                }
            }
            adapter.setList(resultList)
        }
    }

    /**
     * Hides the soft keyboard for the window this view is attached to.
     */
    private fun View.hideKeyboard() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

}
