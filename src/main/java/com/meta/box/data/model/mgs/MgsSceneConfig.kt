package com.meta.box.data.model.mgs

/** The in-game lobby scene set up for a game (the float ball's scene), as the scene-config call answers it. */
data class MgsSceneConfig(
    val gameId: String? = null,
    val sceneId: String? = null,
    val sceneName: String? = null,
)
