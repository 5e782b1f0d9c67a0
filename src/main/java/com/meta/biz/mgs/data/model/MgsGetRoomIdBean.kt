/*
 * Wraps one nullable room id and is Serializable for Java serialization.
 */
package com.meta.biz.mgs.data.model

import java.io.Serializable

data class MgsGetRoomIdBean(val roomIdFromCp: String?): Serializable
