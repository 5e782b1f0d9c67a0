/*
 * Shows a popup listing the payment coupons for an order and reports the user's choice to a
 * CouponSelectListener. onBindView looks up the views and wires the refresh, quit and don't-use
 * buttons. onViewReady then reads the order parameters, attaches a CouponListAdapter to the
 * recycler found during binding and seeds the presenter, so binding must run first or the list is
 * never attached. Item taps go through CouponItemClickListener, which calls back into
 * onCouponSelected, setSelectedIcon and dismiss. Every reported choice carries the unUsed flag,
 * the chosen coupon or null, the presenter's coupon list and a label string.
 */
package app.coupon

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Pandora
import app.analytics2.EventNames
import app.ui.handlers.hide
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.setVisibleAnimatedDefault
import app.util2.AppUtils
import app.util2.PackageUtils
import app.popup.PopupPage
import com.meta.box.data.model.pay.CouponInfo
import com.meta.box.party.R
import com.meta.box.ui.fennovio.coupon.adapter.CouponListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CouponPanel(private val metaApp: Application, private val callback: CouponSelectListener) :
    PopupPage(), CouponView {
    private val presenter: CouponPresenter by lazy { CouponPresenter() }
    private var recycler: RecyclerView? = null
    private var emptyView: LinearLayout? = null
    private var unselectedIcon: ImageView? = null
    var adapter: CouponListAdapter? = null
    /**
     * True while the don't-use option is chosen; the don't-use button sets it, and a tap on a
     * usable coupon resets it to false.
     */
    var unUsed = false

    // source page, selects which analytics event is sent
    private var from = "fromMain"
    public override fun onViewReady() {
// The non-null casts below throw if a key is missing or has another type; only couponList may be
// absent.
val data = getParamOr<HashMap<String, Any>>("data", HashMap())
        val originalPrice = data["originalPrice"] as Int
        val couponSelectId = data["couponSelectId"] as String
        val couponList = data["couponList"] as ArrayList<CouponInfo>?
        unUsed = data["isUnUse"] as Boolean
        from = data["from"] as String
        adapter = CouponListAdapter(
            metaApp, originalPrice
        )
        recycler?.adapter = adapter
        adapter?.setOnItemClickListener(CouponItemClickListener(originalPrice, this))
        setSelectedIcon(unUsed)
        presenter.view = this
        presenter.selectedCouponId = couponSelectId
        // selectedIndex holds the original price, the threshold that submitCouponResult compares
        // each limitAmount against.
        presenter.selectedIndex = originalPrice
        presenter.coupons = couponList
        presenter.setCoupons(couponList)
    }

     fun onCouponSelected(item: CouponInfo) {
        if (item.couponType == 1) {
            metaApp.getString(R.string.pay_coupon_number, AppUtils.formatVersion(item.deductionAmount)).let {
                callback.onCouponSelected(unUsed, item, presenter.coupons, it)
            }
        } else {
            // show the discount without a decimal part when it is a whole number
            var number = item.discount * 10F
            metaApp.getString(
                R.string.coupon_discount, if (number % 10 == 0F) {
                    (number / 10).toInt().toString()
                } else {
                    (number / 10).toString()
                }
            ).let {
                callback.onCouponSelected(unUsed, item, presenter.coupons, it)
            }
        }
    }

    override fun onBindView(view: View) {
        unselectedIcon = view.findViewById(R.id.img_coupon_unsel)
        view.findViewById<View>(R.id.img_coupon_refresh)?.setClickListenerDefault {
            activity?.packageName?.let {
                // The fetch runs on the IO dispatcher in GlobalScope, so it is not cancelled when
                // the panel closes; nothing runs if the activity or its package name is null.
                GlobalScope.launch(Dispatchers.IO) {
                    RefreshCouponListTask(presenter, it).refresh()
                }
            }
        }
        view.findViewById<View>(R.id.img_coupon_quit)?.setClickListenerDefault {
            var couponInfo: CouponInfo? = null
            // Closing reports one of three outcomes: no coupons at all, the don't-use state, or
            // the coupon marked isSel; with none marked it falls back to the usable-count summary.
            if (adapter?.data.isNullOrEmpty()) {
                callback.onCouponSelected(
                    unUsed, null, presenter.coupons, metaApp.getString(
                        R.string.pay_coupon_null
                    )
                )
            } else if (unUsed) {
                submitCouponResult(this)
            } else {

                couponInfo = adapter?.data?.firstOrNull {
                    (it as CouponInfo).isSel
                } as CouponInfo?
                if (couponInfo != null) {
                    onCouponSelected(couponInfo!!)
                } else {
                    submitCouponResult(this)
                }
            }
            dismiss()
        }

        view.findViewById<View>(R.id.rl_coupon_sel)?.setClickListenerDefault {
            // Any from value other than "fromMain" sends the second event.
            if (from == "fromMain") {
                EventNames.eventDontUseCouponButtonClickLy.let {
                    Pandora.instance.newEvent(it).send()
                }
            } else {
                EventNames.eventDontUseCouponButtonClickNg.let {
                    Pandora.instance.newEvent(it).send()
                }
            }
            unUsed = true
            setSelectedIcon(true)
            // With an empty list the handler returns early, so no callback fires and the panel
            // stays open.
            if (adapter?.data.isNullOrEmpty()) {
                return@setClickListenerDefault
            } else {
                // Rebuilds the list from the same CouponInfo objects with every isSel cleared, so
                // setList redraws them unselected.
                adapter?.setList(adapter?.data?.run {
                    ArrayList<CouponInfo>(size).apply {
                        this@run.forEach {
                            val info = it as CouponInfo
                            info.isSel = false
                            add(info)
                        }
                    }
                })
                submitCouponResult(this)
            }
            dismiss()
        }
        recycler = view.findViewById(R.id.ry_coupon)
        emptyView = view.findViewById(R.id.ll_coupon_empty)
        recycler?.layoutManager = LinearLayoutManager(metaApp)
    }

     fun setSelectedIcon(unUsed: Boolean) {
        if (unUsed) {
            unselectedIcon?.setImageResource(R.drawable.icon_coupon_sel)
        } else {
            unselectedIcon?.setImageResource(R.drawable.icon_coupon_unsel)
        }
    }

    /**
     * Counts coupons whose limitAmount is at most the original price. Example: price 1000 and
     * limits 500, 1500 and 800 give 2, reported with the use-number string; a count of 0 reports
     * the no-coupon string.
     */
    private fun submitCouponResult(panel: CouponPanel) {
        panel.adapter?.data?.count {
            (it as CouponInfo).limitAmount <= panel.presenter.selectedIndex
        }.let {
            if (it == 0) {
                panel.callback.onCouponSelected(
                    panel.unUsed,
                    null,
                    panel.presenter.coupons,
                    panel.metaApp.getString(R.string.pay_coupon_null)
                )
            } else {
                panel.callback.onCouponSelected(
                    panel.unUsed,
                    null,
                    panel.presenter.coupons,
                    panel.metaApp.getString(R.string.pay_coupon_use_number, it.toString())
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.view_coupon

    override fun getLandscapeLayoutId(): Int = R.layout.view_coupon_land

    override fun getDisplayMode(): Int = -1

    /**
     * Swaps the empty view and the recycler depending on whether the new list has items.
     */
    override fun showCoupons(coupons: ArrayList<CouponInfo>?) {
        adapter?.setList(coupons)
        if (coupons.isNullOrEmpty()) {
            emptyView?.setVisibleAnimatedDefault()
            recycler?.hide()
        } else {
            emptyView?.hide()
            recycler?.setVisibleAnimatedDefault()
        }
    }
}
