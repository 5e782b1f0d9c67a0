/*
 * Holds the list of locally stored accounts for the switch screen. getUserList copies every
 * account from the local account store into the LiveData, substituting an empty list if reading
 * fails. deleteAccount removes one user from that store by uuid but leaves the published list
 * untouched, so the caller updates its rows separately.
 */
package com.meta.box.ui.accountsetting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.interactor.AccountInteractor;
import app.kv.DataStores;

import com.meta.box.data.kv.LocalAccountKV;
import com.meta.box.data.model.MetaLocalAccount;
import com.meta.box.data.model.MetaUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSwitchViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Days before a stored account counts as expired; the adapter's 1,209,600,000 ms threshold is
     * the same 14 days.
     */
    public static final int LOCAL_ACCOUNT_EXPIRED_TIME = 14;
    private final AccountInteractor accountInteractor;
    /**
     * Starts as an empty list, so observers receive a non-null value before the first load.
     */
    private final MutableLiveData<List<MetaLocalAccount>> _items = new MutableLiveData<>(new ArrayList());

    private final DataStores metaKV;

    public AccountSwitchViewModel(AccountInteractor accountInteractor, DataStores dataStores) {
        Intrinsics.checkNotNullParameter(accountInteractor, "accountInteractor");
        Intrinsics.checkNotNullParameter(dataStores, "metaKV");
        this.accountInteractor = accountInteractor;
        this.metaKV = dataStores;
    }

    public final void deleteAccount(MetaUserInfo metaUserInfo) {
        Intrinsics.checkNotNullParameter(metaUserInfo, "selected");
        this.metaKV.getLocalAccountKV().delUser(metaUserInfo.getUuid());
    }

    public final LiveData<List<MetaLocalAccount>> getItems() {
        return this._items;
    }

    public final void getUserList() {
        LocalAccountKV localAccountKV = this.metaKV.getLocalAccountKV();
        Objects.requireNonNull(localAccountKV);
        Object result;
        try {
            // Builds a new list from the map's values; any exception thrown while reading is
            // captured as a failure rather than propagated.
            result = new ArrayList<MetaLocalAccount>(localAccountKV.getUserMap().values());
        } catch (Throwable th) {
            result = app.crash.CrashReporter.createFailure(th);
        }
        // falls back to an empty list when reading the stored accounts failed
        List list = (List) (result instanceof kotlin.Result.Failure ? EmptyList.INSTANCE : result);
        // LiveData.setValue must run on the main thread, so getUserList has to be called there.
        this._items.setValue(list);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
