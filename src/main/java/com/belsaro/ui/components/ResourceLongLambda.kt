/*
 * Each invocation reads an integer resource through the held text field's resources, widened to
 * Long.
 */
package com.belsaro.ui.components

import com.belsaro.R

class ResourceLongLambda(
    val context: BelsaroTextField
) : Function0<Long> {
    override operator fun invoke(): Long {
        return context.resources.getInteger(R.integer.text_field_integer).toLong()
    }
}
