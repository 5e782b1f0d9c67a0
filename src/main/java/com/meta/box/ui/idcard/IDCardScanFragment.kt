/*
 * Reads an ID card either from the live camera scanner view or from a single picked image, and
 * passes a usable read back to whoever opened this page. Camera reads arrive through the scanner
 * callback in handleScanResult. Picked images return through onActivityResult, are decoded on the
 * IO dispatcher, and re-enter on the main thread through postScanResult. Both paths end in
 * doCommonScanResult, which sends an analytics event, publishes and stores the data on a usable
 * read, and leaves through popup. popup either navigates up or, when a game package was passed in,
 * releases game state before popping the scan destination.
 */
package com.meta.box.ui.idcard

import app.analytics.Pandora
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meta.box.databinding.FragmentIdCardScanBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.shouzhong.scanner.Result
import com.shouzhong.scanner.ScannerUtils
import app.ui.handlers.PictureFragmentHelper
import app.ui.handlers.setClickListenerDefault
import app.analytics2.EventNames
import app.interactor.LaunchGameInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.kv.DataStores
import app.metaverse.MetaVerseLaunchGameInteractor
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import timber.log.Timber
import app.util2.ToastUtils

/**
 * @description：扫描身份证查看身份证信息
 */
class IDCardScanFragment : BaseFragment(), LifecycleObserver {
    companion object {

        /**
         * Bundle key under which the decoded card data string is placed in the fragment result.
         */
        const val KEY_ID_CARD_SCAN_RESULT = "id_card_scan_result"

        /**
         * Compared against Result.type: 1 is a usable read and 2 means the back of the card was
         * scanned. Any other type is reported to analytics as 3.
         */
        private const val SCAN_HAS_RESULT = 1
        private const val SCAN_ID_CARD_BACK = 2
        private const val SCAN_NO_RESULT = 3
        /**
         * Passed to the picker's forResult and matched again in onActivityResult.
         */
        private const val CHOOSE_IMAGE_REQUEST_CODE = 1
    }

    override val binding: FragmentIdCardScanBinding by LifecycleViewBindingProperty {
        FragmentIdCardScanBinding.inflate(viewBindingLayoutInflater())
    }

    private val metaVerseInteractor by inject<MetaVerseLaunchGameInteractor>()
    private val launchGameInteractor by inject<LaunchGameInteractor>()

    private val args by navArgs<IDCardScanFragmentArgs>()
    val metaKV: DataStores by lazy { GlobalContext.get().get<DataStores>() }

    override fun getFragmentName(): String = "身份证扫描页"

    override fun isStatusBarTextDark(): Boolean = false

    override fun loadFirstData() {

    }

    override fun init() {
        initListeners()
    }

    private fun initListeners() {
        binding.tvScanFromImgae.setClickListenerDefault {
            Pandora.INSTANCE.event(EventNames.eventIdCardScanPagePictureClick).send()
            choosePictureToDecode()
        }

        binding.ivBackUp.setOnClickListener {
            Pandora.INSTANCE.event(EventNames.eventIdCardScanPageBackClick).send()
            popup()
        }
        // Hardware back also goes through popup. The callback is bound to the view lifecycle, so
        // it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            popup()
        }

        binding.scannerView.setViewFinder(context?.let { ViewFinder(it) })
        // The scanner keeps bitmaps and recognizes ID cards, and every result it reports, null
        // included, goes to handleScanResult.
        binding.scannerView.setSaveBmp(true) //返回bmp
        binding.scannerView.setEnableIdCard(true) //识别身份证
        binding.scannerView.setCallback { result: Result? ->
            handleScanResult(result)
        }
    }

    private fun choosePictureToDecode() {
        val selectStyle =
            PictureWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
        // chooseMode 1: pictures
        PictureSelector.create(this).openGallery(1).let { launcher ->
            with(launcher) {
                maxSelectNum(1)
                isCamera(true)
            }
            // The style is set before forResult so the picker opens with these animations.
            launcher.setPictureWindowAnimationStyle(selectStyle)
            launcher.forResult(CHOOSE_IMAGE_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored. Only the first selected media path
        // is used, and a null or empty path stops here.
        if (requestCode == CHOOSE_IMAGE_REQUEST_CODE
            && resultCode == Activity.RESULT_OK
        ) {
            val selectPicPath =
                PictureFragmentHelper.getResultMedia(data).firstOrNull()
                    ?.path
            if (selectPicPath.isNullOrEmpty()) {
                return
            }
            scanFromLocalBitmap(selectPicPath)
        }
    }

    //处理扫描身份证结果
    private fun handleScanResult(result: Result?) {
        Timber.e("ID_CARD_INFO" + " result: $result")
        // A camera read with no data restarts the preview after 2000 ms, so scanning continues
        // without a message to the user.
        if (result?.data == null) {
            binding.scannerView.restartPreviewAfterDelay(2000)
        } else {
            doCommonScanResult(result)
        }
    }

    internal fun doCommonScanResult(result: Result) {
        when (result.type) {
            SCAN_HAS_RESULT -> {
                Pandora.INSTANCE.event(EventNames.eventIdCardScanResult).apply { put("type", SCAN_HAS_RESULT) }.send()
                // The result is published before popup, so the listener registered under
                // args.idCardScanResult receives it as this page closes.
                setFragmentResult(
                    args.idCardScanResult,
                    Bundle().apply { putString(KEY_ID_CARD_SCAN_RESULT, result.data) }
                )
                Timber.d("ID_CARD_INFO" + " result: ${result.data}")
                metaKV.getRealNameStore().saveIdCardInfo(result.data)
                popup()
            }

            SCAN_ID_CARD_BACK -> {
                Pandora.INSTANCE.event(EventNames.eventIdCardScanResult).apply { put("type", SCAN_ID_CARD_BACK) }.send()
                // context can be null once the fragment is detached, and then the toast is
                // skipped.
                context?.let { ToastUtils.showShortResToast(it, R.string.please_scan_id_card_front) }
            }

            else -> {
                Pandora.INSTANCE.event(EventNames.eventIdCardScanResult).apply { put("type", SCAN_NO_RESULT) }.send()
                context?.let { ToastUtils.showShortResToast(it, R.string.scan_nothing_of_id_card) }
            }
        }
    }

    private fun popup() {
        // With no game package, this is a plain navigate up. Otherwise, game state is released
        // first: by room when isTs is set and gameId is positive, or else by package. Then the
        // back stack is popped through id_card_scan inclusive.
        if (args.gamePackageName.isNullOrBlank()) {
            findNavController().navigateUp()
        } else {
            if (args.isTs && args.gameId > 0L) {

                metaVerseInteractor.resetRoomInfo(args.gameId.toString())
            } else {
                launchGameInteractor.cleanupPackage(args.gamePackageName ?: "")
            }
            findNavController().popBackStack(R.id.id_card_scan, true)

        }
    }

    /**
     * Decoding runs on Dispatchers.IO so file reading and recognition stay off the main thread.
     */
    private fun scanFromLocalBitmap(path: String) = GlobalScope.launch {
        withContext(Dispatchers.IO) {
            decodeLocalBitmap(path)
        }
    }

    /**
     * If the file cannot be decoded or yields a null bitmap, the method returns with no message to
     * the user.
     */
    private suspend fun decodeLocalBitmap(path: String) {
        val bitmap = try {
            BitmapFactory.decodeFile(path)
        } catch (e: Throwable) {
            return
        } ?: return
        try {
            val result = ScannerUtils.decodeIdCard(context, bitmap)
            Timber.d("ID_CARD_INFO" + " scan local bitmap result: $result")
            // The result is switched back to Main because postScanResult shows toasts and may
            // navigate.
            withContext(Dispatchers.Main) {
                postScanResult(result)
            }
        } catch (e: Exception) {
            Timber.e("ID_CARD_INFO" + " error: $e")
        } finally {
            // The bitmap is recycled whether recognition succeeds or throws.
            bitmap.recycle()
        }
    }

    private fun postScanResult(result: Result?) {
        // Unlike the camera path, an empty read from a picture shows a toast instead of restarting
        // the preview.
        if (result?.data == null) {
            context?.let {
                ToastUtils.showShortResToast(it, R.string.scan_nothing_of_id_card)
            }
        } else {
            doCommonScanResult(result)
        }
    }

    override fun onResume() {
        super.onResume()
        // The scanner view's camera is started and stopped in step with the fragment's resume and
        // pause.
        binding.scannerView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.scannerView.onPause()
    }
}
