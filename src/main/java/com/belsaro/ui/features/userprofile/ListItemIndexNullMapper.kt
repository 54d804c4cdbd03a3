/*
 * Looks up the item at an index and hands it to NullResultLambda, so the result is always null. An
 * index outside items still throws.
 */
package com.belsaro.ui.features.userprofile

import kotlin.jvm.internal.Lambda

internal class ListItemIndexNullMapper(
    private val items: List<UserProfileAccountItem>,
    private val mapper: NullResultLambda
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        return this.mapper.invoke(this.items[it])
    }

}
