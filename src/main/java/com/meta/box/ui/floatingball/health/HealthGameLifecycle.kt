/*
 * Shows a full-screen health-tip overlay when an activity is created, picks its icon from the
 * app's stored age class, then removes it after a delay. The host's single view is inflated in
 * createView, which is what sets binding. The coroutine in onActivityCreated reads binding later,
 * so createView must have run before that code reaches the Main dispatcher.
 */
package com.meta.box.ui.floatingball.health

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meta.box.data.model.game.AgeClass
import com.meta.box.databinding.FloatingBallHealthGameBinding
import com.meta.box.party.R
import com.meta.box.ui.floatingball.BaseFloatingBallViewLifecycle
import app.data.local.MetaAppDao
import app.overlay.FloatingViewHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HealthGameLifecycle(
    val metaApp: Application,
    val metaAppDao: MetaAppDao,
) : BaseFloatingBallViewLifecycle() {

    /**
     * Assigned only by createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FloatingBallHealthGameBinding
    override val floatingBallAdapter: FloatingViewHost = object : FloatingViewHost() {

        override fun getCount(): Int {
            return 1
        }

        override fun getViewWidth(viewType: Int): Int {
            return ViewGroup.LayoutParams.MATCH_PARENT
        }

        override fun getViewHeight(viewType: Int): Int {
            return ViewGroup.LayoutParams.MATCH_PARENT
        }

        override fun createView(viewType: Int): View? {
            binding = FloatingBallHealthGameBinding.inflate(LayoutInflater.from(metaApp))
            return binding.root
        }
    }

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        timber.log.Timber.Forest.i("mingbin_health : onActivityCreated")

        // The DAO lookup runs on IO and the view updates switch to Main; GlobalScope ties this job
        // to no activity lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            val info = metaAppDao.findAppByPackageName(activity.packageName)
            withContext(Dispatchers.Main) {
                // A null record or an unmatched age class leaves the layout's own image; SIXTEEN
                // and EIGHTEEN share one icon.
                when (info?.ageClass) {
                    AgeClass.EIGHT.name -> {
                        binding.iv.setImageResource(R.drawable.icon_health_8)
                    }

                    AgeClass.TWELVE.name -> {
                        binding.iv.setImageResource(R.drawable.icon_health_12)
                    }

                    AgeClass.EIGHTEEN.name, AgeClass.SIXTEEN.name -> {
                        binding.iv.setImageResource(R.drawable.icon_health_16)
                    }
                }

                // A null record yields null rather than false, so only the timed removal below
                // applies to it.
                if (info?.isHealthGame() == false) {
                    removeView(binding.root)
                    timber.log.Timber.Forest.i("mingbin_health : onActivityCreated info?.isHealthGame() == false")
                }

                // Keep the health tip on screen for a while, then hide it
                if (activity.packageName.contains("tank.battle.droid.stars")) {
                    // Packages whose name contains that fragment keep the tip for 6 seconds; all
                    // others keep it for 3.
                    delay(6000)
                } else {
                    delay(3000)
                }
                removeView(binding.root)
                timber.log.Timber.Forest.i("mingbin_health : onActivityCreated gone")
            }
        }
    }
}
