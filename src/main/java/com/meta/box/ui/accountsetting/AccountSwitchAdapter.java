/*
 * Binds stored local accounts into switchable rows showing nickname, number, last login type,
 * avatar and status markers. A full bind sets every view and click handler. Toggling edit mode
 * notifies rows with the editModeChanged payload, and the partial bind then recomputes only the
 * selected, expired and delete visibilities using the same rules. Row taps go to itemClick outside
 * edit mode, and delete taps go to deleteItemClick; both are supplied by the owner. The signed-in
 * user is read from AccountInteractor on every check.
 */
package com.meta.box.ui.accountsetting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.handlers.CommonUtils;
import app.interactor.AccountInteractor;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.MetaLocalAccount;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.ItemAccountSwitchBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class AccountSwitchAdapter extends BaseAdapter<MetaLocalAccount, ItemAccountSwitchBinding> implements LoadMoreModule {
    private final AccountInteractor accountInteractor;
    /**
     * Receives the tapped row's user info and its holder; while null, delete taps do nothing.
     */
    private Function2<? super MetaUserInfo, ? super BaseVBViewHolder<ItemAccountSwitchBinding>, Unit> deleteItemClick;
    /**
     * Drives the visibility of the delete icon and the expired label; change it only through
     * setEditMode so that rows are refreshed.
     */
    private boolean editMode;
    private final RequestManager glide;
    /**
     * Receives the tapped row's user info; while null, row taps are ignored.
     */
    private Function1<? super MetaUserInfo, Unit> itemClick;

    public AccountSwitchAdapter(RequestManager glide, AccountInteractor accountInteractor) {
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(accountInteractor, "accountInteractor");
        this.glide = glide;
        this.accountInteractor = accountInteractor;
    }

    /**
     * Maps the stored login source to its display label by switching on the string's hash and
     * confirming with equals. account, QQ, WX and phone each get their own label. Null, guest and
     * any other value fall through to 设备.
     */
    private final String getLoginType(String str) {
        if (str != null) {
            switch (str.hashCode()) {
                case -1177318867:
                    if (str.equals("account")) {
                        return "账号密码";
                    }
                    break;
                case 2592:
                    if (str.equals("QQ")) {
                        return "QQ";
                    }
                    break;
                case 2785:
                    if (str.equals("WX")) {
                        return "微信";
                    }
                    break;
                case 98708952:
                    str.equals("guest");
                    break;
                case 106642798:
                    if (str.equals("phone")) {
                        return "手机号";
                    }
                    break;
            }
        }
        return "设备";
    }

    /**
     * Finds the first account whose uuid equals the selected user's uuid and removes that row. It
     * does not touch storage, and it returns early when the list is empty.
     */
    public final void deleteAccount(MetaUserInfo metaUserInfo) {
        Intrinsics.checkNotNullParameter(metaUserInfo, "selected");
        if (getData().isEmpty()) {
            return;
        }
        int index = 0;
        Iterator<MetaLocalAccount> it = getData().iterator();
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            String uuid = it.next().getUuid();
            if (Intrinsics.areEqual(uuid, metaUserInfo.getUuid())) {
                break;
            }
            index++;
        }
        removeAt(index);
    }

    /**
     * True only when the uuid is non-empty and equals the uuid of the user currently held by the
     * interactor; a null current user gives false.
     */
    public final boolean isCurrentUser(String uuid) {
        if (!(uuid == null || uuid.length() == 0)) {
            MetaUserInfo current = this.accountInteractor.getUserInfo().getValue();
            if (Intrinsics.areEqual(uuid, current != null ? current.getUuid() : null)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isExpired(MetaLocalAccount metaLocalAccount) {
        Intrinsics.checkNotNullParameter(metaLocalAccount, "item");
        // 1,209,600,000 ms is 14 days (14 × 24 × 3600 × 1000). An account updated at time T counts
        // as expired once the current time is strictly past T plus that span.
        return System.currentTimeMillis() > metaLocalAccount.getUpdateTime() + 1209600000L;
    }

    public final Function2<? super MetaUserInfo, ? super BaseVBViewHolder<ItemAccountSwitchBinding>, Unit> getDeleteItemClick() {
        return this.deleteItemClick;
    }

    public final Function1<? super MetaUserInfo, Unit> getItemClick() {
        return this.itemClick;
    }

    public final void setDeleteItemClick(Function2<? super MetaUserInfo, ? super BaseVBViewHolder<ItemAccountSwitchBinding>, Unit> function2) {
        Intrinsics.checkNotNullParameter(function2, "click");
        this.deleteItemClick = function2;
    }

    public final void setEditMode(boolean editMode) {
        // Skips the refresh when the mode is unchanged, so repeated calls do not rebind rows.
        if (this.editMode != editMode) {
            this.editMode = editMode;
            // The payload routes each row to the payload convert, which updates only visibilities
            // instead of rebinding text and avatar. The count passed excludes header rows.
            notifyItemRangeChanged(0, getItemCount() - getHeaderLayoutCount(), "editModeChanged");
        }
    }

    public final void setItemClick(Function1<? super MetaUserInfo, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "click");
        this.itemClick = function1;
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public ItemAccountSwitchBinding viewBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ItemAccountSwitchBinding inflate = ItemAccountSwitchBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public void convert(final BaseVBViewHolder<ItemAccountSwitchBinding> baseVBViewHolder, final MetaLocalAccount metaLocalAccount) {
        int expiredVisibility;
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(metaLocalAccount, "item");
        // Visible only for the signed-in account, otherwise gone.
        baseVBViewHolder.getBinding().ivSelected.setVisibility((isCurrentUser(metaLocalAccount.getUuid()) ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
        TextView textView = baseVBViewHolder.getBinding().tvExpired;
        // The expired label needs all three conditions: not editing, older than 14 days, and not
        // the signed-in account.
        if (!this.editMode && isExpired(metaLocalAccount) && !isCurrentUser(metaLocalAccount.getUuid())) {
            String uuid = metaLocalAccount.getMetaUserInfo().getUuid();
            // guest accounts with a valid uuid are never marked as expired
            if (uuid == null || StringsKt.isBlank(uuid) || !metaLocalAccount.getMetaUserInfo().isGuest()) {
                expiredVisibility = View.VISIBLE;
            } else {
                expiredVisibility = View.GONE;
            }
        } else {
            expiredVisibility = View.GONE;
        }
        textView.setVisibility(expiredVisibility);
        // The delete icon shows only in edit mode and never on the signed-in account, so the
        // current account cannot be removed from this list.
        baseVBViewHolder.getBinding().tvDelete.setVisibility((this.editMode && !isCurrentUser(metaLocalAccount.getUuid())) ? View.VISIBLE : View.GONE);
        baseVBViewHolder.getBinding().tvUserName.setText(String.valueOf(metaLocalAccount.getMetaUserInfo().getNickname()));
        baseVBViewHolder.getBinding().tvMetaNumber.setText(baseVBViewHolder.getView().getContext().getString(R.string._233_number_formatted, metaLocalAccount.getMetaUserInfo().getMetaNumber()));
        TextView textView2 = baseVBViewHolder.getBinding().tvLoginType;
        String string = baseVBViewHolder.getView().getContext().getString(R.string.last_login_type);
        Intrinsics.checkNotNullExpressionValue(string, "holder.view.context.getS…R.string.last_login_type)");
        // Fills the last-login-type template with the label from getLoginType; for example, phone
        // becomes 手机号.
        String format = String.format(string, Arrays.copyOf(new Object[]{getLoginType(metaLocalAccount.getLoginFrom())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView2.setText(format);
        ((RequestBuilder) this.glide.load(metaLocalAccount.getMetaUserInfo().getAvatar()).circleCrop()).into(baseVBViewHolder.getBinding().ivUserAvatar);
        View view = baseVBViewHolder.getBinding().viewClick;
        Intrinsics.checkNotNullExpressionValue(view, "holder.binding.viewClick");
        // The first lambda reports true only outside edit mode. The second forwards this row's
        // user info to itemClick when one is set.
        CommonUtils.setClickListener(view, new Function0<Boolean>() {
            @Override // kotlin.jvm.functions.Function0
            public final Boolean invoke() {
                return Boolean.valueOf(!AccountSwitchAdapter.this.editMode);
            }
        }, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view2) {
                invoke2(view2);
                return Unit.INSTANCE;
            }

            public final void invoke2(View view2) {
                Function1 function1;
                Intrinsics.checkNotNullParameter(view2, "it");
                function1 = AccountSwitchAdapter.this.itemClick;
                if (function1 != null) {
                    function1.invoke(metaLocalAccount.getMetaUserInfo());
                }
            }
        });
        ImageView imageView = baseVBViewHolder.getBinding().tvDelete;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.tvDelete");
        // A delete tap forwards the user info together with this holder, so the owner can act on
        // this specific row.
        CommonUtils.setClickListenerDefault(imageView, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view2) {
                invoke2(view2);
                return Unit.INSTANCE;
            }

            public final void invoke2(View view2) {
                Function2 function2;
                Intrinsics.checkNotNullParameter(view2, "it");
                function2 = AccountSwitchAdapter.this.deleteItemClick;
                if (function2 != null) {
                    function2.invoke(metaLocalAccount.getMetaUserInfo(), baseVBViewHolder);
                }
            }
        }, 1);
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public void convert(BaseVBViewHolder<ItemAccountSwitchBinding> baseVBViewHolder, MetaLocalAccount metaLocalAccount, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(metaLocalAccount, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // super runs first; when there are no payloads, nothing more happens here.
        super.convert(baseVBViewHolder, metaLocalAccount, list);
        if (list.isEmpty()) {
            return;
        }
        // Only the first payload is checked. The three visibilities repeat the full bind's rules
        // and must be kept in step with convert.
        if (Intrinsics.areEqual(list.get(0), "editModeChanged")) {
            baseVBViewHolder.getBinding().ivSelected.setVisibility((isCurrentUser(metaLocalAccount.getUuid()) ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
            String uuid = metaLocalAccount.getMetaUserInfo().getUuid();
            baseVBViewHolder.getBinding().tvExpired.setVisibility((!this.editMode && isExpired(metaLocalAccount) && !isCurrentUser(metaLocalAccount.getUuid()) && (uuid == null || StringsKt.isBlank(uuid) || !metaLocalAccount.getMetaUserInfo().isGuest())) ? View.VISIBLE : View.GONE);
            baseVBViewHolder.getBinding().tvDelete.setVisibility((this.editMode && !isCurrentUser(metaLocalAccount.getUuid())) ? View.VISIBLE : View.GONE);
        }
    }
}
