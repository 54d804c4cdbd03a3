/*
 * Renames the views of a DetailCardBinding to the names the entire-allocation review screen uses.
 * Each reference is copied once into a read-only property when the wrapper is built. The
 * constructor is private, so bind is the only way to create an instance: it passes the view to
 * EntireAllocBindingFactory and wraps what comes back.
 */
package com.belsaro.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.features.connection.paydistribution.review.EntireAllocBindingFactory
import com.google.android.material.chip.Chip

/**
 * The entire-paycheck review layout under the names PayDistributionEntireAllocFragment reads. The
 * views are those EntireAllocBindingFactory looks up (as [DetailCardBinding]), so a missing one
 * fails the same way.
 */
internal class ArgFragmentPayDistributionEntireAllocBinding private constructor(card: DetailCardBinding) : ViewBinding {
    /**
     * Properties initialise top to bottom from card, and the object keeps no reference to card
     * itself. For example, secondaryButton becomes changeSettingsButton, dividerOne and dividerTwo
     * become the progress track and fill, and dividerThree, divider and imageView become the three
     * pulse dots.
     */
    val rootLayout: ConstraintLayout = card.root
    val navigationBar: BelsaroNavigationBar = card.navigationBar
    val primaryButton: BelsaroButton = card.primaryButton
    val changeSettingsButton: BelsaroButton = card.secondaryButton
    val exitButton: BelsaroButton = card.tertiaryButton
    val linkItemLogo: BelsaroLinkItemLogo = card.firstLogo
    val linkItemsContainer: LinearLayout = card.linearLayout
    val contentBox: ConstraintLayout = card.contentLayout
    val entirePaycheckEditableBox: View = card.firstCard
    val entirePaycheckEditableBoxBackground: View = card.secondCard
    val entirePaycheckAccount: TextView = card.labelOne
    val entirePaycheckAmount: TextView = card.labelTwo
    val progressTrack: View = card.dividerOne
    val progressFill: View = card.dividerTwo
    val pulseDotFirst: View = card.dividerThree
    val pulseDotSecond: View = card.divider
    val pulseDotThird: View = card.imageView
    val verifyingChip: Chip = card.chip
    val composeView: ComposeView = card.composeView

    /**
     * Returns rootLayout, so getRoot and card.root are the same view.
     */
    override fun getRoot(): ConstraintLayout = rootLayout

    companion object {
        /**
         * Every lookup is done by the factory before the wrapper exists, so reading a property
         * afterwards does no further lookup. Because the class is internal, bind can be reached
         * only from within the module.
         */
        fun bind(view: View) = ArgFragmentPayDistributionEntireAllocBinding(EntireAllocBindingFactory(view))
    }
}
