/*
 * Hosts a child list of share circles related to the parent screen's search and passes the user's
 * choice back to it. The view model is created in the parent fragment's store, so this fragment
 * and its parent share the same instance. init first attaches the layout manager and the lazily
 * built adapter, then observes the view model's related-word data with the view lifecycle. Each
 * non-null list is copied into the adapter, and a null list clears it. A row tap sends the tapped
 * item to the view model's selectedCircle.
 */
package com.meta.box.ui.detail.sharev2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.databinding.DialogGameDetailShareCircleSearchRelateBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import account2.FragmentEventObserver;
import app.util2.PackageUtils;

import ui.click.FragmentItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class GameDetailShareCircleSearchRelateFragment extends BaseFragment {
    /**
     * Property metadata for the binding delegate, filled in the static block and passed to
     * getValue in getBinding.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * The binding is built by BindingFactory from this fragment's inflater and tied to the view
     * lifecycle.
     */
    private final LifecycleViewBindingProperty binding = new LifecycleViewBindingProperty<>(new BindingFactory(this));
    /**
     * Lazy, so the adapter is created on first use and held by the fragment across view
     * recreation.
     */
    private final Lazy mRelatedAdapter$delegate;
    private final Lazy viewModel$delegate;

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(GameDetailShareCircleSearchRelateFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogGameDetailShareCircleSearchRelateBinding;", 0);
        $$delegatedProperties = new KProperty[]{bindingProperty};
    }

    public GameDetailShareCircleSearchRelateFragment() {
        ParentFragmentProducer ownerProducer = new ParentFragmentProducer();
        // The store comes from the parent fragment, and the factory is the parent's default
        // factory, falling back to this fragment's own.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameDetailShareCircleSearchViewModel.class), new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
        mRelatedAdapter$delegate = PackageUtils.createLazy(RelatedAdapterFactory.INSTANCE);
    }

    /** Supplies the parent fragment, whose view model this fragment shares. */
    private final class ParentFragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
        ParentFragmentProducer() {
            super(0);
        }

        @Override
        public Fragment invoke() {
            // Throws if this fragment has no parent fragment, so it must be added as a child
            // fragment before the view model is first read.
            Fragment requireParentFragment = GameDetailShareCircleSearchRelateFragment.this.requireParentFragment();
            Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
            return requireParentFragment;
        }
    }

    private final GameDetailShareCircleSearchRelateAdapter getMRelatedAdapter() {
        return (GameDetailShareCircleSearchRelateAdapter) this.mRelatedAdapter$delegate.getValue();
    }

    private final void initSearchRelated() {
        getBinding().relatedWordListview.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().relatedWordListview.setAdapter(getMRelatedAdapter());
        // Taps are routed through a listener object built with this fragment.
        getMRelatedAdapter().setOnItemClickListener(new FragmentItemClickListener(this, 1));
    }

    private static final void onRelatedItemClick(GameDetailShareCircleSearchRelateFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Collection data = adapter.getData();
        // Taps are ignored while the adapter's data is empty or missing.
        if (data == null || data.isEmpty()) {
            return;
        }
        // Passes the item at the tapped position to the shared view model.
        fragment.getViewModel().selectedCircle(fragment.getMRelatedAdapter().getItem(position));
    }

    private static final void updateRelatedList(GameDetailShareCircleSearchRelateFragment fragment, List list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        boolean updated = false;
        if (list != null) {
            // Copies into a new list so the adapter's data is a separate list from the one passed
            // in.
            List arrayList = new ArrayList();
            arrayList.addAll(list);
            fragment.getMRelatedAdapter().setNewInstance(arrayList);
            updated = true;
        }
        // A null list means there is nothing to show, so the rows are cleared through hide.
        if (!updated) {
            fragment.hide();
        }
    }

    // Entry points used by the observer and the item click listener.
    public static void dispatchRelatedList(GameDetailShareCircleSearchRelateFragment fragment, List list) {
        updateRelatedList(fragment, list);
    }

    /**
     * Public forwarder to the private click handler.
     */
    public static void dispatchRelatedItemClick(GameDetailShareCircleSearchRelateFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        onRelatedItemClick(fragment, adapter, view, position);
    }

    @Override
    public String getFragmentName() {
        return "ShareCircleSearchRelateFragment";
    }

    @Override
    public boolean hasChildFragment() {
        return true;
    }

    @Override
    public void init() {
        // The list is set up before observing, so incoming data goes into an adapter that is
        // already attached to the list.
        initSearchRelated();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        initData(viewLifecycleOwner);
    }

    public final void initData(LifecycleOwner viewLifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        // Observes with the view lifecycle owner, so updates stop when the view is destroyed and
        // start again with a new view.
        getViewModel().getRelateWord().observe(viewLifecycleOwner, new FragmentEventObserver(this, 8));
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives each view through its lazy field, so it is detached here before the
        // base class tears the view down.
        getBinding().relatedWordListview.setAdapter(null);
        super.onDestroyView();
    }

    public final void hide() {
        // Setting null empties the adapter's data; the list view itself stays visible.
        getMRelatedAdapter().setNewInstance((List) null);
    }

    @Override
    public DialogGameDetailShareCircleSearchRelateBinding getBinding() {
        // Reads through the delegate, using the property stored in $$delegatedProperties.
        return (DialogGameDetailShareCircleSearchRelateBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    public final GameDetailShareCircleSearchViewModel getViewModel() {
        // Resolved on first access, from the parent fragment's store.
        return (GameDetailShareCircleSearchViewModel) this.viewModel$delegate.getValue();
    }
}
