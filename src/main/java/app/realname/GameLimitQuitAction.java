package app.realname;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Quit button of the in-game play-limit dialogs (time of day or play time): leaves the game for
 * the app through RealNameDialogManager.
 */
public final class GameLimitQuitAction extends Lambda<Unit> implements Function0<Unit> {
    public static final GameLimitQuitAction INSTANCE = new GameLimitQuitAction();

    public GameLimitQuitAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        RealNameDialogManager.INSTANCE.checkAndLaunchRealName();
        return Unit.INSTANCE;
    }
}
