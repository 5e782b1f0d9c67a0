package app.mainscene;

import mn.Unit;

import yn.Lambda;

import xn.Function0;

/**
 * Replaces onAllEnded after it fires, so later invokes do nothing.
 */
public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
