/*
 * Holds three strings and a flags value, and on invocation calls EhDetailsRow with them. It
 * ignores the incoming changed value and passes the stored flags with the lowest bit set.
 */
package com.belsaro.ui.features.connection.connected

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class DetailsContentLambda(
    private val first: String,
    private val second: String,
    private val third: String,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        EhDetailsRow(first, second, third, composer, updateChangedFlags(flags or 1))
    }
}
