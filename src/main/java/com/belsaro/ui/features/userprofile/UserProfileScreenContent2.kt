/*
 * Lays out the profile screen inside a Box as three overlapping layers: the account list, a
 * centred spinner shown while content is not visible, and a status card pinned to the top. The
 * card's measured pixel height is kept in a remembered int state, converted to Dp and animated.
 * That animated State is handed to the list as its bottom padding, so the list follows changes in
 * card size without this class reading the value itself. A single isVisible flag drives both the
 * list and the spinner: the list fades in after a 150 ms delay while the spinner fades out over
 * 150 ms, so the two cross-fade.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.BigSpinner
import com.belsaro.ui.global.models.UiString

/** Screen content: account list, loading state and status card */
internal class UserProfileScreenContent2(
    private val isVisible: Boolean,
    private val statusCard: UserProfileStatusCard?,
    private val listState: LazyListState,
    private val items: List<UserProfileAccountItem>,
    private val actions: DocumentsItem?,
    private val titleSource: UiString,
    private val statusSource: UserProfileState,
    private val onItemClick: (String) -> Unit,
    private val onAddClick: () -> Unit,
    private val onConnectClick: () -> Unit
) : @Composable (BoxScope) -> Unit {
    /**
     * Draws three layers into the box. The account list fades in once visible. A spinner
     * placeholder fades out. The status card is pinned to the top and drives the list's bottom
     * padding.
     */
    @Composable
    override fun invoke(scope: BoxScope) {
        with(scope) {
            // Starts at 0, so the list gets no extra padding until the card's first layout reports
            // its height through onSizeChanged.
            var statusHeight by remember { mutableIntStateOf(0) }
            // The list is padded at the bottom by the measured height of the status card
            val listPaddingBottom: State<Dp> = animateDpAsState(
                targetValue = with(LocalDensity.current) { statusHeight.toDp() },
                animationSpec = tween(durationMillis = 150),
                label = "list_padding_bottom"
            )

            AnimatedVisibility(
                visible = isVisible,
                enter = fadeIn(tween(durationMillis = 150, delayMillis = 150)),
                label = "content_fade_in"
            ) {
                UserProfileListContent(
                    listState = listState,
                    listPaddingBottom = listPaddingBottom,
                    items = items,
                    actions = actions,
                    statusSource = statusSource,
                    titleSource = titleSource,
                    onItemClick = onItemClick,
                    onAddClick = onAddClick
                )
            }

            // The spinner has no enter transition, so it appears at once when isVisible is false
            // and only animates when it leaves.
            AnimatedVisibility(
                visible = !isVisible,
                modifier = Modifier.align(Alignment.Center),
                enter = EnterTransition.None,
                exit = fadeOut(tween(durationMillis = 150))
            ) { BigSpinner() }

            // A transition runs only when the new statusCard is unequal to the current one, and a
            // null card still goes through AccountDetailsContent; the measured size of this
            // container is what feeds statusHeight.
            AnimatedContent(
                targetState = statusCard,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(horizontal = 20.dp)
                    .onSizeChanged { statusHeight = it.height },
                transitionSpec = { ContentTransitionSpec(this) },
                contentAlignment = Alignment.TopCenter,
                label = "status_card"
            ) { AccountDetailsContent(it, onAddClick = onAddClick, onSearchClick = onConnectClick) }
        }
    }
}
