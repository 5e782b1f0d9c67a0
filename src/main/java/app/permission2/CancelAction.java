package app.permission2;

import mn.n_2;

import xn.a;

import yn.j_2;

/**
 * Cancelling only reports the denial and takes no other action.
 */
public final class CancelAction extends j_2 implements a {
    public final PermissionRequest2 owner;

    public CancelAction(PermissionRequest2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        owner.onDenied.invoke();
        return n_2.a;
    }
}
