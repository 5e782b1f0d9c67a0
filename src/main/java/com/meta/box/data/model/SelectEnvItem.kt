/*
 * Builds developer-menu entries that each let one backend or engine environment be switched
 * between Dev, Test, Pre and Online and persisted in MMKV. Each companion factory pairs a fixed
 * map from environment type to a stored string (a URL, host or environment name) with a callback
 * that writes the chosen entry back under the caller's key. On construction an item reads the
 * stored value, or seeds it from the map entry for the current environment type. Later selections
 * go through onEnvTypeChanged, which updates storage but not the already computed curValue.
 */
package com.meta.box.data.model

import com.tencent.mmkv.MMKV
import app.metaverse.MetaVerseEnv

/**
 * The same mmkvKey and mmkv are shared by the initial read in curValue and by the write inside
 * each factory's callback, so both must point at one store for a selection to be seen on the next
 * build.
 */
data class SelectEnvItem(
    val name: String,
    val curEnvType: DevEnvType,
    val selectMap: Map<DevEnvType, String>,
    val mmkvKey: String,
    val mmkv: MMKV,
    private val devItemType: DevItemType = DevItemType.Env,
    val onEnvTypeChanged: (DevEnvType) -> Unit,
) : DeveloperItem(devItemType) {

    val curValue: String =
        mmkv.getString(mmkvKey, null)
            ?: selectMap[curEnvType]!!.also {
                // Seeding the default on first read means the next construction returns it from
                // storage even if curEnvType has changed.
                mmkv.putString(mmkvKey, it)
            }

    companion object {

        /**
         * The stored value is the enum name itself, and the item is tagged ChangedGlobalEnv
         * instead of the default Env type.
         */
        fun GlobalEnv(curEnvType: DevEnvType, mmkvKey: String, mmkv: MMKV): SelectEnvItem {
            val selectMap = mapOf(
                DevEnvType.Dev to DevEnvType.Dev.name,
                DevEnvType.Test to DevEnvType.Test.name,
                DevEnvType.Pre to DevEnvType.Pre.name,
                DevEnvType.Online to DevEnvType.Online.name
            )
            return SelectEnvItem(name = "切换全局环境",
                curEnvType = curEnvType,
                selectMap = selectMap,
                devItemType = DevItemType.ChangedGlobalEnv,
                mmkvKey = mmkvKey,
                mmkv = mmkv,
                onEnvTypeChanged = {
                    mmkv.putString(mmkvKey, selectMap[it])
                }
            )
        }


        //接口请求地址的环境
        fun BaseUrlEnv(curEnvType: DevEnvType, mmkvKey: String, mmkv: MMKV): SelectEnvItem {
            val selectMap = mapOf(
                DevEnvType.Dev to "http://dev-api.apps.example/",
                DevEnvType.Test to "http://test1010-api.apps.example/",
                DevEnvType.Pre to "http://pre-api.apps.example/",
                DevEnvType.Online to "https://api.apps.example/"
            )
            return SelectEnvItem(name = "BaseUrl域名",
                curEnvType = curEnvType,
                selectMap = selectMap,
                mmkvKey = mmkvKey,
                mmkv = mmkv,
                onEnvTypeChanged = {
                    mmkv.putString(mmkvKey, selectMap[it]!!)
                }
            )
        }

        /**
         * Stores the plain enum name, so Online is persisted as "Online".
         */
        fun MSGEnv(curEnvType: DevEnvType, mmkvKey: String, mmkv: MMKV): SelectEnvItem {
            val selectMap = mapOf(
                DevEnvType.Dev to DevEnvType.Dev.name,
                DevEnvType.Test to DevEnvType.Test.name,
                DevEnvType.Pre to DevEnvType.Pre.name,
                DevEnvType.Online to DevEnvType.Online.name
            )

            return SelectEnvItem(
                name = "MGS环境",
                curEnvType = curEnvType,
                selectMap = selectMap,
                mmkvKey = mmkvKey,
                mmkv = mmkv,
                onEnvTypeChanged = {
                    mmkv.putString(mmkvKey, selectMap[it]!!)
                }
            )
        }


        //热更新的环境
        fun MVHotFixUrlEnv(curEnvType: DevEnvType, mmkvKey: String, mmkv: MMKV): SelectEnvItem {
            // Dev, Test and Pre share one host, so moving among those three leaves the stored
            // value unchanged. Only Online stores a different one.
            val selectMap = mapOf(
                DevEnvType.Dev to "http://pre-hotfix.games.example",
                DevEnvType.Test to "http://pre-hotfix.games.example",
                DevEnvType.Pre to "http://pre-hotfix.games.example",
                DevEnvType.Online to "https://www.games.example"
            )

            return SelectEnvItem(
                name = "MetaVerse热更环境",
                curEnvType = curEnvType,
                selectMap = selectMap,
                mmkvKey = mmkvKey,
                mmkv = mmkv,
                onEnvTypeChanged = {
                    mmkv.putString(mmkvKey, selectMap[it]!!)
                }
            )
        }

        //热更新的环境
        fun MWHotfixUrlEnv(curEnvType: DevEnvType, mmkvKey: String, mmkv: MMKV): SelectEnvItem {
            // The layout mirrors BaseUrlEnv: http for the three non-Online entries, including the
            // test1010 prefix for Test, and https for Online.
            val selectMap = mapOf(
                DevEnvType.Dev to "http://dev-api.engine.example",
                DevEnvType.Test to "http://test1010-api.engine.example",
                DevEnvType.Pre to "http://pre-api.engine.example",
                DevEnvType.Online to "https://api.engine.example"
            )

            return SelectEnvItem(
                name = "MW HotFix环境",
                curEnvType = curEnvType,
                selectMap = selectMap,
                mmkvKey = mmkvKey,
                mmkv = mmkv,
                onEnvTypeChanged = {
                    mmkv.putString(mmkvKey, selectMap[it]!!)
                }
            )
        }

        //Room Url
        fun MWRoomUrlEnv(curEnvType: DevEnvType, mmkvKey: String, mmkv: MMKV): SelectEnvItem {
            val selectMap = mapOf(
                DevEnvType.Dev to "ws://dev-ds.engine.example:20011",
                DevEnvType.Test to "ws://test-ds.engine.example:20011",
                DevEnvType.Pre to "ws://pre-ds.engine.example:20011",
                DevEnvType.Online to "ws://ds.engine.example:20011"
            )

            return SelectEnvItem(
                name = "MW Room环境",
                curEnvType = curEnvType,
                selectMap = selectMap,
                mmkvKey = mmkvKey,
                mmkv = mmkv,
                onEnvTypeChanged = {
                    mmkv.putString(mmkvKey, selectMap[it]!!)
                }
            )
        }

        fun MWAvatarUrlEnv(curEnvType: DevEnvType, mmkvKey: String, mmkv: MMKV): SelectEnvItem {
            // The map literal ends in a trailing comma, so another entry can be added without
            // editing the Online line.
            val selectMap = mapOf(
                DevEnvType.Dev to "http://dev-http-gate-api.engine.example",
                DevEnvType.Test to "http://test-http-gate-api.engine.example",
                DevEnvType.Pre to "http://pre-http-gate-api.engine.example",
                DevEnvType.Online to "https://http-gate-api.engine.example",
            )

            return SelectEnvItem(
                name = "MW Avatar获取地址",
                curEnvType = curEnvType,
                selectMap = selectMap,
                mmkvKey = mmkvKey,
                mmkv = mmkv,
                onEnvTypeChanged = {
                    mmkv.putString(mmkvKey, selectMap[it]!!)
                }
            )
        }

        fun MWAvatarResoureceDownloadUrlEnv(curEnvType: DevEnvType,
                                            mmkvKey: String,
                                            mmkv: MMKV): SelectEnvItem {
            // All four keys map to the same https address, so whichever type is chosen, the stored
            // string is identical.
            val selectMap = mapOf(
                DevEnvType.Dev to "https://api.engine.example",
                DevEnvType.Test to "https://api.engine.example",
                DevEnvType.Pre to "https://api.engine.example",
                DevEnvType.Online to "https://api.engine.example",
            )

            return SelectEnvItem(
                name = "MW Avatar资源下载地址",
                curEnvType = curEnvType,
                selectMap = selectMap,
                mmkvKey = mmkvKey,
                mmkv = mmkv,
                onEnvTypeChanged = {
                    mmkv.putString(mmkvKey, selectMap[it]!!)
                }
            )
        }

        /**
         * The stored string for each type equals its enum name, which is also what is passed to
         * MetaVerseEnv.switchEnv. Storage and the engine therefore agree once a switch succeeds.
         */
        fun TorviVanEnv(curEnvType: DevEnvType, mmkvKey: String, mmkv: MMKV): SelectEnvItem {
            val selectMap = mapOf(
                DevEnvType.Dev to "Dev",
                DevEnvType.Test to "Test",
                DevEnvType.Pre to "Pre",
                DevEnvType.Online to "Online",
            )

            // Unlike the other factories, the write happens inside an asynchronous-style callback.
            // Until it reports success, storage keeps the previous value, and a failed switch
            // leaves it untouched.
            return SelectEnvItem(
                name = "MW引擎环境",
                curEnvType = curEnvType,
                selectMap = selectMap,
                mmkvKey = mmkvKey,
                mmkv = mmkv,
                onEnvTypeChanged = {
                    // the value is stored only once the engine reports a successful switch
                    MetaVerseEnv.switchEnv(
                        it.name
                    ) { success ->
                        if (success) {
                            mmkv.putString(mmkvKey, selectMap[it]!!)
                        }
                    }
                }
            )
        }

        fun ModAdDexEnv(curEnvType: DevEnvType, mmkvKey: String, mmkv: MMKV): SelectEnvItem {
            // Dev deliberately has no value of its own. With no stored value and curEnvType Dev,
            // curValue becomes "Test", and selecting Dev also stores "Test".
            val selectMap = mapOf(
                DevEnvType.Dev to DevEnvType.Test.name,
                DevEnvType.Test to DevEnvType.Test.name,
                DevEnvType.Pre to DevEnvType.Pre.name,
                DevEnvType.Online to DevEnvType.Online.name
            )

            return SelectEnvItem(
                name = "下载Mod广告dex环境",
                curEnvType = curEnvType,
                selectMap = selectMap,
                mmkvKey = mmkvKey,
                mmkv = mmkv,
                onEnvTypeChanged = {
                    mmkv.putString(mmkvKey, selectMap[it]!!)
                }
            )
        }

        /**
         * Stores the plain enum names, the same mapping as GlobalEnv and MSGEnv, but through the
         * non-null !! lookup in its callback.
         */
        fun PandoraEnv(curEnvType: DevEnvType, mmkvKey: String, mmkv: MMKV): SelectEnvItem {
            val selectMap = mapOf(
                DevEnvType.Dev to DevEnvType.Dev.name,
                DevEnvType.Test to DevEnvType.Test.name,
                DevEnvType.Pre to DevEnvType.Pre.name,
                DevEnvType.Online to DevEnvType.Online.name
            )

            return SelectEnvItem(
                name = "Pandora环境",
                curEnvType = curEnvType,
                selectMap = selectMap,
                mmkvKey = mmkvKey,
                mmkv = mmkv,
                onEnvTypeChanged = {
                    mmkv.putString(mmkvKey, selectMap[it]!!)
                }
            )
        }

    }
}
