// Stands for androidx.databinding.ViewDataBinding of databinding-runtime (not on Maven Central):
// BaseRecyclerViewAdapterHelper's BaseViewHolder names it; the app binds no data-binding layout.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
