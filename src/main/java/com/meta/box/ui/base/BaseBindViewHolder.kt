/*
 * Holder that keeps the view binding it was built from and gives its root view to BaseViewHolder;
 * the binding is fixed for the holder's life.
 * It is a field, not a getter: Java holders subclass this class, and a getBinding() of theirs would
 * clash with BaseViewHolder's generic getBinding().
 */
package com.meta.box.ui.base

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseBindViewHolder<VB : ViewBinding>(@JvmField val binding: VB) : BaseViewHolder(binding.root)
