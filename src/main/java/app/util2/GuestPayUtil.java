/*
 * Answers and records whether the current guest account has paid, using the logged-in user from
 * AccountInteractor and per-user records in LocalAccountKV. Both dependencies are fetched lazily
 * through the provider functions, so Koin must be started before the first method call, not before
 * class loading. The toggle value is read once, when the class initialises. markGuestAccountPayed
 * writes the payed flag that isGuestCurrentAccountPayed later reads back from the same store.
 */
package app.util2;

import app.crash.CrashReporter;
import app.interactor.AccountInteractor;
import app.kv.DataStores;
import com.google.gson.Gson;
import com.meta.box.data.kv.LocalAccountKV;
import com.meta.box.data.model.MetaLocalAccount;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.function.pandora.PandoraToggle;
import java.util.Map;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class GuestPayUtil {
    public static final GuestPayUtil INSTANCE = null;

    /**
     * Read once at class initialisation; later changes to the toggle are not reflected in this
     * field.
     */
    public static final int mToggle = PandoraToggle.INSTANCE.getControlTpuristNoPay();
    public static final Lazy accountManagerLazy = PackageUtils.createLazy(AccountManagerProvider.INSTANCE);
    public static final Lazy accountRepositoryLazy = PackageUtils.createLazy(AccountRepositoryProvider.INSTANCE);

    public static final AccountInteractor getAccountManager() {
        return (AccountInteractor) accountManagerLazy.getValue();
    }

    public static final DataStores getAccountRepository() {
        return (DataStores) accountRepositoryLazy.getValue();
    }

    /**
     * Looks up the record keyed by the current user's uuid. With no user info the uuid passed to
     * queryUser is null, and a missing record counts as not payed. Example: uuid "u1" with no
     * stored record gives false.
     */
    public static final boolean isGuestCurrentAccountPayed() {
        String uuid;
        MetaUserInfo uInfo = getAccountManager().getUserInfo().getValue();
        if (uInfo != null) {
            uuid = uInfo.getUuid();
        } else {
            uuid = null;
        }
        MetaLocalAccount queryUser = getAccountRepository().getLocalAccountKV().queryUser(uuid);
        boolean isPayed = queryUser != null ? queryUser.isGuestLoginPayed() : false;
        timber.log.Timber.tag("GuestLoginStatusPayUtil").d("当前账号是否充值过=" + isPayed + "，uuid=" + uuid + " " + "user:" + queryUser + " ");
        return isPayed;
    }

    /**
     * True only when the guest is shown and the toggle is positive; a toggle of zero or below
     * gives false even for a guest.
     */
    public static final boolean isGuestPayToggleOn() {
        boolean isOn = false;
        if (getAccountManager().isGuestShown()) {
            int toggle = mToggle;
            boolean toggleOn = toggle > 0;
            timber.log.Timber.tag("GuestLoginStatusPayUtil").d("游客支付开关=" + toggleOn + "，mToggle=" + toggle + " ");
            if (toggleOn) {
                isOn = true;
            }
        }
        timber.log.Timber.tag("GuestLoginStatusPayUtil").w("是否是游客且游客充值开关打开=" + isOn);
        return isOn;
    }

    /**
     * Does nothing unless the guest is shown, the uuid is non-empty and a record already exists
     * for it; it never creates a new record.
     */
    public static final void markGuestAccountPayed() {
        if (getAccountManager().isGuestShown()) {
            LocalAccountKV localAccountKV = getAccountRepository().getLocalAccountKV();
            MetaUserInfo uInfo = getAccountManager().getUserInfo().getValue();
            String uuid = uInfo != null ? uInfo.getUuid() : null;
            Objects.requireNonNull(localAccountKV);
            timber.log.Timber.tag("Local-AccountKV").w("updateGuestUserPayed uuid:" + uuid + " isPayed:true");
            if (!(uuid == null || uuid.length() == 0)) {
                MetaLocalAccount current = localAccountKV.getUserMap().get(uuid);
                if (current != null) {
                    current.setGuestLoginPayed(true);
                    // Both dialog time fields are reset to 0 in the same write that sets the payed
                    // flag.
                    current.setDialogMineTime(0);
                    current.setDialogHomeTime(0);
                    try {
                        Gson gson = localAccountKV.gson;
                        // The whole user map, with this record put back under its uuid, is
                        // serialised to JSON and stored under a single key.
                        Map<String, MetaLocalAccount> userMap2 = localAccountKV.getUserMap();
                        userMap2.put(uuid, current);
                        String toJson = gson.toJson(userMap2);
                        Intrinsics.checkNotNullExpressionValue(toJson, "gson.toJson(getUserMap()…ly { this[uuid] = user })");
                        localAccountKV.mmkv.putString("key_local_account_list", toJson);
                    } catch (Throwable throwable) {
                        // A failure in serialising or writing goes to CrashReporter.createFailure
                        // and is not rethrown, so the caller cannot tell whether the flag was
                        // saved.
                        CrashReporter.createFailure(throwable);
                    }
                }
            }
        }
    }
}
