package com.meta.box.ui.main

import androidx.lifecycle.ViewModel
import app.interactor.EditorInteractor
import com.meta.box.function.metaverse.MetaVerseViewModel

/**
 * Held by MainActivity so that the editor tabs (sharedViewModel) share one engine view model for
 * as long as the main screen lives.
 */
class EditorGamePreloadViewModel(
    private val editorInteractor: EditorInteractor,
    val mwViewModel: MetaVerseViewModel,
) : ViewModel()
