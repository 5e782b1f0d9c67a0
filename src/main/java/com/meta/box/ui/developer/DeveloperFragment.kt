/*
 * Developer settings screen: it hides a lock text field and shows a list of developer actions once
 * the view model reports the developer toggle as on. init registers two LiveData observers and the
 * item click listener, and loadFirstData asks the view model for the toggle state and the list,
 * whose results come back through those observers. Text typed into the lock field goes to
 * checkDeveloperOpen. Tapping an action navigates by its navId, opens the event preview, or shows
 * a toast when navId is 0.
 */
package com.meta.box.ui.developer

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meta.analytics.preivew.EventPreview
import com.meta.box.databinding.FragmentDeveloperBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.developer.adapter.ActionAdapter
import com.meta.box.ui.developer.viewmodel.DeveloperViewModel
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.devtools.DevAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.kv.DataStores
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.toast

class DeveloperFragment : BaseFragment() {
    override val binding: FragmentDeveloperBinding by LifecycleViewBindingProperty {
        FragmentDeveloperBinding.inflate(viewBindingLayoutInflater())
    }
    private val adapter: ActionAdapter = ActionAdapter()
    private val viewModel: DeveloperViewModel by viewModel()
    private val metaKV: DataStores by inject()

    override fun getFragmentName(): String {
        return "DeveloperFragment"
    }

    override fun init() {
        // Observers are tied to the view lifecycle owner, so they stop delivering when the view is
        // destroyed.
        viewModel.developerToggleLivedata.observe(this.getViewLifecycleOwner()) {
            this@DeveloperFragment.onDeveloperToggleChanged(it)
        }
        this.binding.rvActionList.setLayoutManager(LinearLayoutManager(this.requireContext()))
        this.binding.rvActionList.setAdapter(adapter)
        viewModel.developerListLivedata.observe(this.getViewLifecycleOwner()) {
            this@DeveloperFragment.onDeveloperListChanged(it)
        }
        // The listener's own adapter argument is passed along, but handleItemClick reads items
        // from the adapter field.
        adapter.setOnItemClickListener { adapter, view, position ->
            this@DeveloperFragment.handleItemClick(adapter, view, position)
        }
    }

    /**
     * Neither call returns data here; the toggle and the list arrive through the observers set up
     * in init.
     */
    override fun loadFirstData() {
        viewModel.getToggleStatus()
        viewModel.requestListData()
    }

    private fun onDeveloperToggleChanged(show: Boolean) {
        if (show) {
            this.binding.etDevLock.visibility = View.GONE
            this.binding.rvActionList.visibility = View.VISIBLE
            // The lock field is gone at this point, so its keyboard is hidden.
            hideKeyboard(this.binding.etDevLock)
        } else {
            // Show the keyboard for the lock field after a short delay
            this.getViewLifecycleOwner().lifecycleScope.launch(Dispatchers.Main) {
                // The keyboard request waits 500 ms. It runs in the view lifecycle owner's scope, so
                // it is cancelled if the view is destroyed first.
                delay(500)
                this@DeveloperFragment.showKeyboard(this@DeveloperFragment.binding.etDevLock)
            }
            // Every edit sends the trimmed text to the view model, which decides whether it
            // unlocks. If it does, true comes back through the toggle observer and switches the
            // screen to the list.
            this.binding.etDevLock.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.checkDeveloperOpen(s?.trim()?.trim().toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
        }
    }

    private fun onDeveloperListChanged(list: List<DevAction>?) {
        this.adapter.setList(list)
    }

    private fun handleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The position indexes the adapter's current data, and a navId of 0 means the action has
        // no destination.
        val destination = (this.adapter.data.get(position) as DevAction).navId
        if (destination != 0) {
            // The event-preview entry is handled here instead of being passed to the navigation
            // controller.
            if (destination == R.id.devShowEvent) {
                showEvent()
            } else {
                findNavController().navigate(destination, null, null)
            }
        } else {
            // The toast joins the action name, a fixed message and the navId, for example name +
            // "->无法跳转:" + 0.
            this@DeveloperFragment.toast(
                (this.adapter.data.get(position) as DevAction).name + "->无法跳转:" + (this.adapter.data.get(
                    position) as DevAction).navId)
        }
    }

    private fun showEvent() {
        // The callback gets whether the permission was granted; the denial toast says that
        // floating-window permission is missing.
        EventPreview.requestPermission(requireActivity()) {
            if (it) {
                // The flag is written to the developer store before the preview opens.
                this@DeveloperFragment.metaKV.getDeveloperStore().mmkv.putBoolean("key_open_shoe_event_toggle", true)
                EventPreview.open(this@DeveloperFragment.requireContext())
            } else {
                Toast.makeText(this@DeveloperFragment.requireContext(),
                    "没有浮窗权限，无法开启埋点显示",
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showKeyboard(view: View) {
        // Focus comes first so the soft keyboard has a target view when it is requested.
        view.requestFocus()
        val inputManger: InputMethodManager =
            view.getContext().getSystemService("input_method") as InputMethodManager
        inputManger.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard(view: View) {
        val inputManger: InputMethodManager =
            view.getContext().getSystemService("input_method") as InputMethodManager
        // Hiding works from the view's window token, so the view must still be attached to a
        // window for this to work.
        inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }
}
