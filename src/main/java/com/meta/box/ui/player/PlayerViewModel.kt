package com.meta.box.ui.player

import androidx.lifecycle.ViewModel

/** The player screen's view model; the screen keeps its playback state in the player itself. */
class PlayerViewModel : ViewModel()
