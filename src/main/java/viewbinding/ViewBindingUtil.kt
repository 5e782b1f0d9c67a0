package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** Builds a list row's view binding from the list it goes into, not attached yet. */
object ViewBindingUtil {
    @JvmStatic
    fun <VB : ViewBinding> createViewBinding(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> VB): VB =
        inflate(LayoutInflater.from(parent.context), parent, false)
}
