/*
 * Resets the shared LinkItemRedirectState, then hands item.linkItemAndAccount to onResult, so the
 * reset always comes before the result callback.
 */
package com.belsaro.ui.features.common

import com.belsaro.ui.features.search.linkitemdisabled.AlternateLinkItemConfig

internal class ActionInvoker(
    private val cache: LinkItemRedirectState,
    private val onResult: (Any) -> Unit,
    private val item: AlternateLinkItemConfig,
) : () -> Unit {
    override fun invoke() {
        cache.reset()
        onResult(item.linkItemAndAccount)
    }
}
