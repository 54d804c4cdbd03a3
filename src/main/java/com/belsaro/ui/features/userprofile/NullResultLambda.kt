/*
 * Ignores its argument and always returns null. ListItemIndexNullMapper uses it for each index.
 */
package com.belsaro.ui.features.userprofile

import kotlin.jvm.internal.Lambda

internal object NullResultLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
