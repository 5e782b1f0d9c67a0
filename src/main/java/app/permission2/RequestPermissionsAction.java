/*
 * Kotlin no-argument callback that holds a permission list and, when invoked, passes that same
 * list, not a copy, to the owning request's requestPermissions and returns Unit.
 */
package app.permission2;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequestPermissionsAction extends Lambda implements Function0 {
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
        return Unit.INSTANCE;
    }
}
