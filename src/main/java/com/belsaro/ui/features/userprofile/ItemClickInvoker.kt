/*
 * Binds one list item to a click callback, so a no-argument click calls callback with that item's
 * linkItemId.
 */
package com.belsaro.ui.features.userprofile

import kotlin.jvm.internal.Lambda

internal class ItemClickInvoker(
    private val callback: (String) -> Unit,
    private val item: UserProfileAccountItem
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        callback(item.linkItemId)
    }
}
