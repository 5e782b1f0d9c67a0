package analytics

import app.analytics.Pandora
import app.analytics2.EventNames

/** Reports of the detail page's welfare dialogs. */
object WelfareStatReporter {

    /**
     * A welfare dialog's button started the download of a game not yet installed: the game, the
     * welfare (its type code: 1 coupon, 2 CD key, 3 link, 0 other) and the dialog it came from
     * ("20" the download dialog, "21" the enter-game dialog).
     */
    fun reportClick(gameId: Long, gamePackage: String, welfareType: String, welfareId: String, welfareName: String, source: String) {
        Pandora.instance.newEvent(EventNames.eventGameDetailWelfarePromptClickDownload)
            .put("gameid", gameId.toString())
            .put("game_package", gamePackage)
            .put("welfare_type", welfareType)
            .put("welfareid", welfareId)
            .put("welfare_name", welfareName)
            .put("source", source)
            .send()
    }
}
