package com.meta.box.function.lock

/** Where a lock status came from. */
enum class LockType {
    /** No answer yet. */
    EMPTY,

    /** Saved by an earlier launch. */
    LOCAL,

    /** Answered by the server in this launch. */
    REMOTE,

    /** The server could not be asked or gave no answer. */
    ERROR,
}
