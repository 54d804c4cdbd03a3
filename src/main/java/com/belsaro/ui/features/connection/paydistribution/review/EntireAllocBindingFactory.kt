/*
 * Builds a DetailCardBinding from an inflated layout by looking up each required child view by ID
 * and passing the results, in constructor order, to the binding. The lookups run one after another
 * inside a labeled run block. Each lookup first writes its ID into id, so when a lookup returns
 * null the block is left early and id still names the view that failed. Leaving the block early
 * reaches the error path, which turns that ID into a resource name and throws. The block returns a
 * binding only when every lookup succeeds, so a partly built binding is never returned.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.BelsaroViewIds
import com.belsaro.databinding.DetailCardBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.OverlappedCircleImages
import com.google.android.material.chip.Chip

object EntireAllocBindingFactory : (View) -> DetailCardBinding {
    override fun invoke(view: View): DetailCardBinding {
        // id is mutable state shared by the lookups and the error path. It must be assigned before
        // each lookup, not after, or the error message would name the view found before the
        // missing one.
        var id = BelsaroViewIds.viewLowerH
        // Leaves at the first missing required view, with id still holding its ID
        run missingId@{
            // Each `?: return@missingId` leaves only the run block, not invoke, so control falls
            // through to the throw after the block. Example: if viewLowerH is found but viewLowerV
            // is not, id equals viewLowerV when the block ends and the message names that view.
            val imageClose = ViewBindings.findChildViewById<ImageView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerV
            val belsaroButtonActionButton = ViewBindings.findChildViewById<BelsaroButton>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerZ
            val belsaroLinkItemLogoAccountLogo = ViewBindings.findChildViewById<BelsaroLinkItemLogo>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperB
            val belsaroButtonActionPlanButton = ViewBindings.findChildViewById<BelsaroButton>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperC
            val belsaroButtonActionPlanButton2 = ViewBindings.findChildViewById<BelsaroButton>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperH
            val constraintLayoutConstraintLayout1 = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperY
            val viewDivider1 = ViewBindings.findChildViewById<View>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperZ
            val viewDivider2 = ViewBindings.findChildViewById<View>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerA0
            val divider = ViewBindings.findChildViewById<View>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerB0
            val payableRowText = ViewBindings.findChildViewById<TextView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerC0
            val fundingRowTitle = ViewBindings.findChildViewById<TextView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerD0
            val fundingRowText = ViewBindings.findChildViewById<TextView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerE0
            val progressRowText = ViewBindings.findChildViewById<TextView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerG0
            val constraintLayoutConstraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerH0
            val cardViewCardView1 = ViewBindings.findChildViewById<CardView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerI0
            val linearLayoutLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerJ0
            val cardViewCardView2 = ViewBindings.findChildViewById<CardView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerK0
            val employerNetNumber = ViewBindings.findChildViewById<TextView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperI0
            val netCardLogo = ViewBindings.findChildViewById<BelsaroLinkItemLogo>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperL0
            val employerNetLabel = ViewBindings.findChildViewById<TextView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperQ0
            val headerNetPayTitle = ViewBindings.findChildViewById<TextView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerE1
            val fromCardLogo = ViewBindings.findChildViewById<BelsaroLinkItemLogo>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerT1
            val accountAvatars = ViewBindings.findChildViewById<OverlappedCircleImages>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperC1
            val navigationBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperF1
            ViewBindings.findChildViewById<BelsaroTextView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerC2
            val fundingCardDivider = ViewBindings.findChildViewById<View>(view, id)
                ?: return@missingId
            // The root is cast here, in the middle of the sequence. If the root is not a
            // ConstraintLayout, this throws ClassCastException instead of the missing-view error,
            // and only after all earlier lookups have succeeded.
            val rootLayout = view as ConstraintLayout
            id = BelsaroViewIds.viewUpperB2
            val composeViewOrdinal = ViewBindings.findChildViewById<ComposeView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperK2
            val description = ViewBindings.findChildViewById<TextView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperL2
            val highlightText = ViewBindings.findChildViewById<TextView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperM2
            val second = ViewBindings.findChildViewById<BelsaroLinkItemLogo>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewUpperU2
            val first = ViewBindings.findChildViewById<TextView>(view, id)
                ?: return@missingId
            id = BelsaroViewIds.viewLowerF3
            val chipCartBadge = ViewBindings.findChildViewById<Chip>(view, id)
                ?: return@missingId
            // Arguments are positional, so their order must match DetailCardBinding's constructor
            // exactly; rootLayout is passed in two positions.
            return DetailCardBinding(
                rootLayout,
                imageClose,
                belsaroButtonActionButton,
                belsaroLinkItemLogoAccountLogo,
                belsaroButtonActionPlanButton,
                belsaroButtonActionPlanButton2,
                constraintLayoutConstraintLayout1,
                viewDivider1,
                viewDivider2,
                divider,
                payableRowText,
                fundingRowTitle,
                fundingRowText,
                progressRowText,
                constraintLayoutConstraintLayout2,
                cardViewCardView1,
                linearLayoutLinearLayout,
                cardViewCardView2,
                employerNetNumber,
                netCardLogo,
                employerNetLabel,
                headerNetPayTitle,
                fromCardLogo,
                accountAvatars,
                navigationBar,
                fundingCardDivider,
                rootLayout,
                composeViewOrdinal,
                description,
                highlightText,
                second,
                first,
                chipCartBadge,
            )
        }
        // This is reached only when some lookup returned null. getResourceName converts the
        // numeric ID into a readable package:type/name string for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
