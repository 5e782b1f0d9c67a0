/*
 * Holder that keeps the view binding it was built from and gives its root view to BaseViewHolder;
 * the binding is fixed for the holder's life.
 */
package com.meta.box.ui.base

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseBindViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
