package app.startup2;

import app.cleanup.ProcessKind;
import app.di2.AppServiceHolder;
import app.interactor.CurrentUserIdFunction;
import app.interactor.FragmentObserver3;
import app.interactor.FriendHermesRegisterJob;
import app.interactor.FriendInteractor;
import cg.ProcessType2;
import app.startup.StartupProject;

import com.google.gson.reflect.TypeToken;

import com.meta.box.biz.friend.FriendBiz;
import com.meta.box.biz.friend.internal.model.cmd.FriendAskMessage;
import com.meta.box.biz.friend.internal.model.cmd.FriendRelationInfo;
import com.meta.box.biz.friend.internal.model.cmd.FriendRelationUpdateMessage;
import com.meta.box.biz.friend.internal.model.cmd.FriendStatefulInfo;
import com.meta.box.biz.friend.internal.model.cmd.FriendStatusUpdateMessage;
import com.meta.box.biz.friend.internal.model.cmd.UnreadAskCount;
import com.meta.box.biz.friend.model.CompatibleLevel;

import friend.FriendApi;
import friend.FriendMmkvStore;
import friend.FriendRequestCountRepo;

import friend.sync.FriendAskCoroutine;
import friend.sync.FriendRelationCoroutine;
import friend.sync.FriendStatusCoroutine;
import friend.sync.HandleFriendAskCmdReference;
import friend.sync.HandleFriendRelationCmdReference;
import friend.sync.HandleFriendStatusCmdReference;
import friend.sync.RefreshFriendCacheCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import quavonia.command.CommandMessageRegistry;

import java.lang.reflect.Type;
import java.util.Map;

import retrofit2.Retrofit;

import xiaofei.library.hermes.eventbus.HermesEventBus;

import timber.log.Timber;

public final class FriendsInitTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ app.startup.StartupProject $context;

    public FriendsInitTask(app.startup.StartupProject $outer) {
        super(0);
        this.$context = $outer;
    }

    @Override
    public Object invoke() {
        AppServiceHolder holder = AppServiceHolder.INSTANCE;
        ProcessType2 processType = this.$context.getProcessType();
        Object[] vargs = new Object[]{};
        Timber.Forest logger = Timber.Forest;
        logger.d("jdoe init friends start", vargs);
        final FriendInteractor interactor = (FriendInteractor) AppServiceHolder.service.getValue();
        FriendBiz friendBiz = FriendBiz.INSTANCE;
        CompatibleLevel level = CompatibleLevel.V2;
        Retrofit retrofit = interactor.retrofit;
        CurrentUserIdFunction userIdFunction = new CurrentUserIdFunction(interactor);
        // one-time setup of the friend module
        if (FriendBiz.initialized.compareAndSet(false, true)) {
            FriendBiz.uuidGetter = userIdFunction;
            FriendBiz.repository = new FriendRequestCountRepo(retrofit.create(FriendApi.class), new FriendMmkvStore());
            CompatibleLevel level1 = CompatibleLevel.V1;
            // payload types of the friend command messages
            if (level == level1) {
                CommandMessageRegistry registry = CommandMessageRegistry.INSTANCE;
                CommandMessageRegistry.MessageParser askParser = new CommandMessageRegistry.GsonMessageParser<>(FriendAskMessage.class);
                Map messageTypes = CommandMessageRegistry.parsers;
                messageTypes.put("unread_ask_count", askParser);
                messageTypes.put("update_friend_status", new CommandMessageRegistry.GsonMessageParser<>(FriendStatusUpdateMessage.class));
                messageTypes.put("update_friend", new CommandMessageRegistry.GsonMessageParser<>(FriendRelationUpdateMessage.class));
            } else {
                CommandMessageRegistry registry = CommandMessageRegistry.INSTANCE;
                FriendBiz.GsonContentParser askParser = new FriendBiz.GsonContentParser<>(UnreadAskCount.class);
                Map messageTypes = CommandMessageRegistry.parsers;
                messageTypes.put("unread_ask_count", askParser);
                messageTypes.put("update_friend_status", new FriendBiz.GsonContentParser<>(FriendStatefulInfo.class));
                messageTypes.put("update_friend", new FriendBiz.GsonContentParser<>(FriendRelationInfo.class));
            }
            // handlers of the friend command messages
            if (level == level1) {
                CommandMessageRegistry registry = CommandMessageRegistry.INSTANCE;
                kotlin.jvm.functions.Function2 askHandler = (message, continuation) -> new FriendAskCoroutine((FriendAskMessage) message).invoke((kotlin.coroutines.Continuation) continuation);
                Type type = new TypeToken<FriendAskMessage>() {}.getType();
                registry.addListener(type, askHandler);
                kotlin.jvm.functions.Function2 statusHandler = (message, continuation) -> new FriendStatusCoroutine((FriendStatusUpdateMessage) message).invoke((kotlin.coroutines.Continuation) continuation);
                Type type1 = new TypeToken<FriendStatusUpdateMessage>() {}.getType();
                registry.addListener(type1, statusHandler);
                kotlin.jvm.functions.Function2 relationHandler = (message, continuation) -> new FriendRelationCoroutine((FriendRelationUpdateMessage) message).invoke((kotlin.coroutines.Continuation) continuation);
                Type type2 = new TypeToken<FriendRelationUpdateMessage>() {}.getType();
                registry.addListener(type2, relationHandler);
            } else {
                CommandMessageRegistry registry = CommandMessageRegistry.INSTANCE;
                HandleFriendAskCmdReference askHandler = new HandleFriendAskCmdReference(friendBiz);
                Type type = new TypeToken<UnreadAskCount>() {}.getType();
                registry.addListener(type, askHandler);
                HandleFriendStatusCmdReference statusHandler = new HandleFriendStatusCmdReference(friendBiz);
                Type type1 = new TypeToken<FriendStatefulInfo>() {}.getType();
                registry.addListener(type1, statusHandler);
                HandleFriendRelationCmdReference relationHandler = new HandleFriendRelationCmdReference(friendBiz);
                Type type2 = new TypeToken<FriendRelationInfo>() {}.getType();
                registry.addListener(type2, relationHandler);
            }
            BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshFriendCacheCoroutine(true).invoke(continuation));
        }
        ProcessKind processKind = ProcessKind.INSTANCE;
        if (Intrinsics.areEqual(processType, ProcessKind.hostType)) {
            //
            //  Host process
            //
            interactor.getFriendsLiveData().observeForever(new FragmentObserver3(interactor, 0));

            interactor.networkChangedInteractor.addListener(interactor.networkListener);
            interactor.accountInteractor.getUserInfo().observeForever(interactor.userInfoObserver);
        } else {
            HermesEventBus.getDefault().register(interactor);
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FriendHermesRegisterJob(interactor).run(continuation));
        }
        logger.d("jdoe init friends finish");
        return kotlin.Unit.INSTANCE;
    }
}
