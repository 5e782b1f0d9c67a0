/*
 * Four award states, each tied to an int code from 0 to 3 that getStatus returns.
 */
package com.meta.box.data.model.welfare;

public enum AwardStatus {
    NOT_GET(0),
    ENABLE(1),
    USED(2),
    OVERDUE(3);
    
    private final int status;

    AwardStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }
}
