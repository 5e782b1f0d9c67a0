/*
 * Request body holding only a mutable ArrayList of Long codes.
 */
package com.meta.box.data.model

import java.util.ArrayList

data class H5PageConfigRequestBody(
    val codeList: ArrayList<Long>,
)
