package cg

import app.cleanup.ProcessKind

/**
 * The process groups that startup tasks are filtered by, in the process types that
 * ProcessKindResolver gives a process name: the main process, the virtual container's game
 * (":pN") and service (":x") processes, the MetaVerse process (":m") and its automation host
 * (":auto_test"), and any other process of the app (web pages and the like).
 */
object ProcessGroups {
    @JvmField val MAIN: ProcessType2 = ProcessKind.hostType
    @JvmField val GAME: ProcessType2 = ProcessKind.vaPType
    @JvmField val SERVICE: ProcessType2 = ProcessKind.vaXType
    @JvmField val VERSE: ProcessType2 = ProcessKind.metaVerseType
    @JvmField val VERSE_HOST: ProcessType2 = ProcessKind.autoType
    @JvmField val WEB: ProcessType2 = ProcessKind.otherType
    @JvmField val ALL: ProcessType2 = ProcessKind.allTypes
}
