/*
 * Supplies the lifecycle owner and layout inflater that view binding properties use.
 */
package com.meta.box.util.property;

import android.view.LayoutInflater;

public interface ViewBindingHost {
    ViewBindingLifecycleOwner viewBindingLifecycleOwner();

    LayoutInflater viewBindingLayoutInflater();
}
