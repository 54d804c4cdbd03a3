/*
 * Runs once after the next layout of the view it is attached to. It compares the footer's bottom
 * edge on screen with the top of the message text, and counts the screen as small when the two lie
 * within 25 px of each other or the footer reaches past the text. In that case it sets the
 * fragment's isTextInfoMoved flag, moves the message text from the content layout into the footer
 * and rewires the constraints in both layouts; otherwise the flag stays false.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.getBoundsOnScreen
import com.belsaro.databinding.ScrollableContentBinding
import kotlin.math.abs

internal class PayDistributionLayoutListener(
    private val fragment: PayDistributionEditFragment,
    private val binding: ScrollableContentBinding,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removed first so the relayout caused by moving the text below does not run this again.
        v.removeOnLayoutChangeListener(this)
        fragment.isTextInfoMoved = false
        val footerBounds = binding.footerLayout.getBoundsOnScreen()
        val textInfoBounds = binding.messageText.getBoundsOnScreen()
        val bottomOfInfoPosition = footerBounds.bottom
        val topOfInfoPosition = textInfoBounds.top
        // For example, footer bottom 1000 and text top 1010 differ by 10, which counts as small;
        // footer bottom 900 and text top 1000 does not.
        val isSmallScreen = (abs(topOfInfoPosition - bottomOfInfoPosition) < 25)
            .or(bottomOfInfoPosition > topOfInfoPosition)
        // The footer's bottom padding is set whether or not the text moves.
        binding.footerLayout.setPadding(0, 0, 0, 20.dpToPx)
        if (isSmallScreen) {
            fragment.isTextInfoMoved = true

            // Move info text from top layout to bottom layout.
            binding.contentLayout.removeView(binding.messageText)
            binding.footerLayout.addView(binding.messageText)

            ConstraintSet().apply {
                // Set constraints for top layout and apply.
                clone(binding.contentLayout)
                // The text's old bottom link is cleared, and the scroll view is pinned above the
                // action button instead.
                clear(binding.messageText.id, ConstraintSet.BOTTOM)
                connect(
                    binding.scrollView.id,
                    ConstraintSet.BOTTOM,
                    binding.actionButton.id,
                    ConstraintSet.TOP
                )
                applyTo(binding.contentLayout)
            }

            ConstraintSet().apply {
                // Set constraints for bottom layout and apply.
                clone(binding.footerLayout)
                // Inside the footer the text sits 24 dp below the recycler view.
                connect(
                    binding.messageText.id,
                    ConstraintSet.TOP,
                    binding.recyclerView.id,
                    ConstraintSet.BOTTOM,
                    24.dpToPx,
                )
                applyTo(binding.footerLayout)
            }
        }
    }
}
