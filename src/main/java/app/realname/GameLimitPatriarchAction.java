package app.realname;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Parent button of the in-game play-limit dialogs: opens the app's parental page for the game
 * (MainActivity's patriarch jump).
 */
public final class GameLimitPatriarchAction extends Lambda<Unit> implements Function0<Unit> {
    public static final GameLimitPatriarchAction INSTANCE = new GameLimitPatriarchAction();

    public GameLimitPatriarchAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        RealNameDialogManager.INSTANCE.jumpToGamePackage();
        return Unit.INSTANCE;
    }
}
