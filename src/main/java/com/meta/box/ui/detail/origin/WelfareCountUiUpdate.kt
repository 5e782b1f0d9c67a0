/*
 * Forwards count's Int to updateWelfareCountUi, ignoring its Long component.
 */
package com.meta.box.ui.detail.origin

private suspend fun GameDetailFragment.WelfareCountUiUpdate(count: Pair<Long, Int>) {
    updateWelfareCountUi(count.second)
}
