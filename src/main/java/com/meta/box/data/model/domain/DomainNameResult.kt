/*
 * Pairs a version code with string-keyed lists of hosts; the defaults are zero and an empty map.
 */
package com.meta.box.data.model.domain

data class DomainNameResult(
    val versionCode: Long = 0,
    val hosts: HashMap<String, ArrayList<String>> = hashMapOf()
)
