package app.startup2;

import app.cleanup.TertiaryServiceLocator;
import app.interactor.SplashAdStatusContinuationKt;
import app.interactor.UserPrivilegeInteractor;

import com.meta.box.function.pandora.PandoraToggle;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import logging.Logger2;

public final class GameSplashAdCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final GameSplashAdCheck instance = new GameSplashAdCheck();

    public GameSplashAdCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        TertiaryServiceLocator locator = TertiaryServiceLocator.INSTANCE;
        Object[] args = new Object[1];
        PandoraToggle toggle = PandoraToggle.INSTANCE;
        args[0] = toggle.getGameLaunchIsShowAd();
        Logger2.AppLog.info(" game_splash %s", args);
        if (toggle.getGameLaunchIsShowAd()) {
            UserPrivilegeInteractor interactor = (UserPrivilegeInteractor) ((kotlin.Lazy) TertiaryServiceLocator.service).getValue();
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SplashAdStatusContinuationKt.collectSplashAdStatus(interactor, continuation));
        }
        return kotlin.Unit.INSTANCE;
    }
}
