/*
 * Shows a loading overlay, optionally with a mask, inflated into this layout and hidden until a
 * show call. While visible, the overlay root takes every click so nothing underneath reacts. The
 * show and hide methods switch the root's visibility and start or cancel the loading animation.
 * The view's own visibility is saved and restored through SavedState.
 */
package com.meta.box.ui.view

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.meta.box.databinding.ViewEditorLoadingBinding

class EditorLoadingView : ConstraintLayout {

    lateinit var bind: ViewEditorLoadingBinding

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(
        context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    private fun inflateLayout() {
        bind = ViewEditorLoadingBinding.inflate(LayoutInflater.from(context), this)
        bind.root.isVisible = false
        // Consume clicks so they do not reach the views underneath
        bind.root.setOnClickListener { }
    }

    fun showLoading() {
        // Returning early when already shown keeps a second call from restarting the animation.
        if (bind.root.isVisible) return
        bind.root.isVisible = true
        bind.animLoadingView.playAnimation()
    }

    fun showMaskAndLoading() {
        if (bind.root.isVisible) return
        bind.root.isVisible = true
        // Only hideMaskAndLoading clears the mask, so after plain hide() the mask stays visible
        // and reappears with showLoading.
        bind.ivMask.isVisible = true
        bind.animLoadingView.playAnimation()
    }

    fun hide() {
        if (!bind.root.isVisible) return
        bind.root.isVisible = false
        bind.animLoadingView.cancelAnimation()
    }

    fun hideMaskAndLoading() {
        if (!bind.root.isVisible) return
        bind.root.isVisible = false
        bind.ivMask.isVisible = false
        bind.animLoadingView.cancelAnimation()
    }

    /**
     * Saves this view's visibility, not the root's, so the overlay root's state is not carried
     * over.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).also { saveState ->
            saveState.visibility = visibility
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Errors from the superclass restore are caught and ignored, but the next line's cast
        // still throws ClassCastException for any state that is not a SavedState.
        state.runCatching { super.onRestoreInstanceState(this) }
        visibility = (state as SavedState).visibility
    }

    class SavedState : BaseSavedState {

        var visibility: Int = 0

        @RequiresApi(Build.VERSION_CODES.N)
        constructor(parcel: Parcel?, loader: ClassLoader?) : super(parcel, loader) {
            // Read after the superclass fields, in the same order writeToParcel writes them.
            visibility = parcel?.readInt() ?: 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(visibility)
        }

        constructor(parcel: Parcel?) : super(parcel) {
            visibility = parcel?.readInt() ?: 0
        }

        constructor(superState: Parcelable?) : super(superState)

        companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                // The constructor that takes a class loader exists only from API 24 on, so older
                // releases fall back to the parcel-only one.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SavedState(source, loader)
                } else {
                    SavedState(source)
                }
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source)
            }
        }
    }
}
