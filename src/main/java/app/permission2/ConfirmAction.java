package app.permission2;

import app.util2.PermissionIntents;

import mn.n_2;

import xn.a;

import yn.j_2;

public final class ConfirmAction extends j_2 implements a {
    public final PermissionRequest2 owner;

    public ConfirmAction(PermissionRequest2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The denial is reported before settings are opened, so the caller learns the outcome even
        // if settings never return.
        owner.onDenied.invoke();
        PermissionIntents.openSettings(owner.context);
        return n_2.a;
    }
}
