package com.meta.box.ui.community.profile

import android.os.Environment
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.EditProfileViewModelDefinition
import com.meta.box.BuildConfig
import com.meta.box.data.model.community.CityJsonBean
import com.meta.box.data.model.ttai.TTaiConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest {

    @get:Rule
    val api = AppServices.Server()

    /** J18: the city list comes from the URL in TTai config 10002; when that URL fails, the copy kept on disk is read back as cities. */
    @Test
    fun cityListFallsBackToTheKeptCopyWhenItsUrlFails() {
        // a phone with a mounted card that has room: the disk cache writes only then
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        api.server.state.ttaiConfigs[10002] = TTaiConfig(10002, 1, BuildConfig.BASE_URL + "config/city.json")
        var served = 0
        api.server.route("GET", "config/city.json") {
            served++
            if (served == 1) api.server.json(listOf(mapOf("name" to "广东省", "city" to listOf(mapOf("name" to "深圳市", "area" to listOf("南山区"))))))
            else api.server.json(mapOf("code" to 500), 500)
        }
        startAppKoin(RuntimeEnvironment.getApplication(), module { factory { EditProfileViewModelDefinition.INSTANCE.invoke(this, it) as EditProfileViewModel } })
        fun cities(): List<CityJsonBean> {
            val viewModel = GlobalContext.get().get<EditProfileViewModel>()
            viewModel.getProvinceData()
            return AppServices.await { viewModel.cityJson.value }
        }

        val fetched = cities()
        val kept = cities()

        assertEquals(2, served)
        assertEquals("广东省" to "深圳市", fetched[0].pickerViewText to fetched[0].cityList[0].name)
        assertEquals("广东省" to "深圳市", kept[0].pickerViewText to kept[0].cityList[0].name)
    }
}
