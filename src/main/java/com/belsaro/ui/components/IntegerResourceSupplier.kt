/*
 * Returns the animationDuration integer from the layout's resources as a Long, looked up again on
 * every call.
 */
package com.belsaro.ui.components

import com.belsaro.AppResourceIds
import kotlin.jvm.internal.Lambda

class IntegerResourceSupplier(
    val context: PressAnimatedLayout,
) : Lambda<Long>(0), Function0<Long> {
    override fun invoke(): Long =
        context.getResources().getInteger(AppResourceIds.animationDuration).toLong()
}
