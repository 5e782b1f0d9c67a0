package com.meta.box.ui.screenrecord

import apiserver.AppServices
import com.meta.box.data.base.LoadType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My recordings: only "name_*.mp4" files are listed, newest first, by the name before "_" and their size in MB; a deleted one leaves the list. */
@RunWith(RobolectricTestRunner::class)
class MyScreenRecordViewModelTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun listsRecordingsNewestFirstAndDeletesOne() {
        dir.newFile("王者_1.mp4").apply { writeBytes(ByteArray(1024 * 1024)); setLastModified(1_000_000) }
        val newest = dir.newFile("跑酷_2.mp4").apply { setLastModified(2_000_000) }
        dir.newFile("note.mp4")
        dir.newFile("clip_3.txt")
        val vm = MyScreenRecordViewModel()

        vm.loadData(dir.root.path)
        val listed = AppServices.await { vm.fileInfo.value }
        assertEquals(LoadType.Refresh, listed.first)
        assertEquals(listOf("跑酷" to "0.0", "王者" to "1.0"), listed.second.map { it.nameShow to it.fileSize })
        assertEquals("00:00:00", listed.second[0].lengthStr)

        vm.deleteVideoFile(newest.path)
        val left = AppServices.await { vm.fileInfo.value?.takeIf { it.first == LoadType.Update } }
        assertEquals(listOf("王者"), left.second.map { it.nameShow })
        assertEquals("视频删除成功", AppServices.await { vm.toastStr.value })
        assertFalse(newest.exists())
    }
}
