/*
 * Logs startup and launches a privilege refresh only when ad removal is toggled on. It always
 * launches the TTai config job, and both jobs run in GlobalScope without being awaited. It then
 * compares the user's stored dress-up timestamp with today and asks for a dress-up refresh when
 * they differ.
 */
package app.startup2;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.function.pandora.PandoraToggle;

import java.util.Objects;

import app.cleanup.SecondaryServiceLocator;
import app.interactor.RefreshUserPrivilegeJob;
import app.interactor.UserPrivilegeInteractor;
import app.interactor.UserPrivilegeTTaiConfigJob;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import app.kv.DressUpStore;
import app.util2.DateTimeUtils;

public final class UserPrivilegeInit extends Lambda implements Function0 {
    public static final UserPrivilegeInit INSTANCE = new UserPrivilegeInit();

    public UserPrivilegeInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        SecondaryServiceLocator secondaryServiceLocator = SecondaryServiceLocator.INSTANCE;
        Object[] args = new Object[0];
        timber.log.Timber.Forest.d("UserPrivilegeInit_init", args);
        if (PandoraToggle.INSTANCE.isAdRemoveStatus()) {
            UserPrivilegeInteractor service = SecondaryServiceLocator.getService();
            Objects.requireNonNull(service);
            // The job runs on the default dispatcher and can overlap the dress-up check below.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshUserPrivilegeJob(service).run(continuation));
        }
        UserPrivilegeInteractor service2 = SecondaryServiceLocator.getService();
        Objects.requireNonNull(service2);
        // This launch happens whatever the toggle says.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UserPrivilegeTTaiConfigJob(service2).run(continuation));
        UserPrivilegeInteractor service3 = SecondaryServiceLocator.getService();
        DressUpStore dressUpStore = service3.metaKV.getDressUpStore();
        MetaUserInfo value = service3.accountInteractor.getUserInfo().getValue();
        String uuid;
        // With no signed-in user info, or a null uuid, the key falls back to the bare prefix.
        if (value == null || (uuid = value.getUuid()) == null) {
            uuid = "";
        }
        Objects.requireNonNull(dressUpStore);
        // The key is the prefix plus the uuid; for uuid "abc" it is "key_user_dress_up_time"
        // followed by "abc". A missing entry reads as 0.
        long j = dressUpStore.mmkv.getLong("key_user_dress_up_time" + uuid, 0L);
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        // Re-check the dress-up state once a day
        if (j != DateTimeUtils.getTodayMillis()) {
            // A stored value of 0, or any value other than today's, triggers a refresh; only an
            // exact match skips it.
            SecondaryServiceLocator.getService().refreshUserDressUp();
        }
        return Unit.INSTANCE;
    }
}
