package com.meta.box.ui.base

import android.view.View

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The constructor does not set binding. Callers must set binding before reading it.
 */
open class BaseVBViewHolder<VB : ViewBinding>(val view: View) : BaseViewHolder(view) {

    lateinit var binding: VB
}
