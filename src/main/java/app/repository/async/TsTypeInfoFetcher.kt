/*
 * Reads summary info for one type key from the repository's store and returns it directly.
 */
package app.repository.async

/** 获取TS类型信息 - 异步fetcher（不基于Flow） */
class TsTypeInfoFetcher(private val repository: EditorRepository, private val typeKey: String) {

    suspend operator fun invoke() = repository.store.getGameSummaryInfo(typeKey)
}
