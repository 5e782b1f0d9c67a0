/*
 * Shows one row per build-config field name, with the name, the runtime type of the value read
 * through BuildConfigOverrides, and an edit box holding that value. Edits go to a
 * ValueTextWatcher, which writes accepted text back. Rows are recycled, so each bind first removes
 * the watcher kept in the edit box tag, then attaches and stores a new one for the new field.
 */
package com.meta.box.ui.developer.adapter

import android.graphics.Color
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cleanup.BuildConfigOverrides
import com.meta.box.databinding.AdapterDeveloperBuildConfigBinding
import com.meta.box.ui.base.BaseAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import timber.log.Timber

class BuildConfigAdapter :
    BaseAdapter<String, AdapterDeveloperBuildConfigBinding>() {

    companion object {
        //不可编辑的字段集合
        private val disableFields = setOf(
            "META_VERSE_HOTFIX_URL",
            "MGS_ENV_TYPE",
            "MOD_AD_DEX_ENV_TYPE",
            "BASE_URL",
            "PANDORA_ENV_TYPE"
        )
    }

    private var selectStatus: MutableSet<String> = mutableSetOf()

    override fun convert(holder: BaseVBViewHolder<AdapterDeveloperBuildConfigBinding>, item: String) {
        val value = BuildConfigOverrides.readField(item)
        // A null value gives "(null)" as the type label; BASE_URL holding a String shows BASE_URL,
        // a line break, then (String).
        holder.binding.tvName.text = "${item}\r\n(${value?.javaClass?.simpleName})"
        if (selectStatus.contains(item)) {
            holder.binding.tvName.setBackgroundColor(Color.parseColor("#EEEEEE"))
        } else {
            holder.binding.tvName.setBackgroundColor(Color.TRANSPARENT)
        }
        if (holder.binding.etValue.tag is TextWatcher) {
            holder.binding.etValue.removeTextChangedListener(holder.binding.etValue.tag as TextWatcher)
        }
        holder.binding.etValue.isEnabled = !disableFields.contains(item)
        val valueText = value?.toString().orEmpty()
        Timber.Forest.d("name:$item, value: $valueText")
        // No watcher is attached at this point, so filling in the box does not write the shown
        // value back.
        holder.binding.etValue.setText(valueText)
        val newWatcher = ValueTextWatcher(value, item, holder)
        holder.binding.etValue.addTextChangedListener(newWatcher)
        //用tag存放,用于下次移除需要
        holder.binding.etValue.tag = newWatcher

    }

    override fun viewBinding(
        parent: ViewGroup,
        viewType: Int
    ): AdapterDeveloperBuildConfigBinding {
        return AdapterDeveloperBuildConfigBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
    }
}
