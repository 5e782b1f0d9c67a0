package com.meta.box.data.model.mw

/** One saved value of an avatar part: the engine API it feeds, the value, and how it is stored. */
data class PartDataElement(val apiName: String, val value: String, val saveFileType: String)

data class PartData(val characterType: String, val version: String, val realData: List<PartDataElement>)

data class PartInfo(val partId: String, val partName: String, val partData: PartData)

/** The avatar parts of a player (read by [MWPartInfoResponseDeserializer]); the list is there only for code 200. */
data class PartInfoResponse(val code: Int, val message: String, val partInfoList: List<PartInfo>?) {
    val isSuccess: Boolean
        get() = code == 200
}
