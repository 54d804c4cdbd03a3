/*
 * Draws the profile's account list inside an animated-visibility scope as a full-size lazy list.
 * Touch scrolling is off, so only lazyListState moves it. Its entries come from
 * LazyListContentBuilder, which gets the same items, documents item, profile state and callbacks.
 * The n.U and n.T calls around the body run only while n.I() returns true.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.lazy.x
import androidx.compose.runtime.g3
import androidx.compose.runtime.k
import androidx.compose.runtime.n
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.g
import com.belsaro.ui.global.models.UiString

internal class UserProfileListContent(
    private val lazyListState: x,
    private val headerHeight: g3<g>,
    private val items: List<UserProfileAccountItem>,
    private val documentsItem: DocumentsItem?,
    private val appStateModel: UiString,
    private val viewModel: UserProfileState,
    private val itemRenderer: (String) -> Unit,
    private val onDocumentsClick: () -> Unit
) : Function3<AnimatedVisibilityScope, k, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: k, i: Int) {
        if (n.I()) {
            n.U(
                -2063290814, i, -1, "com.belsaro.ui.features.userprofile.UserProfileScreen.<anonymous>.<anonymous> (UserProfileScreen.kt:125)"
            )
        }
        // The same 20 is passed through g.q for both start and end padding, and the top padding
        // stays 0.
        val horizontalPadding = 20f
        // Bottom padding leaves room for the header plus a fixed gap
        val bottomPadding = g.q(headerHeight.value.x() + g.q(24f))
        // The 24582 and 232 passed after the composer go to the list call together with these
        // named arguments.
        androidx.compose.foundation.lazy.a.a(
            modifier = u0.d(Modifier, 0.0f, 1, null),
            state = lazyListState,
            contentPadding = i0.e(g.q(horizontalPadding), 0.0f, g.q(horizontalPadding), bottomPadding, 2, null),
            reverseLayout = false,
            verticalArrangement = Arrangement.l(g.q(10f)),
            horizontalAlignment = null,
            flingBehavior = null,
            userScrollEnabled = false,
            content = LazyListContentBuilder(items, documentsItem, appStateModel, viewModel, itemRenderer, onDocumentsClick),
            composer,
            24582,
            232
        )
        if (n.I()) {
            n.T()
        }
    }
}
