/*
 * A suspending call that hands the body to the api's checkVideoPlayLimit and returns its result
 * without a flow.
 */
package app.repository.async

import com.meta.box.data.model.realname.RealNameCheckEncryptBody

suspend fun UserRepository.realNameCheck(body: RealNameCheckEncryptBody) = api.checkVideoPlayLimit(body)
