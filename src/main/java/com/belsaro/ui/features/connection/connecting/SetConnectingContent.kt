/*
 * Renders the header for a (phase, dot count) pair into the binding's composeTop view; each
 * invocation replaces the previous content.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.ui.model.LoaderAnimationPhase

internal class SetConnectingContent(
    private val fragment: LinkItemConnectingFragment
) : Function1<Pair<LoaderAnimationPhase, Int>, Unit> {

    override fun invoke(item: Pair<LoaderAnimationPhase, Int>) {
        val (phase, dotCount) = item
        fragment.binding.composeTop.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view detaches from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                LinkItemConnectingHeader(
                    phase = phase,
                    dotCount = dotCount
                )
            }
        }
    }
}
