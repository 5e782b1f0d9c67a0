/*
 * Waits two seconds, then starts the post-guest-login work in GlobalScope.
 */
package app.interactor

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  延迟 2 秒后在全局作用域中继续游客登录后的处理
 */
class PostGuestLoginCoroutine(private val accountInteractor: AccountInteractor) {
    suspend operator fun invoke() {
        delay(2_000L)

        // Once launched, this work is not tied to the caller's scope, and invoke returns without
        // waiting for it.
        GlobalScope.launch {
            accountInteractor.runPostGuestLogin()
        }
    }

}
