/*
 * Each call sets hasMore to true on the shared page parameters.
 */
package com.meta.box.ui.home

import app.data2.PageParams

class EnableFlagSetter(private val pageParams: PageParams) : Function0<Unit> {
    override fun invoke() {
        pageParams.hasMore = true
    }
}
