/*
 * Five states, each tied to an int code from 1 to 5 that getStatus returns.
 */
package com.meta.box.data.model.welfare;

public enum ActStatus {
    NOT_START(1),
    HAS_GET(2),
    NOT_GET(3),
    END_GET(4),
    END_NOT_GET(5);
    
    private final int status;

    ActStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }
}
