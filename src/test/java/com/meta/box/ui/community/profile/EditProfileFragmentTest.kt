package com.meta.box.ui.community.profile

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import apiserver.AppServices
import app.di.ViewModelModules
import com.meta.box.data.model.community.UserProfileInfo
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditProfileFragmentTest {

    @get:Rule
    val api = AppServices.Server()

    /** J18: the edit-profile page, opened through the nav graph with the user's profile, saves the new name and intro to the server and to the signed-in user, and hands the uuid back. */
    @Test
    fun savedProfileReachesTheServerAndTheSignedInUser() {
        val account = AppServices.signedIn(api.server, "13800000001")
        loadKoinModules(ViewModelModules.viewModelModule)
        val user = account.userInfo.value!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root)
        graph.startDestination = R.id.editProfileFragment
        val profile = UserProfileInfo(user.uuid, null, "旧简介", "旧名字", "1990-05-07", null, null, 1)
        host.navController.setGraph(graph, EditProfileFragmentArgs(profile).toBundle())
        var changed: String? = null
        host.childFragmentManager.setFragmentResultListener(EditProfileFragment.RESULT_PROFILE_CHANGED, activity) { _, bundle ->
            changed = bundle.getString(EditProfileFragment.KEY_UUID)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.fragments.filterIsInstance<EditProfileFragment>().single()

        screen.binding.etUserName.setText("新名字")
        screen.binding.etUserIntro.setText("新简介")
        screen.binding.tvUserMessageSave.performClick()

        assertEquals(user.uuid, AppServices.await { changed })
        assertEquals("新名字" to "新简介", api.server.state.users[user.uuid]!!.let { it.nickname to it.signature })
        assertEquals("新名字", account.userInfo.value?.nickname)
    }
}
