/*
 * Lets the user pick a game, either from their recently played list or by searching, and returns
 * it to the previous screen as GameBean JSON through a fragment result keyed by
 * args.addGameResultKey, then navigates up. Typing drives a suggestion lookup. Each text change
 * first checks an in-memory cache keyed by the MD5 of the input. On a miss it asks
 * AddGameViewModel, whose answer comes back through relevancyLiveData and is then cached. An
 * explicit search (keyboard action, suggestion tap) sets isClickSearch so the text it writes does
 * not request suggestions, and sets isResearch to block further searches until showResult runs.
 * Three panels (played list, suggestions, results) are switched by the showXxx methods, which
 * record the visible one in currentState.
 */
package com.meta.box.ui.community.game

import app.analytics.Pandora
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.click.SearchGameCache
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.MyGameItem
import com.meta.box.data.model.search.SearchGameInfo
import com.meta.box.databinding.FragmentAddGameBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.community.game.adapter.MyGameAdapter
import com.meta.box.ui.community.game.adapter.SearchRelevancyAdapter
import com.meta.box.ui.community.game.adapter.SearchResultAdapter
import com.meta.box.ui.mygame.MyGameViewModel
import com.meta.box.ui.view.richeditor.model.GameBean
import com.meta.box.ui.view.richeditor.utils.SoftKeyboardUtil
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.hide
import app.ui.handlers.setOnClickListenerDefault as setNoOverlapClickListener
import app.ui.handlers.setVisibleAnimatedDefault
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data2.ListResult
import app.data2.PageLoadType
import app.data2.LoadStatus
import app.data2.PageParams
import app.util2.GsonHolder as GsonUtil
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

class AddGameFragment : BaseFragment() {

    companion object {
        /**
         * Bundle key under which pop stores the chosen game's JSON; the receiver of the fragment
         * result reads it by this name.
         */
        const val RESULT_GAME_DATA = "result_game_data"
    }

    override val binding: FragmentAddGameBinding by LifecycleViewBindingProperty {
        FragmentAddGameBinding.inflate(viewBindingLayoutInflater())
    }

    private lateinit var myPlayGameAdapter: MyGameAdapter

    private lateinit var searchResultAdapter: SearchResultAdapter

    private lateinit var mRelevancyAdapter: SearchRelevancyAdapter

    /**
     * search() sets this just before writing into the edit text, so the onTextChanged call that
     * setText makes skips the suggestion lookup. relevancyData also ignores suggestions while it
     * is true, and onTextChanged clears it again at its end.
     */
    private var isClickSearch = false //记录是否是点击了搜索按钮，而非自动触发搜索

    /**
     * Holds the last non-empty typed text. relevancyData compares it with each suggestion
     * response's key, so answers for older input are dropped.
     */
    var mCurrentInputContent: String? = null //记录用户输入的内容
    private var mCurrentRelevancyKey: String? = null

    private enum class State {
        DEFAULT,
        RELEVANCY,
        RESULT
    }

    /**
     * Null until a showXxx method first runs, so the first showDefault or showRelevancy call is
     * never skipped by its guard.
     */
    private var currentState: State? = null

    private val viewModel by viewModel<AddGameViewModel>()

    /**
     * Set in onCreate only when arguments exist; pop and both item click handlers read it.
     */
    lateinit var args: AddGameFragmentArgs

    private val myGameViewModel by viewModel<MyGameViewModel>()

    /**
     * Suggestion lists keyed by md5 of the input text; onRelevancyLoaded fills it and getRelevancy
     * reads it.
     */
    private val searchGameLru by lazy { SearchGameCache() }

    override fun getFragmentName() = "添加游戏"

    override fun init() {
        initView()
        initEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            args = AddGameFragmentArgs.fromBundle(it)
        }
    }

    private fun initView() {
        Glide.with(this)
            .load("https://cdn.example/1653987241910_184.png")
            .into(binding.ivAddGameEmpty)

        binding.rvRecommend.layoutManager = LinearLayoutManager(requireContext())
        myPlayGameAdapter = MyGameAdapter()
        binding.rvRecommend.adapter = myPlayGameAdapter
        // A played-game tap maps the item to a GameBean, with id and download count turned into
        // strings and size and intro taken from item.entity. The result is returned through pop,
        // and then the add-game click event is sent with the circle name.
        myPlayGameAdapter.setOnItemClickListener { adapter, view, position ->
            val item = myPlayGameAdapter.data[position]
            val gameBean = GameBean(
                item.gameId.toString(),
                item.name,
                item.entity.fileSize,
                item.entity.appDownCount.toString(),
                item.iconUrl,
                item.entity.briefIntro
            )
            val gson = GsonUtil.gson
            val json = gson.toJson(gameBean)
            pop(json)
            val eventParams = arrayOf("gamecirclename" to args.gameCircleName.toString())
            val eventBuilder = Pandora.track(EventNames.eventClickAddGameItem)
            for (param in eventParams) {
                eventBuilder.put(param.first, param.second)
            }
            eventBuilder.send()
        }

        binding.rvResult.layoutManager = LinearLayoutManager(requireContext())
        searchResultAdapter = SearchResultAdapter()
        binding.rvResult.adapter = searchResultAdapter
        // Same flow as the played list, but the fields come straight from SearchGameInfo, using
        // displayName as the name.
        searchResultAdapter.setOnItemClickListener { _, _, position ->
            val item = searchResultAdapter.data[position]
            val gameBean = GameBean(
                item.id.toString(),
                item.displayName,
                item.fileSize,
                item.appDownCount.toString(),
                item.iconUrl,
                item.briefIntro
            )
            val gson = GsonUtil.gson
            val json = gson.toJson(gameBean)
            pop(json)
            val eventParams = arrayOf("gamecirclename" to args.gameCircleName.toString())
            val eventBuilder = Pandora.track(EventNames.eventClickAddGameItem)
            for (param in eventParams) {
                eventBuilder.put(param.first, param.second)
            }
            eventBuilder.send()
        }

        binding.rvRelevancy.layoutManager = LinearLayoutManager(requireContext())
        mRelevancyAdapter = SearchRelevancyAdapter()
        binding.rvRelevancy.adapter = mRelevancyAdapter
        // Tapping a suggestion runs a full search for its displayName; suggestions with an empty
        // name do nothing.
        mRelevancyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mRelevancyAdapter.data[position]
            val gameCreateName = item.displayName
            if (!TextUtils.isEmpty(gameCreateName)) {
                search(gameCreateName)
            }
        }

        //搜索翻页
        searchResultAdapter.loadMoreModule.apply {
            // preLoadNumber = 1 asks for the next page when the list is scrolled to within one
            // item of its end. Load-more calls search(false), unlike the search(true) that
            // search() uses for a new keyword.
            isEnableLoadMore = true
            preLoadNumber = 1
            setOnLoadMoreListener {
                viewModel.search(false)  //加载更多
            }
        }
    }

    private fun pop(json: String) {
        val key = args.addGameResultKey
        val result = Bundle().apply {
            putString(RESULT_GAME_DATA, json)
        }
        // The result is set before navigateUp so it is waiting for the previous destination's
        // listener when that screen resumes.
        setFragmentResult(key, result)
        findNavController().navigateUp()
    }

    private fun initEvent() {
        binding.tvCancel.setNoOverlapClickListener {
            findNavController().navigateUp()
        }
        binding.ibDelSearchKey.setNoOverlapClickListener {
            clearSearchKey()
        }
        //键盘上的搜索按钮
        binding.etSearchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                preSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit hides the no-results panel left over from the previous search.
                if (binding.llSearchEmpty.isVisible) {
                    binding.llSearchEmpty.hide()
                }
                if (!TextUtils.isEmpty(binding.etSearchContent.text.toString())) {
                    mCurrentInputContent = binding.etSearchContent.text.toString()
                    // Only for text the user typed: cached suggestions for this exact input are
                    // shown at once. On a miss the view model is asked with SEARCH_RELEVANCY, and
                    // the answer arrives later in onRelevancyLoaded.
                    if (!isClickSearch) {
                        val relevancy = getRelevancy().orEmpty()
                        if (relevancy.isEmpty()) {
                            viewModel.keyWord = mCurrentInputContent
                            viewModel.search(true, AddGameViewModel.SEARCH_RELEVANCY)
                        } else {
                            relevancyData(Pair(mCurrentInputContent, relevancy.toList()))
                        }
                    }
                    binding.ibDelSearchKey.setVisibleAnimatedDefault()
                } else {
                    binding.ibDelSearchKey.hide()
                    //文本被删空时，回到默认状态
                    if (before > 0) {
                        mCurrentInputContent = ""
                        showDefault()
                    }
                }
                // Reset in every branch, so only the one text change caused by search() is
                // skipped.
                isClickSearch = false
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Looks up cached suggestions for the current input, hashing "" when there is none; returns
     * null on a cache miss.
     */
    private fun getRelevancy(): List<SearchGameInfo>? {
        val searchGameCache = searchGameLru ?: return null
        return searchGameCache.searchCache.get(md5(mCurrentInputContent ?: "")!!)
    }

    /**
     * 输入内容的 MD5（十六进制小写），作为联想缓存的 key，计算失败时返回 null
     */
    private fun md5(content: String): String? {
        // Each digest byte becomes two hex chars, high nibble first, so the 16-byte MD5 gives 32
        // chars. For example, byte -1 becomes int -1; ushr 4 then and 0xf gives 15, and and 0xf
        // alone also gives 15, so it writes "ff". The masks keep negative bytes within the table's
        // 0..15 range.
        val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
        return try {
            val bytes = content.toByteArray(StandardCharsets.UTF_8)
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(bytes)
            val digest = messageDigest.digest()
            val chars = CharArray(digest.size * 2)
            var index = 0
            for (b in digest) {
                chars[index++] = hexDigits[b.toInt() ushr 4 and 0xf]
                chars[index++] = hexDigits[b.toInt() and 0xf]
            }
            String(chars)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Typed text takes priority; with no typed text the trimmed hint is searched; if both are
     * empty nothing happens.
     */
    private fun preSearch() {
        //如果 et 不为空，则直接搜索
        if (!TextUtils.isEmpty(mCurrentInputContent)) {
            search(mCurrentInputContent)
        } else { //如果 et 为空，且 hint 不为空，则搜索 hint
            if (!TextUtils.isEmpty(binding.etSearchContent.hint)) {
                search(binding.etSearchContent.hint.toString().trim())
            }
        }
    }

    override fun loadFirstData() {
        initData()
    }

    /**
     * Starts the played-history fetch and observes its LiveData with the view lifecycle. The
     * search and suggestion LiveData are observed with the fragment itself as owner.
     */
    private fun initData() {
        myGameViewModel.fetchHistoryGames()
        myGameViewModel.getHistoryGameLiveData()
            .observe(viewLifecycleOwner) { onHistoryGameChanged(it) }
        viewModel.searchData
            .observe(this) { onSearchResultLoaded(it) }
        viewModel.relevancyLiveData
            .observe(this) { onRelevancyLoaded(it) }
    }

    private fun onHistoryGameChanged(result: ListResult<MyGameItem>) {
        updateMyPlayGameList(result)
    }

    /**
     * Shows the suggestions first, then caches a non-null list only when its key has no entry yet,
     * so the first answer stored for an input is kept.
     */
    private fun onRelevancyLoaded(data: Pair<String?, List<SearchGameInfo>?>) {
        relevancyData(data)
        val list = data.second
        if (list != null) {
            val mCache = searchGameLru
            val key = md5(data.first ?: "")
            if (mCache.searchCache.get(key!!) == null) {
                mCache.searchCache.put(key, list)
            }
        }
    }

    private fun onSearchResultLoaded(data: Pair<PageParams, List<SearchGameInfo>?>) {
        // updateSearchResultList suspends, so it runs in the view lifecycle scope and only
        // proceeds while that lifecycle is at least CREATED.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            updateSearchResultList(data = data)
        }
    }

    /**
     * Maps list events to the adapter. LOAD_PRE prepends, REFRESH replaces the data or hides the
     * panel, and LOAD_MORE appends and updates the load-more footer.
     */
    private fun updateMyPlayGameList(result: ListResult<MyGameItem>) {
        when (result.type) {
            PageLoadType.LOAD_PRE -> {
                // Prepending happens only when the result is flagged as refreshing; otherwise
                // LOAD_PRE leaves the list unchanged.
                if (result.isRefreshing) {
                    myPlayGameAdapter.addData(0, result.appendList)
                }
            }
            PageLoadType.REFRESH -> {
                if (myPlayGameAdapter.loadMoreModule.isLoading) {
                    myPlayGameAdapter.loadMoreModule.loadMoreComplete()
                }
                when (result.status) {
                    LoadStatus.Success -> {
                        binding.llPlayedList.setVisibleAnimatedDefault()
                        //全量更新数据
                        myPlayGameAdapter.setNewInstance(ArrayList(result.allList))
                    }
                    LoadStatus.Fail -> {
                        // On failure an already filled played list stays visible; the panel hides
                        // only if there is nothing to show.
                        if (myPlayGameAdapter.data.isEmpty()) {
                            binding.llPlayedList.hide()
                        }
                    }
                    LoadStatus.End -> {
                        binding.llPlayedList.hide()
                    }
                }
            }
            PageLoadType.LOAD_MORE -> {
                when (result.status) {
                    LoadStatus.Success -> {
                        myPlayGameAdapter.addData(result.appendList)
                        myPlayGameAdapter.loadMoreModule.loadMoreComplete()
                    }
                    LoadStatus.Fail -> {
                        myPlayGameAdapter.loadMoreModule.loadMoreFail()
                    }
                    LoadStatus.End -> {
                        myPlayGameAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
            }
        }
    }

    /**
     * Every branch ends in showResult, which clears isResearch so the next search is allowed. A
     * Refresh with a null list keeps the adapter's current data but still shows the result panel.
     */
    private suspend fun updateSearchResultList(data: Pair<PageParams, List<SearchGameInfo>?>) {
        val params = data.first
        val list = data.second
        when (params.loadType) {
            LoadType.Refresh -> {
                list?.let {
                    searchResultAdapter.submitData(list) {
                        // Load-more state is reset only after the new first page is submitted, so
                        // paging restarts from this result set.
                        searchResultAdapter.resetLoadMore()
                    }
                }
                binding.llSearchEmpty.hide()
                binding.llResult.setVisibleAnimatedDefault()
                //数据回来，展示结果
                showResult()
            }
            LoadType.LoadMore -> {
                binding.llSearchEmpty.hide()
                binding.llResult.setVisibleAnimatedDefault()
                searchResultAdapter.submitData(list) {
                    searchResultAdapter.loadMoreModule.loadMoreComplete()
                }
                //数据回来，展示结果
                showResult()
            }
            LoadType.Fail -> {
                // The footer shows the failure. The no-results panel replaces the list only when
                // no earlier results are displayed.
                searchResultAdapter.loadMoreModule.loadMoreFail()
                if (searchResultAdapter.data.isNullOrEmpty()) {
                    binding.llSearchEmpty.setVisibleAnimatedDefault()
                    binding.llResult.hide()
                }
                //数据回来，展示结果
                showResult()
            }
            LoadType.End -> {
                // Whether to show the no-results panel or the list is decided in the callback,
                // after the final page is submitted, by checking what the adapter holds.
                searchResultAdapter.submitData(list) {
                    searchResultAdapter.loadMoreModule.loadMoreEnd()
                    if (searchResultAdapter.data.isNullOrEmpty()) {
                        binding.llSearchEmpty.setVisibleAnimatedDefault()
                        binding.llResult.hide()
                    } else {
                        binding.llSearchEmpty.hide()
                        binding.llResult.setVisibleAnimatedDefault()
                    }
                }
                //数据回来，展示结果
                showResult()
            }
            LoadType.Loading -> {
                // Only the footer switches to loading; showResult still runs so the suggestion and
                // played panels are hidden.
                searchResultAdapter.loadMoreModule.loadMoreToLoading()
                //数据回来，展示结果
                showResult()
            }
            else -> {
                showResult()
            }
        }
    }

    /**
     * 清空搜索key
     */
    private fun clearSearchKey() {
        binding.etSearchContent.setText("")
    }

    private var isLoading = false

    /**
     * 展示默认状态
     */
    fun showDefault() {
        //可能已经在默认页，需要进行判断
        if (currentState == State.DEFAULT) return
        binding.llPlayedList.setVisibleAnimatedDefault()
        binding.llRelevancy.hide()
        binding.llResult.hide()
        clearSearchKey()
        mCurrentRelevancyKey = ""
        currentState = State.DEFAULT
    }

    private fun showRelevancy() {
        if (currentState == State.RELEVANCY) return
        binding.llPlayedList.hide()
        binding.llRelevancy.setVisibleAnimatedDefault()
        binding.llResult.hide()
        binding.llSearchEmpty.hide()
        currentState = State.RELEVANCY
    }

    /**
     * Has no state guard because it is the only place that clears isResearch, so every search
     * response must reach it. It also hides the soft keyboard.
     */
    private fun showResult() {
        binding.llPlayedList.hide()
        binding.llRelevancy.hide()
        currentState = State.RESULT
        if (isResearch) {
            isResearch = false
        }
        if (isLoading) {
            isLoading = false
        }
        SoftKeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    private var searchKey: String? = null
    private var isResearch: Boolean = false

    private fun search(searchKey: String?) {
        // A search still waiting for its response blocks new ones, so repeated taps or keyboard
        // actions start only one request.
        if (isResearch || isLoading) return
        isResearch = true
        isClickSearch = true
        // This setText re-enters onTextChanged with isClickSearch already true. A null key clears
        // the text and puts the cursor at 0; otherwise the cursor goes to the end.
        binding.etSearchContent.setText(searchKey)
        binding.etSearchContent.setSelection(searchKey?.length ?: 0)
        this.searchKey = searchKey

        viewModel.keyWord = searchKey
        viewModel.search(true)

        // Scrolls any old results back to the top so that the new results, when they arrive, start
        // from the first row.
        searchResultAdapter.data.let {
            if (it.isNotEmpty()) {
                binding.rvResult.scrollToPosition(0)
            }
        }
    }

    /**
     * 联想结果的 key 与当前输入一致时，展示联想列表
     */
    private fun relevancyData(
        data: Pair<String?, List<SearchGameInfo>?>
    ) {
        // Suggestions arriving while an explicit search is being written into the field are
        // ignored.
        if (isClickSearch) {
            return
        }
        //已经输入了文字，做出匹配结果
        if (!TextUtils.isEmpty(mCurrentInputContent) && mCurrentInputContent == data.first) {
            mCurrentRelevancyKey = data.first
            mRelevancyAdapter.setMSearchKey(mCurrentInputContent ?: "")
            data.second?.let {
                mRelevancyAdapter.setList(it)
            }
            showRelevancy()
        }
    }
}
