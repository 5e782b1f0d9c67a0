package app.permission2;

import mn.n_2;

import xn.a;

import yn.j_2;

/**
 * Same effect as cancel: it only reports the denial.
 */
public final class RetryAction extends j_2 implements a {
    public final PermissionRequest2 owner;

    public RetryAction(PermissionRequest2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        owner.onDenied.invoke();
        return n_2.a;
    }
}
