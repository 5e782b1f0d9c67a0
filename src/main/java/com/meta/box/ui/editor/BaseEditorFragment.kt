/*
 * Base for editor screens that start games through an EditorGameLaunchHelper and show an
 * EditorLoadingView while they do. The helper reports progress to editorDownloadCallback:
 * onLaunchingGame shows the view, and onLaunchGame passes the result to hideLoadingUI. Subclasses
 * supply the view through getLoadingView and may override the listener or the hiding.
 */
package com.meta.box.ui.editor

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.editor.EditorGameLaunchHelper
import app.editor.EditorLaunchListener
import app.ui.handlers.toast
import app.util2.ToastUtils
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.metaverse.MetaVerseViewModel
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.view.EditorLoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseEditorFragment : BaseFragment() {

    val metaVerseViewModel: MetaVerseViewModel by viewModel()

    val gameDownloaderInteractor: GameDownloaderInteractor by lazy {
        get()
    }

    val editorGameLaunchHelper: EditorGameLaunchHelper by lazy {
        // The helper is built lazily, so it reads editorDownloadCallback after the subclass is
        // constructed and gets any override of it. The interactor comes from Koin.
        EditorGameLaunchHelper(this, editorDownloadCallback, gameDownloaderInteractor, metaVerseViewModel)
    }

    open val editorDownloadCallback: EditorLaunchListener = object : EditorLaunchListener {

        override fun onLaunchGame(
            metaAppInfo: MetaAppInfoEntity?,
            code: Long?,
            gid: String?,
            msg: String?,
            result: Boolean
        ) {
            timber.log.Timber.Forest.d("checkcheck onLaunchOver, $result")
            hideLoadingUI(result, msg)
        }

        override fun onLaunchingGame(metaAppInfo: MetaAppInfoEntity?, code: Long?, msg: String?) {
            timber.log.Timber.Forest.d("checkcheck onLaunchingGame")
            showLoadingUI()
        }
    }

    private fun showLoadingUI() {
        // Toasts only when the view is not already visible, and a null view counts as not visible,
        // so repeated launching callbacks show the view without toasting again.
        if (getLoadingView()?.isVisible == true) {
        } else {
            ToastUtils.showShortResToast(requireContext(), R.string.game_start_launching)
        }
        getLoadingView()?.showLoading()
    }

    open fun hideLoadingUI(downloadState: Boolean, msg: String?) {
        // The block waits until the view lifecycle is resumed. On success the view stays up for 8
        // seconds before hiding. On failure the message, or a default text when it is null, is
        // toasted and the view hides at once.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            if (downloadState) {
                // Keep the loading view up for a while before hiding it
                delay(8000)
            } else {
                toast(msg ?: getString(R.string.verse_download_failed))
            }
            withContext(Dispatchers.Main) {
                getLoadingView()?.hide()
            }
        }
    }

    abstract fun getLoadingView(): EditorLoadingView?

    open override fun onDestroyView() {
        getLoadingView()?.hide()
        super.onDestroyView()
    }

    override fun onResume() {
        getLoadingView()?.hide()
        super.onResume()
    }
}
