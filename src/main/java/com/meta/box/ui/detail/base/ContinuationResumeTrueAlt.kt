package com.meta.box.ui.detail.base

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes the waiting continuation with true unless it has already completed. */
class ContinuationResumeTrueAlt(private val continuation: CancellableContinuation<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // A second call, or one after cancellation, is skipped instead of throwing.
        if (!continuation.isCompleted)
            continuation.resume(true)
        return Unit
    }
}
