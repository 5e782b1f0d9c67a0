package com.meta.box.ui.im.friendapply

import android.os.Looper
import api.MetaApiService
import apiserver.ApiServer
import com.meta.box.BuildConfig
import com.meta.box.biz.friend.FriendBiz
import com.tencent.mmkv.MMKV
import friend.FriendApi
import friend.FriendMmkvStore
import friend.FriendRequestCountRepo
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J48: a request to an unknown user fails with the server's message (FriendsStartTest sends one that reaches the user). */
@RunWith(RobolectricTestRunner::class)
class FriendApplyTest {
    private val server = ApiServer().start()

    @After
    fun stop() = server.stop()

    private fun apply(viewModel: FriendApplyViewModel, friendId: String): FriendApplyViewModel.ApplyState {
        var state: FriendApplyViewModel.ApplyState? = null
        val listener = { s: FriendApplyViewModel.ApplyState -> if (s != FriendApplyViewModel.ApplyState.Start) state = s }
        viewModel.applyStateCallback.add(listener)
        viewModel.applyAddFriend(friendId, "com.example.game", "一起玩吧")
        val deadline = System.currentTimeMillis() + 5_000
        while (state == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        viewModel.applyStateCallback.remove(listener)
        return state ?: throw AssertionError("no answer")
    }

    @Test
    fun aRequestToAnUnknownUserFails() {
        val me = server.state.newUser(guest = false)
        val token = server.state.issueToken(me)
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val api = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }.build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(FriendApi::class.java)
        FriendBiz.repository = FriendRequestCountRepo(api, FriendMmkvStore())
        val viewModel = FriendApplyViewModel(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetaApiService::class.java)) { _, _, _ -> null } as MetaApiService)

        assertEquals(FriendApplyViewModel.ApplyState.Failed, apply(viewModel, "no-such-user"))
        assertNotNull(FriendApplyViewModel.ApplyState.Failed.message)
    }
}
