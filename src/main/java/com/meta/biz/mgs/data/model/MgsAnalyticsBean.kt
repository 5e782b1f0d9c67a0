/*
 * Request body that carries an optional LogBean on top of MgsCommonRequest.
 */
package com.meta.biz.mgs.data.model

import com.meta.box.data.model.mgs.request.MgsCommonRequest

data class MgsAnalyticsBean(val log: LogBean?) : MgsCommonRequest()
