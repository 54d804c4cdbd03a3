/*
 * Shows the elapsed connecting time in the status text once the timeout warning is on and more
 * than twenty seconds have passed. It then fades the text in.
 */
package com.belsaro.ui.features.connection.connecting

import android.animation.ObjectAnimator
import android.view.View
import com.belsaro.BelsaroStringIds
import com.belsaro.common.extensions.resolveText
import com.belsaro.ui.global.models.Resource

internal class TimerTextUpdater(private val fragment: LinkItemConnectingFragment) : () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        with(viewModel) {
            if (showTimeoutWarning && elapsedMillis > 20000) {
                binding.statusText.apply {
                    // Seconds are whole and truncated. For example, 75000 ms gives 75, so the
                    // minutes-and-seconds string gets 1 and 15. By contrast, 45000 ms gives 45,
                    // and the seconds-only string is used.
                    val progress = elapsedMillis / 1000
                    
                    text = getString(BelsaroStringIds.connectingTimeElapsed, requireContext().resolveText(if ((progress / 60).toString() == "0") Resource(BelsaroStringIds.timeSeconds, listOf((progress % 60).toString())) else Resource(BelsaroStringIds.timeMinutesSeconds, listOf((progress / 60).toString(), (progress % 60).toString()))))

                    // Animates alpha from its current value to fully opaque over 300 ms.
                    val animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f)
                    animator.duration = 300
                    animator.startDelay = 0
                    animator.start()
                }
            }
        }
    }
}
