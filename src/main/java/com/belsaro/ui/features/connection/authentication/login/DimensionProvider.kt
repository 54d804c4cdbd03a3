/*
 * Ignores the Int it is given and returns dp(20) for every input.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.common.extensions.dp

object DimensionProvider : (Int) -> Float {
    override fun invoke(p1: Int): Float {
        return dp(20)
    }
}
