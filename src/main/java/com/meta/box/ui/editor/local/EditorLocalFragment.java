/*
 * Shows the user's local editor templates in a swipe-to-refresh list and reacts to taps on them.
 * The constructor sets up lazy holders for the view model (a Koin factory on this fragment's
 * store), the adapter (built with Glide) and the account interactor. init wires the view before
 * observing data. Each emission of the view model's games LiveData is relayed through a lifecycle
 * coroutine into onCallback, which fills the adapter and toggles the empty state. A tap logs a
 * click event and refuses templates whose audit status is 2; otherwise it opens EditorLocalDialog,
 * whose three actions launch the template, copy it or log a cancel.
 */
package com.meta.box.ui.editor.local;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.editor.EditorTemplate;
import com.meta.box.databinding.FragmentEditorLocalBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.ui.editor.BaseEditorFragment;
import com.meta.box.ui.view.EditorLoadingView;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.analytics.Pandora;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.ui.click2.ItemClickDispatcher;
import app.data2.PageParams;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.ui.handlers.ToastExtKt;
import app.interactor.AccountInteractor;
import androidx.lifecycle.Observer;
import app.analytics2.EventNames;
import app.util2.PackageUtils;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineDispatcher;

import org.koin.core.scope.Scope;

public final class EditorLocalFragment extends BaseEditorFragment {
    /**
     * Holds the KProperty for binding, filled in by the static initializer, which getBinding
     * passes to the delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * The delegate's getValue supplies the binding, using FragmentBindingInflater as its factory.
     */
    private final LifecycleViewBindingProperty binding = new LifecycleViewBindingProperty<>(new FragmentBindingInflater(this));
    private final Lazy viewModel;
    private final Lazy adapter;
    private final Lazy accountInteractor;

    public EditorLocalFragment() {
        // The same OwnerProvider feeds both ViewModelStoreProvider and ViewModelCreator, so the
        // view model lives in this fragment's own store rather than the activity's.
        OwnerProvider ownerProvider = new OwnerProvider(this);
        Scope koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelCreator viewModelCreator = new ViewModelCreator(ownerProvider, null, null, koinScope);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditorLocalViewModel.class), new ViewModelStoreProvider(ownerProvider), viewModelCreator);

        // Builds the adapter on the first getAdapter call, when Glide.with can bind to this
        // fragment.
        final class AdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                RequestManager glide = Glide.with(EditorLocalFragment.this);
                Intrinsics.checkNotNullExpressionValue(glide, "with(this)");
                return new EditorLocalAdapter(glide);
            }

            public AdapterFactory() {
                super(0);
            }
        }
        adapter = PackageUtils.createLazy(new AdapterFactory());
        // The interactor is resolved only when first read; in the code shown, that is
        // EditorLaunchCoroutine's login check.
        accountInteractor = PackageUtils.createLazyWithMode(1, new AccountInteractorFactory(this, null, null));
    }

    @Override
    public String getFragmentName() {
        return EditorLocalFragment.class.getName();
    }

    @Override
    public FragmentEditorLocalBinding getBinding() {
        // Index 0 is the binding property registered in the static block.
        return (FragmentEditorLocalBinding) binding.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public com.meta.box.ui.view.EditorLoadingView getLoadingView() {
        EditorLoadingView loadingView = getBinding().loadingView;
        Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loadingView");
        return loadingView;
    }

    /**
     * Package-private so that EditorLaunchCoroutine can check login state through the fragment.
     */
    final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) accountInteractor.getValue();
    }

    public final EditorLocalAdapter getAdapter() {
        return (EditorLocalAdapter) adapter.getValue();
    }

    final EditorLocalViewModel getViewModel() {
        return (EditorLocalViewModel) viewModel.getValue();
    }

    @Override
    public void init() {
        // initView must run first so the RecyclerView has its adapter and listeners before
        // initData's observer can deliver a list into it.
        initView();
        initData();
    }

    @Override
    public void loadFirstData() {
    }

    private void initData() {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not pile up observers.
        Observer<Pair> uiObserver = pair -> handleGamesLoaded(this, pair);
        getViewModel().getGamesLiveData().observe(getViewLifecycleOwner(), uiObserver);
        // refresh is called after the observer is attached so the result of this first load
        // reaches it.
        getViewModel().refresh();
    }

    private static void handleGamesLoaded(EditorLocalFragment fragment, Pair pair) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // launchWhenCreated holds back onCallback until the view lifecycle is at least CREATED,
        // and runs it in that view's scope.
        LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenCreated(new GamesLoadedCoroutine(fragment, pair, null));
    }

    private void initView() {
        getBinding().rv.setAdapter(getAdapter());

        SwipeRefreshLayout.OnRefreshListener taggedCallback = () -> handleRefresh(this);
        getBinding().refresh.setOnRefreshListener(taggedCallback);

        OnItemClickListener click = new ItemClickDispatcher(this, 1);
        getAdapter().setOnItemClickListener(click);
    }

    private static void handleRefresh(EditorLocalFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().refresh();
    }

    final void onCallback(Pair<PageParams, ? extends List<EditorTemplate>> pair) {
        // Stops the swipe spinner first, whether the list is full or empty, so a pull-to-refresh
        // never keeps spinning after results arrive.
        getBinding().refresh.setRefreshing(false);
        // The list goes straight to setNewInstance; a null list is treated as empty below.
        getAdapter().setNewInstance(pair.getSecond());

        Collection items = pair.getSecond();
        // Example: a null or empty list shows the no_like_ugc_game text with the no-item
        // placeholder, while a list of 3 templates hides the loading view.
        boolean empty = (items == null || items.isEmpty());
        if (empty) {
            LoadingView loading = getBinding().loading;
            String string = getString(R.string.no_like_ugc_game);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_like_ugc_game)");
            loading.showEmpty(string, R.drawable.placeholder_no_item);
        } else {
            getBinding().loading.hide();
        }
    }

    private static void handleItemClick(EditorLocalFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // The template is read from the adapter's current data at the clicked position.
        EditorTemplate template = fragment.getAdapter().getItem(position);

        EventDescriptor clickEvent = EventNames.ugcMyBulidItemClick;
        String gameId = template.getGid();
        String fileId = template.getFileId();
        Object auditStatus = template.getAuditStatus();
        String ugcId = template.getId();
        // Uses the same four keys and defaults as the edit and cancel events: null ids become ""
        // and a null audit status is sent as "1".
        Pair[] pairs = {
                new Pair("gameid", gameId == null ? "" : gameId),
                new Pair("fileid", fileId == null ? "" : fileId),
                new Pair("status", auditStatus == null ? "1" : auditStatus),
                new Pair("ugcid", ugcId == null ? "" : ugcId)
        };
        EventBuilder builder = Pandora.INSTANCE.newEvent(clickEvent);
        if (!(pairs.length == 0)) {
            for (Pair pair : pairs) {
                builder.putParam((String) pair.getFirst(), pair.getSecond());
            }
        }
        // The click event is sent before the status check, so templates rejected below are still
        // counted.
        builder.send();

        Integer currentStatus = template.getAuditStatus();
        // Audit status 2 shows the editor_publishing toast and stops without opening a dialog; a
        // null status falls through to the dialog.
        if (currentStatus != null && currentStatus.intValue() == 2) {
            ToastExtKt.toast(fragment, R.string.editor_publishing);
            return;
        }

        // Starts EditorLaunchCoroutine on the main dispatcher in the view lifecycle scope, so it
        // is cancelled with the view and can touch UI directly.
        final class LaunchAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
                CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new EditorLaunchCoroutine(fragment, template, null));
                return Unit.INSTANCE;
            }

            public LaunchAction() {
                super(0);
            }
        }

        // Launches CopyTemplateFile.copy in the view lifecycle scope with no extra context, so it
        // inherits that scope's dispatcher.
        final class CopyAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CopyTemplateFile(template, fragment).copy(continuation));
                return Unit.INSTANCE;
            }

            public CopyAction() {
                super(0);
            }
        }

        // Only sends the cancel-click event with the same four parameters; it does no UI work.
        final class TrackAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                EventDescriptor cancelEvent = EventNames.ugcMyBulidItemCancleClick;
                String gameId = template.getGid();
                String fileId = template.getFileId();
                Object auditStatus = template.getAuditStatus();
                String ugcId = template.getId();
                Pair[] pairs = {
                        new Pair("gameid", gameId == null ? "" : gameId),
                        new Pair("fileid", fileId == null ? "" : fileId),
                        new Pair("status", auditStatus == null ? "1" : auditStatus),
                        new Pair("ugcid", ugcId == null ? "" : ugcId)
                };
                EventBuilder builder = Pandora.INSTANCE.newEvent(cancelEvent);
                for (Pair pair : pairs) {
                    builder.putParam((String) pair.getFirst(), pair.getSecond());
                }
                builder.send();
                return Unit.INSTANCE;
            }

            public TrackAction() {
                super(0);
            }
        }

        // The dialog's first flag is true only for audit status 4; null or any other status gives
        // false.
        Integer dialogStatus = template.getAuditStatus();
        BaseDialogFragment dialog = new EditorLocalDialog(
                dialogStatus != null && dialogStatus.intValue() == 4,
                new LaunchAction(), new CopyAction(), new TrackAction());
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // Shown on the child fragment manager under the tag "local", so the dialog belongs to this
        // fragment.
        dialog.show(childFragmentManager, "local");
    }

    static {
        // Builds the single KProperty that getBinding passes to the binding delegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(EditorLocalFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentEditorLocalBinding;", 0);
        properties[0] = bindingProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Static entry points that let code outside this class reach the private handlers.
     */
    public static void forwardGamesLoaded(EditorLocalFragment fragment, Pair pair) {
        handleGamesLoaded(fragment, pair);
    }

    public static void forwardRefresh(EditorLocalFragment fragment) {
        handleRefresh(fragment);
    }

    public static void forwardItemClick(EditorLocalFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        handleItemClick(fragment, adapter, view, position);
    }
}
