/*
 * Extension on GameWelfareDownloadFragment that reports a welfare click statistic for the
 * fragment's game and welfare activity, then starts that game's download through the fragment's
 * download interactor.
 */
package com.meta.box.ui.detail.welfare.dialog

import analytics.WelfareStatReporter
import com.meta.box.data.model.welfare.ActType

internal suspend fun GameWelfareDownloadFragment.startWelfareDownload() {
    // Act type code: 1 coupon, 2 cdkey, 3 link, 0 otherwise
    WelfareStatReporter.reportClick(
        args.metaAppInfoEntity.id,
        args.metaAppInfoEntity.packageName,
        when (args.welfareInfo.actType) {
            ActType.COUPON.actType -> "1"
            ActType.CDKEY.actType -> "2"
            ActType.LINK.actType -> "3"
            else -> "0"
        },
        args.welfareInfo.activityId,
        args.welfareInfo.name,
        "20"
    )

    // Runs only after the click report, passing the fragment's resBean as the download extra.
    downloadInteractor.startDownload(args.metaAppInfoEntity, extra = resBean)
}
