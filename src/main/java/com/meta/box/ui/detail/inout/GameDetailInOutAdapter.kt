/*
 * Binds each game-detail row (one MetaAppInfoEntity) into a page that shows the game's icon,
 * rating, size, a member badge, optional Brief/Welfare/Game-circle tabs, a welfare panel, cover
 * media, an operation list and a height-limited description. The full convert fills every part,
 * while the payload convert redraws only the circle-tab count or the operation list, as chosen by
 * DIFF_CALLBACK. The public update methods find a row by app id, mutate that entity in place and
 * call notifyItemChanged, so the bound entity is the single source for the next bind.
 * welfareInfo.showTab is shared by tab selection and switchTabLayout to choose between the welfare
 * panel and the detail panel. mPageHeight keeps the last measured page height for description
 * sizing when the RecyclerView has no height yet.
 */
package com.meta.box.ui.detail.inout

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.OperationInfo
import com.meta.box.data.model.game.GameCoverInfo
import com.meta.box.data.model.game.GameDetailTabItem
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.PlayerContainer
import com.meta.box.data.model.welfare.GameWelfareInfo
import com.meta.box.data.model.welfare.WelfareGroupInfo
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.data.model.welfare.WelfareJoinResult
import com.meta.box.databinding.AdapterInOutBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.detail.GameDetailCoverAdapter
import com.meta.box.ui.detail.GameDetailOperationAdapter
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController
import com.meta.box.ui.detail.welfare.GameWelfareLayout
import com.meta.box.ui.view.SpaceItemDecoration
import app.analytics.Pandora.INSTANCE as Pandora
import app.analytics2.EventNames
import app.lifecycle.VirtualCore
import app.ui.handlers.updateHeight
import app.ui.handlers.clickWithTrigger
import app.ui.handlers.itemClickWithTrigger
import app.ui.handlers.setVisibleAnimatedDefault
import app.interactor.UserPrivilegeInteractor
import app.lock.LockManager2
import app.ui.handlers.dp
import kotlin.math.pow

class GameDetailInOutAdapter(
    private val videoPlayerController: GameDetailCoverVideoPlayerController,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val gameCircleOpen: Boolean,
    private val gameWelfareOpen: Boolean,
    private val onOperationClick: (data: OperationInfo) -> Unit,
) : BaseDifferAdapter<MetaAppInfoEntity, AdapterInOutBinding>(DIFF_CALLBACK) {

    /**
     * Pixel sizes fixed when the adapter is built; several are summed by otherHeight and
     * getOtherDp to work out the space the description must leave free.
     */
    private val dp16 = 16.dp
    private val dp35 = 35.dp
    private val dpHeader = 75.dp
    private val dpTab = dp35
    private val dpImgPadding = dp16
    private val dpFeedBack = dpTab
    private val dpDesPadding = 8.dp

    /**
     * Last positive page height (90% of the RecyclerView height) seen by updateGameDescHeight; 0
     * until the first measured bind.
     */
    private var mPageHeight: Int = 0
    /**
     * Fixed vertical space beside the description: 75 + 35 + 16 + 35 + 8 = 169 dp, or 507 px at
     * density 3.
     */
    private val otherHeight by lazy { dpHeader + dpTab + dpImgPadding + dpFeedBack + dpDesPadding }

    /**
     * Listener fields are read only when a click happens, so they can be set before or after rows
     * are bound.
     */
    private var coverClickListener: ((adapter: GameDetailCoverAdapter, position: Int) -> Unit)? =
        null

    private var circleTabClickListener: (() -> Unit)? = null

    private var memberClickListener: ((position: Int) -> Unit)? = null

    private var welfareActionCallback: GameWelfareLayout.WelfareActionCallback? = null

    fun setCoverClickListener(listener: ((adapter: GameDetailCoverAdapter, position: Int) -> Unit)?) {
        coverClickListener = listener
    }

    fun setGameWelfareActionCallback(callback: GameWelfareLayout.WelfareActionCallback) {
        welfareActionCallback = callback
    }

    fun setMemberClockListener(listener: ((position: Int) -> Unit)?) {
        memberClickListener = listener
    }

    fun setTabClickListener(listener: (() -> Unit)) {
        circleTabClickListener = listener
    }

    /**
     * The article count is written straight into the entity, and only a real change triggers a
     * rebind. The rebind has no payload, so it goes through the full convert.
     */
    fun updateArticleCount(metaAppId: Long, articleCount: Long?) {
        val index = data.indexOfFirst { metaAppId == it.id }
        if (index < 0) return
        val data = data[index]
        if (data.articleCount != articleCount) {
            data.articleCount = articleCount
            notifyItemChanged(index)
        }
    }

    /**
     * Does nothing for games without welfare. A missing welfareInfo is created holding only this
     * count and no list.
     */
    fun updateWelfareCount(metaAppId: Long, welfareCount: Int) {
        val index = data.indexOfFirst { metaAppId == it.id }
        if (index < 0) return
        val data = data[index]
        if (!data.hasWelfare()) return

        if (data.welfareInfo == null) {
            data.welfareInfo = GameWelfareInfo(0, welfareCount, null)
        } else {
            data.welfareInfo?.welfareCount = welfareCount
        }
        notifyItemChanged(index)
    }

    /**
     * Stores a fetched or failed welfare list on the row's entity. A LoadType.Fail here makes
     * initWelfareLayout show the welfare panel in its failed state.
     */
    fun updateWelfareList(
        metaAppId: Long,
        welfareList: List<WelfareGroupInfo>,
        loadType: LoadType = LoadType.Refresh
    ) {
        val index = data.indexOfFirst { metaAppId == it.id }
        if (index < 0) return

        val welfareInfo = if (data[index].welfareInfo == null) {
            GameWelfareInfo(0, 0, welfareList).apply {
                this.loadType = loadType
            }.also {
                data[index].welfareInfo = it
            }
        } else {
            data[index].welfareInfo?.apply {
                this.loadType = loadType
                this.welfareList = welfareList
            }
        }
        welfareInfo?.loadType = loadType

        notifyItemChanged(index)
    }

    /**
     * Compared by reference, so a new list instance rebinds even when its content is equal. A list
     * mutated in place under the same instance does not rebind.
     */
    fun updateOperationList(metaAppId: Long, operationList: List<OperationInfo>?) {
        val index = data.indexOfFirst { metaAppId == it.id }
        if (index < 0) return
        val data = data[index]
        if (data.operationList !== operationList) {
            data.operationList = operationList
            notifyItemChanged(index)
        }
    }

    /**
     * Swaps the joined activity for an updated copy in every welfare group whose activityList is a
     * MutableList at runtime; groups with a read-only list are skipped. A row is rebound once for
     * each group that holds the activity. If welfareJoinInfo is null, the copy still replaces the
     * entry, unchanged.
     */
    fun updateWelfareStatus(welfareJoinResult: WelfareJoinResult) {
        val metaAppId = welfareJoinResult.metaAppInfoEntity.id
        val index = data.indexOfFirst { metaAppId == it.id }
        if (index < 0) return

        val welfareInfo = data[index].welfareInfo
        val welfareList = welfareInfo?.welfareList

        welfareList?.forEachIndexed { _, welfareGroup ->
            (welfareGroup.activityList as? MutableList<WelfareInfo>)?.let { activityList ->
                val indexWelfare = activityList.indexOfFirst {
                    it.activityId == welfareJoinResult.welfareInfo?.activityId
                }
                val newModel = activityList.getOrNull(indexWelfare)?.copy()
                welfareJoinResult.welfareJoinInfo?.let {
                    newModel?.updateJoinData(it)
                }
                if (indexWelfare >= 0 && newModel != null) {
                    activityList.removeAt(indexWelfare)
                    activityList.add(indexWelfare, newModel)
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun convert(
        holder: BaseVBViewHolder<AdapterInOutBinding>,
        item: MetaAppInfoEntity,
        payloads: List<Any>
    ) {
        // Only the first payload is read. getChangePayload below always returns a list of
        // ARTICLE_COUNT / OPERATION_LIST keys, and an empty list means other content changed, so
        // the whole row is rebound.
        val any = payloads[0]
        // ARTICLE_COUNT touches only the circle tab's badge. OPERATION_LIST rebuilds the operation
        // list and resizes the description, passing null so the cover height is worked out again
        // from the entity.
        if (any is List<*>) {
            if (any.isEmpty()) {
                convert(holder, item)
                return
            }
            any.forEach {
                when (it) {
                    ARTICLE_COUNT -> updateArticleCount(holder, item)
                    OPERATION_LIST -> {
                        setOperationList(holder, item)
                        updateGameDescHeight(holder, item, null)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseVBViewHolder<AdapterInOutBinding>, item: MetaAppInfoEntity) {
        /*游戏图标*/
        Glide.with(holder.binding.rlGameDes.ivGameDetailGameIcon)
            .load(item.iconUrl)
            .placeholder(holder.binding.rlGameDes.ivGameDetailGameIcon.drawable)
            .transform(RoundedCorners(32))
            .into(holder.binding.rlGameDes.ivGameDetailGameIcon)

        /*评分*/
        holder.binding.rlGameDes.vGameDetailRatting.rating = (item.rating / 2).toFloat()
        // The bar gets half of rating, and the label shows the raw rating with one decimal; for
        // example, 8.6 gives 4.3 stars and "8.6".
        holder.binding.rlGameDes.tvGameDetailGameRattingCount.text = "%.1f".format(item.rating)
        /*包名大小*/
        holder.binding.rlGameDes.tvGameDetailInfo.run {
            // Bytes are converted to MB and cut (not rounded) to one decimal. For example,
            // 1,500,000 → 1.4305 → 14 → 1.4 → "1.4 M", and 52,428,800 → "50.0 M". A size of 1 or
            // less gives empty text, which hides the view.
            text = with(item.fileSize) {
                if (this <= 1) ""
                else {
                    val scaleMB = 10.0.pow(1)
                    "${
                        ((this / (1024 * 1024.0) * scaleMB).toLong() / scaleMB).toString().toBigDecimal().toPlainString()
                    } M"
                }
            }
            isVisible = text.isNotEmpty()
        }

        /*会员*/
        initMemberView(
            holder, holder.view.context.gameIsInstalled(
                item.packageName, item.installEnvStatus
            )
        )

        /*游戏圈*/
        val hasGameCircleTab = gameCircleOpen && item.hasGameCircle()
        // A tab is built only when both the adapter-wide switch and the game's own flag allow it.
        val hasWelfareTab = gameWelfareOpen && item.hasWelfare()
        initGameCircleTab(holder, item, hasGameCircleTab, hasWelfareTab)

        /*福利*/
        initWelfareLayout(holder, item)

        // Called after the tabs and the welfare panel are filled, so the panel it may reveal
        // already holds this row's data.
        switchTabLayout(holder, item, hasWelfareTab)

        /*游戏名*/
        holder.binding.rlGameDes.tvGameDetailGameName.text = item.displayName
        // ----------------------------------分割线 下方----------------------------------

        /* 封面 */
        holder.binding.clParentDetail.rvGameDetailGameCover.isVisible = !item.images.isNullOrEmpty()

        /*简介*/
        holder.binding.clParentDetail.ftvGameDetailDesc.text = item.description

        // Null when there are no images; getOtherDp then counts no cover height, since the cover
        // list is hidden.
        val imageHeight = if (item.images.isNullOrEmpty()) null else setImgs(holder, item)

        // Runs before updateGameDescHeight, which uses the cover height from setImgs.
        setOperationList(holder, item)

        updateGameDescHeight(holder, item, imageHeight)
    }

    /**
     * Builds a new cover adapter on every bind, sizes the cover list from the first cover, and
     * returns that height so the description height need not work it out again.
     */
    private fun setImgs(holder: BaseVBViewHolder<AdapterInOutBinding>, item: MetaAppInfoEntity): Int {
        val imageAdapter = GameDetailCoverAdapter(videoPlayerController)
        val coverList = getCoverList(item)
        imageAdapter.setList(coverList)
        val coverHeight = getImageHeight(coverList)
        holder.binding.clParentDetail.rvGameDetailGameCover.updateHeight(coverHeight)
        holder.binding.clParentDetail.rvGameDetailGameCover.adapter = imageAdapter
        // Existing decorations are removed before the 10 dp spacing is added, so rebinding a
        // recycled holder does not stack spacing.
        repeat(holder.binding.clParentDetail.rvGameDetailGameCover.itemDecorationCount) {
            holder.binding.clParentDetail.rvGameDetailGameCover.removeItemDecorationAt(
                it
            )
        }
        holder.binding.clParentDetail.rvGameDetailGameCover.addItemDecoration(
            SpaceItemDecoration(
                10.dp,
                0
            )
        )
        // Passes the cover adapter itself so the listener can reach the clicked cover and its
        // player.
        imageAdapter.setOnItemClickListener { _, _, position ->
            coverClickListener?.invoke(imageAdapter, position)
        }
        return coverHeight
    }

    /**
     * The adapter is cleared first so a recycled holder never keeps the previous game's operations
     * when this game has none.
     */
    private fun setOperationList(holder: BaseVBViewHolder<AdapterInOutBinding>, item: MetaAppInfoEntity) {
        val rvCircleInfo = holder.binding.clParentDetail.rvCircleInfo
        rvCircleInfo.isVisible = item.operationList.isNullOrEmpty().not()
        rvCircleInfo.adapter = null
        if (item.operationList.isNullOrEmpty()) {
            return
        }
        val gameDetailOperationAdapter = GameDetailOperationAdapter().apply {
            setList(item.operationList ?: arrayListOf())
        }

        gameDetailOperationAdapter.itemClickWithTrigger { adapter, _, position ->
            val operationInfo = adapter.getItem(position) as OperationInfo
            onOperationClick.invoke(operationInfo)
        }
        rvCircleInfo.adapter = gameDetailOperationAdapter
    }

    private fun switchTabLayout(
        holder: BaseVBViewHolder<AdapterInOutBinding>,
        item: MetaAppInfoEntity,
        hasWelfareTab: Boolean,
    ) {
        // The welfare panel replaces the detail panel only when the welfare tab exists and showTab
        // is 1, the welfare tab's index because Brief is always at 0. A show event with game id,
        // package and welfare count is sent on every such bind and on every switch to that tab.
        if (hasWelfareTab && getShowTab(item) == 1) {
            val detailGameId = item.id
            val packageName = item.packageName
            val welfareCount = getWelfareCount(item)

            val params = mapOf(
                "gameid" to detailGameId.toString(),
                "game_package" to packageName,
                "number" to welfareCount.toString()
            )
            Pandora.newEvent(EventNames.eventGameDetailWelfareShow).putAll(params).send()

            holder.binding.welfareLayout.setVisibleAnimatedDefault(true)
            holder.binding.clParentDetail.clGameDetail.setVisibleAnimatedDefault(false)
        } else {
            holder.binding.welfareLayout.setVisibleAnimatedDefault(false)
            holder.binding.clParentDetail.clGameDetail.setVisibleAnimatedDefault(true)
        }
    }

    /**
     * A missing welfareInfo means the first (Brief) tab.
     */
    private fun getShowTab(item: MetaAppInfoEntity): Int {
        return item.welfareInfo?.showTab ?: 0
    }

    private fun initWelfareLayout(
        holder: BaseVBViewHolder<AdapterInOutBinding>,
        item: MetaAppInfoEntity,
    ) {
        // 85% of the RecyclerView height less 124 dp; for example, 2000 px at density 3 gives 1700
        // − 372 = 1328 px.
        holder.binding.welfareLayout.updateHeight(
            ((recyclerView.height * 0.85) - 124.dp).toInt()
        )

        holder.binding.welfareLayout.setWelfareData(
            item,
            item.welfareInfo?.welfareList ?: arrayListOf(),
            item.welfareInfo?.loadType == LoadType.Fail
        )

        // The wrapper reads welfareActionCallback at click time, so a callback set after binding
        // is still used.
        holder.binding.welfareLayout.setActionCallback(object : GameWelfareLayout.WelfareActionCallback {
            override fun onItemClick(welfareItem: WelfareInfo, position: Int) {
                welfareActionCallback?.onItemClick(welfareItem, position)
            }

            override fun onActionClick(welfareItem: WelfareInfo, position: Int) {
                welfareActionCallback?.onActionClick(welfareItem, position)
            }

            override fun onRetry() {
                welfareActionCallback?.onRetry()
            }
        })
    }

    private fun initGameCircleTab(
        holder: BaseVBViewHolder<AdapterInOutBinding>, item: MetaAppInfoEntity,
        hasGameCircleTab: Boolean, hasWelfareTab: Boolean,
    ) {
        /* 游戏圈tab */
        holder.binding.llGameDetailTabLayout.gameDetailTabLayout.apply {
            // Old listeners and tabs are removed first because the same TabLayout is reused when
            // holders are recycled.
            clearOnTabSelectedListeners()
            removeAllTabs()
        }
        holder.binding.llGameDetailTabLayout.llGameDetailTab.isVisible =
            !(!hasGameCircleTab && !hasWelfareTab)
        if (hasGameCircleTab || hasWelfareTab) {

            // Tab order is always Brief, then Welfare, then Game circle, leaving out any that are
            // off. That order is why showTab 1 means Welfare.
            val data = ArrayList<GameDetailTabItem>()
            data.add(GameDetailTabItem.BRIEF)
            if (hasWelfareTab) {
                val welfareTab = GameDetailTabItem.WELFARE
                welfareTab.onlineTitle = item.tabs?.firstOrNull {
                    it.id == GameDetailTabItem.WELFARE.itemId
                }?.name
                data.add(welfareTab)
            }
            if (hasGameCircleTab) {
                data.add(GameDetailTabItem.GAME_CIRCLE)
            }
            // Tabs are added before the listener is attached, so the first selection (index ==
            // showTab) fires no callback and sends no event.
            data.forEachIndexed { index, it ->
                val tab = createTab(holder, it, getWelfareCount(item), item)
                holder.binding.llGameDetailTabLayout.gameDetailTabLayout.addTab(
                    tab, index == getShowTab(item)
                )
            }

            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setTabSelect(tab, true)
                    val itemData = tab.tag as GameDetailTabItem
                    // The circle tab never stays selected: the callback runs, then the tab at
                    // showTab is selected again.
                    if (itemData.itemId == GameDetailTabItem.GAME_CIRCLE.itemId) {
                        circleTabClickListener?.invoke()
                        holder.binding.llGameDetailTabLayout.gameDetailTabLayout.getTabAt(getShowTab(item))
                            ?.select()
                    } else {
                        // The chosen position is saved on the entity so later rebinds keep it.
                        // With no welfareInfo nothing is saved, and the next bind falls back to
                        // Brief.
                        item.welfareInfo?.showTab = tab.position
                        switchTabLayout(holder, item, true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTabSelect(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // nothing to do
                }
            }

            holder.binding.llGameDetailTabLayout.gameDetailTabLayout.addOnTabSelectedListener(listener)
        }
    }

    private fun initMemberView(
        holder: BaseVBViewHolder<AdapterInOutBinding>,
        isInstalled: Boolean,
    ) {
        // The badge appears only when the privilege switch is off, the app lock is not engaged,
        // the ad-remove toggle is on, "2" is in the comma-split toggle list, the game is
        // installed, and the user's endTime (compared in seconds) has passed. A missing privilege
        // counts as endTime 0.
        val vipOff = userPrivilegeInteractor.enabled.value == true
        val pandoraStr = PandoraToggle.memberExposureShow
        val pandoraList = pandoraStr.split(",")
        val user = userPrivilegeInteractor.allPrivilege.value
        val userEndTime = user?.endTime ?: 0L
        val isShowAd =
            !LockManager2.isLocked() && PandoraToggle.isAdRemoveStatus && pandoraList.contains("2")
        if (!vipOff && isShowAd && userEndTime < System.currentTimeMillis() / 1000 && isInstalled
        ) {
            holder.binding.rlGameDes.rlLottie.setVisibleAnimatedDefault(true)
        } else {
            holder.binding.rlGameDes.rlLottie.setVisibleAnimatedDefault(false)
        }
        holder.binding.rlGameDes.rlLottie.clickWithTrigger {
            // layoutPosition is read at click time, so it is the holder's current position, not
            // its position at bind.
            memberClickListener?.invoke(holder.layoutPosition)
        }
    }

    private fun createTab(
        holder: BaseVBViewHolder<AdapterInOutBinding>, itemData: GameDetailTabItem,
        welfareCount: Int, gameInfo: MetaAppInfoEntity,
    ): TabLayout.Tab {
        // The circle tab shows a shortened article count: above 100,000,000 it is divided with
        // "亿", above 10,000 it is divided with "万", a positive count is shown as is, and null or
        // zero is empty. For example, 25,000 → "2.5万". Elvis binds tighter than >, so null
        // compares as 0.
        val tabView: View = if (itemData == GameDetailTabItem.GAME_CIRCLE) {
            LayoutInflater.from(context).inflate(R.layout.view_tab_game_detail_circle, null).apply {
                findViewById<TextView>(R.id.tvCircleMark)!!.apply {
                    text = gameInfo.articleCount.run {
                        val countUnit = when {
                            this ?: 0 > 100000000 -> "亿"
                            this ?: 0 > 10000 -> "万"
                            else -> ""
                        }
                        when {
                            this ?: 0 > 100000000 -> String.format("%.1f$countUnit", (this ?: 0) / 100000000f)
                            this ?: 0 > 10000 -> String.format("%.1f$countUnit", (this ?: 0) / 10000f)
                            this ?: 0 > 0 -> "${this}${countUnit}"
                            else -> ""
                        }
                    }
                }
            }
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_tab_game_detail, null).apply {
                val tabMark = findViewById<TextView>(R.id.tabMark)!!
                // Only the welfare tab carries a number badge, and only for a positive count.
                if (welfareCount > 0 && itemData.itemId == GameDetailTabItem.WELFARE.itemId) {
                    tabMark.setVisibleAnimatedDefault(true)
                    tabMark.text = welfareCount.toString()
                } else {
                    tabMark.setVisibleAnimatedDefault(false)
                    tabMark.text = ""
                }
            }
        }
        val tabTextView = tabView.findViewById<TextView>(R.id.tabTextView)!!
        // A server-supplied title wins over the built-in string resource.
        tabTextView.text = itemData.onlineTitle ?: context.getString(itemData.titleRes)
        val tab = holder.binding.llGameDetailTabLayout.gameDetailTabLayout.newTab().apply {
            customView = tabView
        }
        // The tag carries the tab item so the select listener and updateArticleCount can tell
        // which tab this is.
        tab.tag = itemData
        return tab
    }

    /**
     * Each tab layout has only some of these views; the missing ones come back null and are
     * skipped.
     */
    private fun setTabSelect(tab: TabLayout.Tab, isSelected: Boolean) {
        val tabTextView = tab.customView?.findViewById<TextView>(R.id.tabTextView)
        val tabMark = tab.customView?.findViewById<TextView>(R.id.tabMark)
        val tvCircleMark = tab.customView?.findViewById<TextView>(R.id.tvCircleMark)
        val selectedColor = ContextCompat.getColor(
            context,
            if (isSelected) R.color.color_FF7310 else R.color.gray_99
        )
        tabTextView?.setTextColor(selectedColor)
        tabMark?.setTextColor(selectedColor)
        tvCircleMark?.setTextColor(selectedColor)
    }

    /**
     * Redraws only the circle tab's badge for an ARTICLE_COUNT payload, leaving the other tabs and
     * the selection untouched. Unlike createTab, a null or zero count is shown as "0" here.
     */
    private fun updateArticleCount(
        holder: BaseVBViewHolder<AdapterInOutBinding>,
        item: MetaAppInfoEntity
    ) {
        val layout = holder.binding.llGameDetailTabLayout.gameDetailTabLayout
        for (i in 0 until layout.tabCount) {
            val tab = layout.getTabAt(i)
            val tag = tab?.tag
            val itemData = if (tag is GameDetailTabItem) tag else continue
            if (itemData == GameDetailTabItem.GAME_CIRCLE) {
                tab?.customView?.apply {
                    findViewById<TextView>(R.id.tvCircleMark)?.text = item.articleCount.run {
                        val countUnit = when {
                            this ?: 0 > (100000000L) -> "亿"
                            this ?: 0 > (10000L) -> "万"
                            else -> ""
                        }
                        when {
                            this ?: 0 > (100000000L) -> String.format("%.1f$countUnit", (this ?: 0) / 100000000f)
                            this ?: 0 > (10000L) -> String.format("%.1f$countUnit", (this ?: 0) / 10000f)
                            else -> "${this ?: 0}${countUnit}"
                        }
                    }
                }
                // Only one circle tab is ever added, so the search stops at the first match.
                break
            }
        }
    }

    private fun getWelfareCount(item: MetaAppInfoEntity): Int {
        return item.welfareInfo?.welfareCount ?: 0
    }

    /**
     * 运营位按钮最多按3个计算高度
     */
    private fun getOtherDp(data: MetaAppInfoEntity, imageHeight: Int?): Int {
        var operationMoreHeight = 0
        val operationNum = data.operationList?.size ?: 0
        if (operationNum > 0) {
            val num = if (operationNum > 3) 3 else operationNum
            operationMoreHeight = num * 23.dp + dp16
        }
        return (imageHeight ?: if (data.images.isNullOrEmpty()) 0 else getImageHeight(getCoverList(data))) + otherHeight + operationMoreHeight
    }

    /**
     * The video, when allowed, goes first, so it is the cover getImageHeight uses to choose
     * between horizontal and vertical sizing.
     */
    private fun getCoverList(data: MetaAppInfoEntity): ArrayList<GameCoverInfo> {
        val videoList = ArrayList<GameCoverInfo>().apply {
            if ((PandoraToggle.showVideoForAdGame && data.isAdContentTypeGame()) ||
                data.isMetaverseGame() || PandoraToggle.isDetailShowVideo
            ) {
                data.video?.let {
                    add(it)
                }
            }
            data.images?.let { addAll(it) }
        }
        return videoList
    }

    /**
     * The short side of the display is used in both orientations. For a 1080 px width, a
     * horizontal first cover gives (1080 × 0.6666667 → 720) × 0.6 = 432 px; otherwise 1080 ×
     * 0.6111111 → 659 px.
     */
    private fun getImageHeight(list: List<GameCoverInfo>): Int {
        val isLandScape =
            when ((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation) {
                Surface.ROTATION_0, Surface.ROTATION_180 -> false
                Surface.ROTATION_90, Surface.ROTATION_270 -> true
                else -> false
            }
        val screenWidth = if (isLandScape) {
            context.resources.displayMetrics.heightPixels
        } else {
            context.resources.displayMetrics.widthPixels
        }

        val cover = list.firstOrNull()
        return if (cover != null && cover.isHor) {
            ((screenWidth * 0.6666667f).toInt() * 0.6f).toInt()
        } else {
            (screenWidth * 0.6111111f).toInt()
        }
    }

    /**
     * Returns null when the row has no bound holder (for example, off screen) or its cover list
     * has no cover adapter.
     */
    fun getActiveVideoPlayerView(position: Int): PlayerContainer? {
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
                as? BaseVBViewHolder<AdapterInOutBinding> ?: return null
        val adapter = holder.binding.clParentDetail.rvGameDetailGameCover.adapter
                as? GameDetailCoverAdapter ?: return null
        return adapter.activeVideoPlayerView
    }

    /**
     * 简介控制高度
     */
    private fun updateGameDescHeight(
        holder: BaseVBViewHolder<AdapterInOutBinding>,
        item: MetaAppInfoEntity,
        height: Int?,
    ) {
        // For example, a 2000 px RecyclerView gives 1800 px. With 659 px of covers, 507 px fixed
        // and no operations, that leaves 1800 − 1166 = 634 px for the description.
        var measuredHeight = (recyclerView.height * 0.9f).toInt()
        // Before the first layout the RecyclerView height is 0, so the cached mPageHeight is used;
        // with neither known, sizing is skipped.
        if (measuredHeight <= 0 && mPageHeight <= 0) return
        if (measuredHeight <= 0) measuredHeight = mPageHeight
        mPageHeight = measuredHeight
        val maxHeight: Int = measuredHeight - getOtherDp(item, height)

        val descTextView = holder.binding.clParentDetail.ftvGameDetailDesc
        // Nothing changes when the limit is the same as before. A limit no taller than one text
        // size hides the description instead of shrinking it.
        if (descTextView.maxHeightParam != maxHeight) {
            if (maxHeight.toFloat() > descTextView.textSize) {
                descTextView.setMaxShowHeight(maxHeight)
            }
            holder.binding.clParentDetail.ftvGameDetailDesc.isVisible =
                maxHeight.toFloat() > descTextView.textSize
        }
    }

    /**
     * Games in the system environment are checked with PackageManager, whose lookup throws for a
     * missing package. Other games are checked with the virtual app manager. Any exception counts
     * as not installed.
     */
    private fun Context?.gameIsInstalled(pkgName: String?, installEnv: String?): Boolean {
        if (installEnv == "ANDROID_SYSTEM") {
            if (this != null && !pkgName.isNullOrEmpty()) {
                return try {
                    val applicationInfo = this.packageManager.getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES)
                    applicationInfo != null
                } catch (e: Throwable) {
                    false
                }
            }
            return false
        } else {
            return try {
                !pkgName.isNullOrEmpty() && VirtualCore.appManager.isAppInstalled(pkgName)
            } catch (e: Throwable) {
                false
            }
        }
    }

    override fun viewBinding(parent: ViewGroup, viewType: Int): AdapterInOutBinding =
        AdapterInOutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    companion object {

        const val ARTICLE_COUNT = "ARTICLE_COUNT"
        const val OPERATION_LIST = "OPERATION_LIST"

        // Rows match by app id. Only description, article count and operation list decide whether
        // contents changed, so other field changes are not redrawn through a list diff.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MetaAppInfoEntity>() {
            override fun areItemsTheSame(
                oldItem: MetaAppInfoEntity,
                newItem: MetaAppInfoEntity
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MetaAppInfoEntity,
                newItem: MetaAppInfoEntity
            ): Boolean {
                return oldItem.description == newItem.description
                        && oldItem.articleCount == newItem.articleCount
                        && oldItem.operationList == newItem.operationList
            }

            // Returns ARTICLE_COUNT and/or OPERATION_LIST. When only the description changed, the
            // list is empty, and the payload convert falls back to a full bind.
            override fun getChangePayload(
                oldItem: MetaAppInfoEntity,
                newItem: MetaAppInfoEntity
            ): Any? {
                val refreshList = arrayListOf<String>()
                if (oldItem.articleCount != newItem.articleCount) {
                    refreshList.add(ARTICLE_COUNT)
                }
                if (oldItem.operationList !== newItem.operationList) {
                    refreshList.add(OPERATION_LIST)
                }
                return refreshList
            }
        }
    }
}
