/*
 * Button callback that closes the search fragment's flow through FragmentUtils with a fixed result
 * string.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.utils.FragmentUtils

internal class CloseSdkViaButtonFunction(
    private val receiver: SearchFragment
) : Function0<Unit> {
    override fun invoke() {
        with(FragmentUtils) { receiver.closeLinkWithResult("x") }
    }
}
