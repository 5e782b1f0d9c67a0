/*
 * Checks text typed into a build-config row against the type of the value captured at bind time,
 * and writes it through BuildConfigOverrides only when it parses as that type. Only
 * afterTextChanged does work, and its result sets or clears the error on the row's edit box.
 */
package com.meta.box.ui.developer.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.cleanup.BuildConfigOverrides
import com.meta.box.databinding.AdapterDeveloperBuildConfigBinding
import com.meta.box.ui.base.BaseVBViewHolder
import timber.log.Timber

/**
 * @Desc: 对字段类型做校验
 */
class ValueTextWatcher(
    private val fieldValue: Any?,
    private val fieldName: String,
    private val holder: BaseVBViewHolder<AdapterDeveloperBuildConfigBinding>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Both ends are trimmed, so " 12 " is checked as "12".
        val text = editable?.trimStart()?.trimEnd().toString()
        val isValid = when {
            // Only the exact lowercase words pass, so "True" is rejected.
            fieldValue is Boolean && text in listOf("true", "false") -> {
                BuildConfigOverrides.writeField(fieldName, text.toBoolean())
                true
            }

            // The digits check rejects a leading minus, so "-5" fails for Int and Long; empty text
            // passes isDigitsOnly but gives null from toIntOrNull, and "99999999999" overflows
            // Int, so both fail.
            fieldValue is Int && TextUtils.isDigitsOnly(text) && text.toIntOrNull() != null -> {
                BuildConfigOverrides.writeField(fieldName, text.toInt())
                true
            }

            // For String fields any text is written, even empty text.
            fieldValue is String -> {
                BuildConfigOverrides.writeField(fieldName, text)
                true
            }

            fieldValue is Float && text.toFloatOrNull() != null -> {
                BuildConfigOverrides.writeField(fieldName, text.toFloat())
                true
            }

            fieldValue is Long && TextUtils.isDigitsOnly(text) && text.toLongOrNull() != null -> {
                BuildConfigOverrides.writeField(fieldName, text.toLong())
                true
            }

            else -> false
        }
        Timber.Forest.d("isValid:$isValid name:$fieldName, fieldValue: $fieldValue textValue: $text")
        // A null error removes the message, so a valid entry clears an earlier error.
        holder.binding.etValue.error = ("输入类型错误！！！").takeUnless { isValid }
    }
}
