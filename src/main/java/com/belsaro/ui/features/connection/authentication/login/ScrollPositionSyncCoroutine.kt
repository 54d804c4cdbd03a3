/*
 * Copies the scroll state's current offset, in pixels, into the navigation bar's
 * observedScrollPosition.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState

internal fun syncScrollPosition(
    fragment: LinkItemLoginFragment,
    scrollState: ScrollState,
) {
    fragment.binding.navigationBar.observedScrollPosition = scrollState.value
}
