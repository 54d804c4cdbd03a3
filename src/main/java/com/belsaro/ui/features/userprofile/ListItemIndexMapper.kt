/*
 * Turns a list index into the accountId of the item at that index through ItemFieldGetter. An
 * index outside items throws IndexOutOfBoundsException.
 */
package com.belsaro.ui.features.userprofile

import kotlin.jvm.internal.Lambda

internal class ListItemIndexMapper(
    private val items: List<UserProfileAccountItem>,
    private val mapper: ItemFieldGetter
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        return this.mapper.invoke(this.items[it])
    }
}
