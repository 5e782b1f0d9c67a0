/*
 * Builds and sends the broadcast that tells the game who is logged in, combining the current user
 * from AccountInteractor with the uuid and session id from the DataStores account cache. Both
 * services are resolved lazily from Koin on first use, so Koin must be started before
 * sendLoginResponse runs. The same method serves the login response and, through
 * ForwardingObserver, account-change notices, differing only in the action passed in.
 */
package meta.intermodal;

import android.content.Context;
import android.content.Intent;

import app.interactor.AccountInteractor;
import app.kv.DataStores;
import app.kv.UserStore;
import app.util2.PackageUtils;

import com.meta.box.data.model.MetaUserInfo;

import timber.log.Timber;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LoginResponder {
    /**
     * Shared instance, created by IntermodalReceiver when still null.
     */
    public static LoginResponder instance;

    public final Lazy accountInteractor = PackageUtils.createLazy(SessionViewModelProvider.INSTANCE);

    public final Lazy accountService = PackageUtils.createLazy(AccountServiceProvider.INSTANCE);

    public final void sendLoginResponse(Context context, String action) {
        MetaUserInfo userInfo = ((AccountInteractor) accountInteractor.getValue()).getUserInfo().getValue();
        String nickName;
        // With no user or a null field, a fixed placeholder nickname and avatar are sent instead,
        // and the guest flag below defaults to true.
        if (userInfo == null || (nickName = userInfo.getNickname()) == null) {
            nickName = "游客";
        }
        String avatar;
        if (userInfo == null || (avatar = userInfo.getAvatar()) == null) {
            avatar = "http://cdn.example/icon/1.png";
        }
        Intent intent = new Intent(action);
        String uid2 = ((DataStores) accountService.getValue()).getAccountCache().getUuid();
        UserStore accountCache = ((DataStores) accountService.getValue()).getAccountCache();
        String sessionId = (String) accountCache.sessionId.getValue(accountCache, UserStore.delegatedProperties[3]);
        // 打印
        StringBuilder message = new StringBuilder();
        message.append("login response，");
        message.append(action);
        message.append(" uid=");
        message.append(uid2);
        message.append(",sid=");
        // The session id is a secret and is masked in the log
        message.append(sessionId != null ? "***" : null);
        message.append(",nickName:=");
        message.append(nickName);
        message.append(",avatar=");
        message.append(avatar);
        Timber.Forest.v(message.toString(), new Object[0]);
        // The extras carry the raw uuid and session id, even though the log above masks the
        // session id.
        intent.putExtra("extra_cpuid", uid2);
        intent.putExtra("extra_cpsid", sessionId);
        intent.putExtra("extra_username", nickName);
        intent.putExtra("extra_usericon", avatar);
        intent.putExtra("extra_user_guest", userInfo != null ? userInfo.isGuest() : true);
        // setPackage limits delivery to receivers in the sender's own package; with a null context
        // the method only logs and sends nothing.
        if (context != null) {
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }


    /**
     * Resolves AccountInteractor from the Koin root scope for the lazy field, throwing
     * IllegalStateException if Koin has not been started.
     */
    public static final class SessionViewModelProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        public static final SessionViewModelProvider INSTANCE = new SessionViewModelProvider();

        @Override
        public Object invoke() {
            org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return (AccountInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        }

        public SessionViewModelProvider() {
            super(0);
        }
    }

    /**
     * Same lookup for DataStores, which supplies the account cache read in sendLoginResponse.
     */
    public static final class AccountServiceProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        public static final AccountServiceProvider INSTANCE = new AccountServiceProvider();

        @Override
        public Object invoke() {
            org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        }

        public AccountServiceProvider() {
            super(0);
        }
    }
}
