/*
 * Maps an account item to its accountId. ListItemIndexMapper applies it to the item found at an
 * index.
 */
package com.belsaro.ui.features.userprofile

import kotlin.jvm.internal.Lambda

internal object ItemFieldGetter : Lambda<Any?>(1), Function1<UserProfileAccountItem, Any?> {
    override fun invoke(it: UserProfileAccountItem): Any? {
        return it.accountId
    }
}
