/*
 * Builds a shareable long image of a game's details and lets the user send it to a share platform.
 * An off-screen layout is filled with the icon, name, size, rating, description, up to three
 * screenshots and a QR code for the jump URL. After a fixed delay the view model renders that
 * layout into a bitmap, which is shown with rounded corners. A five-column grid lists the share
 * platforms, and a tap shares the view model's cached bitmap. Each share result reaches the
 * observer, which may toast and then pops the dialog, posting a boolean fragment result.
 */
package com.meta.box.ui.detail.sharev2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.meta.box.data.model.game.share.GameDetailShareInfo
import com.meta.box.data.model.game.share.SharePlatformInfo
import com.meta.box.data.model.game.share.SharePlatformType
import com.meta.box.data.model.game.share.ShareResult
import com.meta.box.databinding.DialogGameDetailShareBitmapBinding
import com.meta.box.databinding.LayoutGameDetailShareBitmapBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.ui.detail.share.GameDetailShareViewModel
import com.meta.box.ui.detail.share.SharePlatformListAdapter
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.toast
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.bumptech.glide.request.RequestOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.dpToPxInt
import app.ui.click2.BigBitmapLongClickListener
import app.ui.click2.ShareAnalytics
import app.util2.QrCodeGenerator
import com.bumptech.glide.load.resource.bitmap.Rotate
import app.util2.ToastUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy

class GameDetailShareBitmapDialog : BaseDialogFragment() {

    companion object {

        /**
         * TAG labels log output; the other two keys are the fragment-result request key and the
         * Bundle key that navBack writes.
         */
        const val TAG = "Share-BigBitmap"
        const val KEY_INTENT_REQUEST_KEY = "game_detail_share_long_bitmap"
        const val KEY_INTENT_LONG_BITMAP_RESULT = "game_detail_share_long_bitmap_result"

    }

    override val binding: DialogGameDetailShareBitmapBinding by LifecycleViewBindingProperty {
        DialogGameDetailShareBitmapBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Loads the platform list, renders and caches the bitmap, shares it and publishes share
     * results.
     */
    private val viewModel by viewModel<GameDetailShareBitmapViewModel>()

    /**
     * Used only to check whether a platform's app is installed.
     */
    private val vm by viewModel<GameDetailShareViewModel>()

    private    val args by navArgs<GameDetailShareBitmapDialogArgs>()


    /**
     * Created in initView, which init runs before initObserve, so it exists before the platform
     * observer calls setNewInstance.
     */
    private lateinit var mAdapter: SharePlatformListAdapter

    private fun createBitmapView(d: GameDetailShareInfo): View {
        val gameInfo = d.gameInfo
        // Inflated without a parent, so this view is never on screen and is only drawn into a
        // bitmap.
        val bi = LayoutGameDetailShareBitmapBinding.inflate(LayoutInflater.from(activity))
        Glide.with(bi.root)
            .load(gameInfo.iconUrl)
            .placeholder(bi.ivGameDetailGameIcon.drawable)
            .transform(RoundedCorners(32))
            .into(bi.ivGameDetailGameIcon)
        bi.tvGameDetailGameName.setText(gameInfo.displayName)

        // 52428800 bytes gives 52428800 / 1024 = 51200, then / 1024f = 50.0, shown as "50.0M".
        val format = "%.1fM".format((gameInfo.fileSize / 1024 / 1024f))
        bi.tvGameDetailInfo.setText(format)
        // The star widget gets half the rating, so a rating of 9.0 shows 4.5 stars, while the text
        // beside it shows 9.0.
        bi.vGameDetailRatting.setRating((gameInfo.rating / 2).toDouble())
        bi.tvGameDetailGameRattingCount.setText(String.format("%.1f", gameInfo.rating))
        bi.tvDes.setText(gameInfo.description)
        bi.llImagesContainer.setVisibility(View.VISIBLE)
        val images = gameInfo.imagesDetails
        if (images != null) {
            // At most three screenshots are used, or fewer if the list is shorter; a null list
            // leaves the slots as inflated.
            val num = if (images.size > 3) 3 else images.size
            // One Rotate instance is shared by every landscape load.
            val rotateTransformation = Rotate(90)
            for (i in 0 until num) {
                val imageDetail = images[i]
                // Writes into the i-th child of llImagesContainer, so the layout must hold at
                // least num ImageView children.
                val target =
                    ImageResourceTarget(bi, i)
                // landscape screenshots are rotated to fit the portrait slots
                if (imageDetail.width > imageDetail.height) {
                    // These loads are tied to the activity, not to this dialog's view.
                    Glide.with(requireActivity())
                        .asBitmap()
                        .load(imageDetail.url)
                        .transform(rotateTransformation)
                        .into(target)
                } else {
                    Glide.with(requireActivity())
                        .asBitmap()
                        .load(imageDetail.url)
                        .into(target)
                }
            }
        }
        // The QR code encodes jumpUrl at 95dp square and is generated on the spot, before the
        // delayed capture.
        QrCodeGenerator().run {
            content = d.jumpUrl
            width = dpToPxInt(95)
            height = dpToPxInt(95)
            val bitmap = generate()
            bi.ivQrCode.setImageBitmap(bitmap)
        }
        return bi.root
    }

    private fun handleBitmap(d: GameDetailShareInfo) {
        val contentView = createBitmapView(d)
        // Runs in the view lifecycle scope, so the delay and capture are cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            // give the screenshots time to load before the view is drawn into a bitmap
            delay(1500)
            // The off-screen layout is rendered at 375 by 700 dp.
            val bitmap = viewModel.createBitmap(
                contentView,
                dpToPxInt(375),
                dpToPxInt(700),
            )

            if (bitmap == null) {
                // Reports a LongBitmap failure with its message; the observer in initObserve
                // toasts that message for LongBitmap failures.
                viewModel.resetPendingShareResultPlatformAndNotify(
                    ShareResult.Failed(SharePlatformType.LongBitmap, d, "图片生成失败")
                )
                return@launch
            }
            // Logs height over width; a 750 by 1400 bitmap logs 1.8666666.
            timber.log.Timber.tag(TAG).d(
                    "get bitmap size-> width:${bitmap.width} height:${bitmap.height} " +
                            "radio:${bitmap.height.toFloat() / bitmap.width}"
                )
            binding.ivShow.let { iv ->
                Glide.with(requireContext())
                    .load(bitmap)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .transform(RoundedCorners(dpToPxInt(16)))
                    .into(iv)
                iv.setVisibility(View.VISIBLE)
                iv.setOnLongClickListener(BigBitmapLongClickListener.INSTANCE)
            }
        }
    }

    /**
     * Glide target that puts a loaded screenshot into the ImageView at its position in
     * llImagesContainer. The cast fails if that child is not an ImageView, a failed load leaves
     * the slot unchanged, and clearing does nothing.
     */
    class ImageResourceTarget(
        private val binding: LayoutGameDetailShareBitmapBinding,
        private val position: Int,
    ) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
            val targeImageView = binding.llImagesContainer.getChildAt(position) as ImageView
            targeImageView.setImageBitmap(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    private fun initObserve() {
        viewModel.sharePlatformsLiveData.observe(viewLifecycleOwner, this@GameDetailShareBitmapDialog::observeSharePlatforms)
        // Every result, success or failure, closes the dialog with a true result; only a
        // saved-to-album success and a LongBitmap failure show a toast.
        viewModel.shareResultCallback.observe(viewLifecycleOwner) { shareResult ->

            if (shareResult is ShareResult.Success && shareResult.platform == SharePlatformType.PhotoAlbum) {
                toast(R.string.game_detail_share_photoalbu_is_saved)
            }

            if (shareResult is ShareResult.Failed && shareResult.platform == SharePlatformType.LongBitmap) {
                toast(shareResult.message)
            }
            navBack(true)
        }
    }


    private fun observeSharePlatforms(list: List<SharePlatformInfo>?) {
        // A null list clears the grid.
        mAdapter.setNewInstance(list.orEmpty().toMutableList())
    }

    /**
     * initView must run before initObserve so that mAdapter exists; the capture starts last, using
     * the share info from the navigation args.
     */
    override fun init() {
        initView()
        initObserve()

        handleBitmap(args.gameDetailShareInfo)
    }

    override fun loadFirstData() {
        viewModel.fetchSharePlatforms()
    }

    private fun initView() {
        // Shown at once because the capture waits 1.5 seconds before the image appears.
        ToastUtils.showCenteredToast(requireContext(), "正在生成图片")
        interceptBackPressed()
        binding.ivClose.setOnClickListener {
            onCloseClicked()
        }

        binding.rvSharePlatformList.layoutManager = GridLayoutManager(requireContext(), 5)
        mAdapter = SharePlatformListAdapter()
        binding.rvSharePlatformList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            onPlatformItemClicked(position)
        }
    }


    private fun onCloseClicked() {
        // Closing is tracked as a cancelled LongBitmap share and returns a false result, unlike
        // the observer's path.
        ShareAnalytics.trackLongImageShare(
            args.gameId,
            SharePlatformType.LongBitmap.platformCode,
            ShareResult.Canceled(
                SharePlatformType.LongBitmap,
                args.gameDetailShareInfo
            ),
            args.gameDetailShareInfo.shareId
        )
        navBack(false)
    }

    private fun onPlatformItemClicked(position: Int) {
        // Taps are ignored until the view model holds a cached bitmap.
        if (viewModel.mCacheBitmap == null) return
        val shareInfo = mAdapter.getItem(position)
        // Sharing is skipped, with a toast, when the platform's app is not installed.
        if (!vm.isPlatformAppInstalled(requireContext(), shareInfo)) {
            toast(R.string.application_is_not_installed)
            return
        }
        viewModel.share(requireActivity(), shareInfo, args.gameDetailShareInfo, viewModel.mCacheBitmap!!)
    }

    private fun interceptBackPressed() {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // back presses are swallowed while the bitmap dialog is showing
            }
        }
        // Registered with this fragment as owner, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Pops the back stack first, then posts the result under KEY_INTENT_REQUEST_KEY; the default
     * is true.
     */
    private fun navBack(result:Boolean = true) {
        findNavController().popBackStack()


        setFragmentResult(KEY_INTENT_REQUEST_KEY, Bundle().apply {
            putBoolean(KEY_INTENT_LONG_BITMAP_RESULT, result)
        })
    }

    /**
     * Together with the next override and the swallowing back callback, the dialog only closes
     * through ivClose or a share result.
     */
    override fun isBackPressedDismiss(): Boolean = false

    override fun isClickOutsideDismiss(): Boolean = false


}
