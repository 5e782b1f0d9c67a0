package app.mainscene;

import mn.Unit;

import yn.Lambda;

import xn.Function0;

/**
 * Zero-argument function with no side effect that returns Unit.INSTANCE on each call.
 */
public final class EmptyCallback extends Lambda implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
