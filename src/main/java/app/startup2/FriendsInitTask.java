package app.startup2;

import app.cleanup.ProcessKind;
import app.di2.AppServiceHolder;
import app.interactor.CurrentUserIdFunction;
import app.interactor.FragmentObserver3;
import app.interactor.FriendHermesRegisterJob;
import app.interactor.FriendInteractor;
import cg.ProcessType2;
import app.startup.StartupProject;

import collections.CollectionSizes;

import com.meta.box.biz.friend.FriendBiz;
import com.meta.box.biz.friend.FriendBiz$handleFriendCmdMessages$$inlined$addMessageListener$1;
import com.meta.box.biz.friend.FriendBiz$handleFriendCmdMessages$$inlined$addMessageListener$2;
import com.meta.box.biz.friend.FriendBiz$handleFriendCmdMessages$$inlined$addMessageListener$3;
import com.meta.box.biz.friend.FriendBiz$handleFriendCmdMessages$$inlined$addMessageListener$4;
import com.meta.box.biz.friend.FriendBiz$handleFriendCmdMessages$$inlined$addMessageListener$5;
import com.meta.box.biz.friend.FriendBiz$handleFriendCmdMessages$$inlined$addMessageListener$6;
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

import retrofit.ext.Retrofit;

import xiaofei.library.hermes.eventbus.HermesEventBus;

import logging.AppLog;

public final class FriendsInitTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ app.startup.StartupProject $context;

    public FriendsInitTask(app.startup.StartupProject $outer) {
        super(0);
        this.$context = $outer;
    }

    @Override
    public Object invoke() {
        AppServiceHolder holder = AppServiceHolder.INSTANCE;
        StartupProject startupProjectext = this.$context;
        ProcessType2 processType = startupProjectext.getProcessType();
        Object[] vargs = new Object[]{};
        AppLog.Logger logger = AppLog.INSTANCE;
        logger.debug("jdoe init friends start", vargs);
        final FriendInteractor interactor = (FriendInteractor) ((kotlin.Lazy) AppServiceHolder.friends).getValue();
        FriendBiz friendBiz = FriendBiz.INSTANCE;
        CompatibleLevel level = CompatibleLevel.V2;
        Retrofit retrofit = interactor.retrofit;
        CurrentUserIdFunction userIdFunction = new CurrentUserIdFunction(interactor);
        // one-time setup of the friend module
        if (FriendBiz.initialized.compareAndSet(false, true)) {
            FriendBiz.userIdProvider = userIdFunction;
            FriendBiz.repository = new FriendRequestCountRepo(retrofit.create(FriendApi.class), new FriendMmkvStore());
            CompatibleLevel level1 = CompatibleLevel.V1;
            // payload types of the friend command messages
            if (level == level1) {
                CommandMessageRegistry registry = CommandMessageRegistry.INSTANCE;
                CommandMessageRegistry.MessageParser askParser = new CommandMessageRegistry.MessageParser<>(FriendAskMessage.class);
                Map messageTypes = CommandMessageRegistry.messageTypes;
                messageTypes.put("unread_ask_count", askParser);
                messageTypes.put("update_friend_status", new CommandMessageRegistry.MessageParser<>(FriendStatusUpdateMessage.class));
                messageTypes.put("update_friend", new CommandMessageRegistry.MessageParser<>(FriendRelationUpdateMessage.class));
            } else {
                CommandMessageRegistry registry = CommandMessageRegistry.INSTANCE;
                FriendBiz.FriendMessageParser askParser = new FriendBiz.FriendMessageParser<>(UnreadAskCount.class);
                Map messageTypes = CommandMessageRegistry.messageTypes;
                messageTypes.put("unread_ask_count", askParser);
                messageTypes.put("update_friend_status", new FriendBiz.FriendMessageParser<>(FriendStatefulInfo.class));
                messageTypes.put("update_friend", new FriendBiz.FriendMessageParser<>(FriendRelationInfo.class));
            }
            // handlers of the friend command messages
            if (level == level1) {
                CommandMessageRegistry registry = CommandMessageRegistry.INSTANCE;
                FriendAskCoroutine askHandler = new FriendAskCoroutine(null);
                Type type = new FriendBiz$handleFriendCmdMessages$$inlined$addMessageListener$1().getType();
                registry.addMessageListener(type, askHandler);
                FriendStatusCoroutine statusHandler = new FriendStatusCoroutine(null);
                Type type1 = new FriendBiz$handleFriendCmdMessages$$inlined$addMessageListener$2().getType();
                registry.addMessageListener(type1, statusHandler);
                FriendRelationCoroutine relationHandler = new FriendRelationCoroutine(null);
                Type type2 = new FriendBiz$handleFriendCmdMessages$$inlined$addMessageListener$3().getType();
                registry.addMessageListener(type2, relationHandler);
            } else {
                CommandMessageRegistry registry = CommandMessageRegistry.INSTANCE;
                HandleFriendAskCmdReference askHandler = new HandleFriendAskCmdReference(friendBiz);
                Type type = new FriendBiz$handleFriendCmdMessages$$inlined$addMessageListener$4().getType();
                registry.addMessageListener(type, askHandler);
                HandleFriendStatusCmdReference statusHandler = new HandleFriendStatusCmdReference(friendBiz);
                Type type1 = new FriendBiz$handleFriendCmdMessages$$inlined$addMessageListener$5().getType();
                registry.addMessageListener(type1, statusHandler);
                HandleFriendRelationCmdReference relationHandler = new HandleFriendRelationCmdReference(friendBiz);
                Type type2 = new FriendBiz$handleFriendCmdMessages$$inlined$addMessageListener$6().getType();
                registry.addMessageListener(type2, relationHandler);
            }
            BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshFriendCacheCoroutine(true, null));
        }
        ProcessKind processKind = ProcessKind.INSTANCE;
        if (Intrinsics.areEqual(processType, ProcessKind.hostType)) {
            //
            //  Host process
            //
            interactor.getFriendsLiveData().observeForever(new FragmentObserver3(interactor, 0));

            interactor.networkChangedInteractor.addListener(interactor.networkListener);
            interactor.accountInteractor.userInfoLiveData.observeForever(interactor.userInfoObserver);
        } else {
            HermesEventBus.getDefault().register(interactor);
            BuildersKt.launch(CollectionSizes.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FriendHermesRegisterJob(interactor, null));
        }
        logger.debug("jdoe init friends finish");
        return kotlin.Unit.INSTANCE;
    }
}
