/*
 * Builds and drives the header block shown above the home list. onCreate inflates a header
 * container, attaches it to the home adapter as a header view, wires a HeaderAdapter into its
 * inner RecyclerView, and subscribes to HomeViewModel live data for the background image, the
 * header items and location prompts. Header clicks log events, open a web page, drop surveys or
 * open a location dialog. The object also observes the fragment's view lifecycle so that each
 * resume re-checks location permission. onCreate must run before any other member, because it sets
 * every lateinit field.
 */
package com.meta.box.ui.home

import binding.EditorTabObserver
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.Pandora
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meta.box.data.model.MultiSourceDrawable
import com.meta.box.data.model.home.HomeFragmentHeader
import com.meta.box.databinding.ViewHomeHeaderContainerBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.home.adapter.BaseHomeAdapter
import com.meta.box.ui.home.adapter.HeaderAdapter
import com.meta.box.ui.protocol.LocationDialogFragment
import com.meta.box.ui.view.LinearLayoutManagerItemDecoration
import app.analytics2.EventNames
import app.permission2.PermissionRequest2
import app.permission2.PermissionType
import app.ui.handlers.dp
import app.community.nav.WebNavigator

class HomeFragmentHeaderViews(@JvmField val homeViewModel: HomeViewModel) : LifecycleEventObserver {
    private lateinit var fragment: HomeFragment
    private lateinit var homeAdapter: BaseHomeAdapter<*>
    private lateinit var headerContainerBinding: ViewHomeHeaderContainerBinding
    private lateinit var headerAdapter: HeaderAdapter


    /**
     * All three observers are bound to viewLifecycleOwner, so they stop delivering once the
     * fragment's view is destroyed.
     */
    private fun initObservers(fragment: HomeFragment) {
        homeViewModel.headerBackgroundLiveData.observe(fragment.viewLifecycleOwner, EditorTabObserver(this, fragment, 1))
        homeViewModel.requestLocationPermissionCallback.observe(
            fragment.viewLifecycleOwner,
            LocationPermissionRequest(fragment, this)
        )
        homeViewModel.headersLiveData.observe(fragment.viewLifecycleOwner) {
            onHeadersChanged(it)
        }
    }


    fun onHeaderBackgroundChanged(
        fragment: HomeFragment,
        drawable: MultiSourceDrawable?
    ) {
        // A null drawable matches no branch, so the image keeps whatever it showed before.
        when (drawable) {
            is MultiSourceDrawable.Res -> {
                headerContainerBinding.imgHomeSpace.setImageResource(drawable.resId)
            }

            is MultiSourceDrawable.Url -> {
                Glide.with(fragment)
                    .load(drawable.url).centerCrop().into(headerContainerBinding.imgHomeSpace)
            }
        }
    }

    private fun onHeadersChanged(list: MutableList<HomeFragmentHeader>?) {
        // Replaces the whole header list at once rather than updating single items.
        headerAdapter.setNewInstance(list)
    }


    private fun initView() {
        headerContainerBinding.rvHeaderList.run {
            adapter = headerAdapter

        }
        // initView adds a new decoration on every call, so it should run only once per onCreate.
        headerContainerBinding.rvHeaderList.addItemDecoration(
            LinearLayoutManagerItemDecoration(
                0,
                10.dp
            )
        )
        headerAdapter.run {
            // Registering the close button's id is what lets the child-click listener below
            // receive its clicks.
            addChildClickViewIds(R.id.iv_survey_close)
            setOnItemClickListener(this@HomeFragmentHeaderViews::onHeaderItemClick)
            setSurveyItemClickListener { _, item, _ ->
                Pandora.instance.newEvent(
                    EventNames.tickerClick).putParams(
                    mapOf(Pair("activityname", item.title.orEmpty()))
                ).send()
                // Opens the item's url, falling back to an empty string when it is null, with the
                // item title as the page title.
                WebNavigator.openWebPage(WebNavigator.instance, fragment, item.title, item.url.orEmpty(), true, null, null, false, false, null, 504)
            }
            setSurveyItemChangedListener { _, item, _ ->
                Pandora.instance.newEvent(
                    EventNames.tickerShow).putParams(
                    mapOf(Pair("activityname", item.title.orEmpty()))
                ).send()
            }

            // The position argument is unused: the view model call takes no item and acts on its
            // own survey list.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_survey_close) {
                    homeViewModel.removeSurveyList()
                }
            }
        }
    }

    private fun onHeaderItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only a PermissionHeader reacts to a plain item click; clicks on other header types do
        // nothing here.
        if (headerAdapter.getItem(position) is HomeFragmentHeader.PermissionHeader) {
            Pandora.instance.kind(EventNames.locationPermissionsEntranceClick).send()
            LocationDialogFragment().show(fragment.childFragmentManager, "location")
        }
    }

    // Shows the location dialog when fully legal, otherwise requests the location permissions directly.
    private class LocationPermissionRequest(
        private val fragment: HomeFragment,
        private val views: HomeFragmentHeaderViews
    ) : Function0<Unit> {

        override fun invoke() {
            // When the toggle reports true, a dialog is shown instead of a system prompt;
            // otherwise coarse and fine location are requested together, and
            // LocationPermissionCheck runs only if they are granted.
            if (PandoraToggle.isTotalLegal()) {
                LocationDialogFragment().show(fragment.childFragmentManager, "location")
            } else {
                val request = PermissionRequest2.Builder(fragment.requireActivity())
                request.addPermissionGroups(
                    PermissionType.COARSE_LOCATION,
                    PermissionType.FINE_LOCATION
                )
                request.onGranted(LocationPermissionCheck(views, fragment))
                request.launch()
            }
        }
    }


    fun onCreate(fragment: HomeFragment, homeAdapter: BaseHomeAdapter<*>) {
        this.fragment = fragment
        this.homeAdapter = homeAdapter
        this.headerAdapter = HeaderAdapter()

        // Registration is what routes ON_RESUME into onStateChanged.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)

        headerContainerBinding =
            ViewHomeHeaderContainerBinding.inflate(fragment.layoutInflater)

        homeAdapter.setHeaderView(headerContainerBinding.root)
        // Turning clipping off lets header children draw beyond the header's bounds and padding.
        homeAdapter.headerLayout?.clipChildren = false
        homeAdapter.headerLayout?.clipToPadding = false

        initView()
        initObservers(fragment)
        // This is the first check; every later one comes from ON_RESUME.
        homeViewModel.checkLocationPermission(fragment.requireContext())
    }

    fun onDestroy() {
        // Uses fields set in onCreate, so calling this first throws on the uninitialized lateinit.
        homeAdapter.removeHeaderView(headerContainerBinding.root)
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // All other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            homeViewModel.checkLocationPermission(fragment.requireContext())
        }
    }
}
