/*
 * A callable action that logs a batch-delete event, asks the view model to delete the given items,
 * then leaves edit mode.
 */
package com.meta.box.ui.mygame

import app.analytics.Pandora
import app.analytics2.EventNames
import com.meta.box.data.model.MyGameItem

class DeleteGamesAction(
    private val fragment: MyGameFragment,
    private val items: ArrayList<MyGameItem>
) : () -> Unit {
    override fun invoke() {
        Pandora.instance.event(EventNames.mygamePiliangcaozuoPopupDelete).send()
        fragment.viewModel.deleteGames(items)
        fragment.toggleEditMode(false)
    }
}
