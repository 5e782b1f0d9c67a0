package app.data

import app.data.local.MetaAppDao
import app.data2.DataSource2
import com.meta.box.data.base.ApiResult
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class DataLayerRulesTest {

    @Test
    fun onlyCode200IsASuccessAndFailuresKeepTheServerCode() = runBlocking {
        val ok = DataSource2.getDataResult { ApiResult(200, "ok", "game") }
        assertEquals(DataResult.Status.SUCCESS, ok.status)
        assertEquals("game", ok.data)

        val refused = DataSource2.getDataResult { ApiResult(401, "login", "x") }
        assertEquals(DataResult.Status.ERROR, refused.status)
        assertEquals(401, refused.code)
        assertEquals("login", refused.message)

        val thrown = DataSource2.getDataResult<String> { throw IllegalStateException("offline") }
        assertEquals(DataResult.Status.ERROR, thrown.status)
        assertEquals(null, thrown.code)
    }

    @Test
    fun appLookupsUseTheDefaultEnvironmentOnlyWhenNoneIsGiven() {
        val asked = mutableListOf<Any?>()
        val dao = Proxy.newProxyInstance(MetaAppDao::class.java.classLoader, arrayOf(MetaAppDao::class.java)) { _, _, args ->
            asked += args[1]
            null
        } as MetaAppDao
        MetaAppDao.DefaultImpls.`findAndroidAppByPackage$default`(dao, "a.b", null, null, 2, null)
        MetaAppDao.DefaultImpls.`findAndroidAppByPackage$default`(dao, "a.b", "VIRTUAL", null, 0, null)
        MetaAppDao.DefaultImpls.`findVirtualAppByPackage$default`(dao, "a.b", null, null, 2, null)
        MetaAppDao.DefaultImpls.`findVirtualAppByPackage$default`(dao, "a.b", "ANDROID_SYSTEM", null, 0, null)
        assertEquals(listOf("ANDROID_SYSTEM", "VIRTUAL", "VIRTUAL", "ANDROID_SYSTEM"), asked)
    }
}
