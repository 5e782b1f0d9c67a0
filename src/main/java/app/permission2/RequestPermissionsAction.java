package app.permission2;

import java.util.List;

import mn.n_2;

import xn.a;

import yn.j_2;

/**
 * Holds the permission list given at construction and requests exactly that list when invoked.
 */
public final class RequestPermissionsAction extends j_2 implements a {
    public final PermissionRequest2 owner;
    public final List<String> permissions;

    public RequestPermissionsAction(PermissionRequest2 owner, List<String> permissions) {
        super(0);
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public Object invoke() {
        owner.requestPermissions(permissions);
        return n_2.a;
    }
}
