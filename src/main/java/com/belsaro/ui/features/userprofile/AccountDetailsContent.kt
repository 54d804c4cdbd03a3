/*
 * Draws the status-card section shown inside animated content. For a non-null
 * UserProfileStatusCard it emits one Box layout node. The first child is a full-width 34dp strip
 * in HeaderBackground, and the second is a StatusCard with 24dp bottom padding. The two
 * constructor callbacks are passed to StatusCard unchanged. For a null card it emits nothing and
 * only closes its trace event.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.StatusCard
import com.belsaro.ui.theme.HeaderBackground

internal class AccountDetailsContent(
    private val onAction: () -> Unit,
    private val onDetails: () -> Unit
) : (AnimatedContentScope, UserProfileStatusCard?, Composer, Int) -> Unit {

    /**
     * The scope parameter is not read; only the card and the composer drive what is emitted.
     */
    override fun invoke(scope: AnimatedContentScope, item: UserProfileStatusCard?, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -64721819, changed, -1,
                "com.belsaro.ui.features.userprofile.UserProfileScreen.<anonymous>.<anonymous> (UserProfileScreen.kt:223)"
            )
        }
        // This returns before any group is opened, so only the trace event needs closing here.
        if (item == null) {
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }

        // Box layout: a 34dp colored strip behind the status card
        val contentAlignment = Alignment.Companion.b()
        // Each group opened from here on is closed at the end of the method in reverse order, so
        // any new early return below must close them too.
        composer.startReplaceableGroup(733328855)
        val modifier = Modifier
        // The false argument means the Box does not pass its minimum constraints on to its
        // children.
        val measurePolicy = rememberBoxMeasurePolicy(contentAlignment, false, composer, 6)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val skippableUpdate = modifierMaterializerOf(modifier)
        // The node is a ComposeUiNode, so a composer whose applier is not an Applier fails here
        // instead of building a broken tree.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new layout node is created; on recomposition the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only when the node is new or the hash differs from
        // the remembered one, which avoids a redundant set on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        skippableUpdate(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        // Box stacks its children in order, so this strip is drawn first and the card is drawn
        // above it.
        Box(Modifier.fillMaxWidth().height(34.dp).background(HeaderBackground), composer, 6)

        val cardModifier = Modifier.padding(bottom = 24.dp)
        val state = item.state
        val title = item.title(composer, 0)
        // details and companyName are optional composable lambdas, and each call sits in its own
        // group so that having or lacking one does not shift the groups that follow.
        composer.startReplaceableGroup(-1259401551)
        val details = item.details?.invoke(composer, 0)
        composer.endReplaceableGroup()
        val subtitle = item.subtitle
        val buttonText = item.buttonText(composer, 0)
        composer.startReplaceableGroup(-1259401319)
        val companyName = item.companyName?.invoke(composer, 0)
        composer.endReplaceableGroup()
        // Arguments are positional, so swapping onAction and onDetails or subtitle and details
        // would silently change what the card shows and does.
        StatusCard(
            cardModifier,
            state,
            title,
            subtitle,
            details,
            buttonText,
            onAction,
            companyName,
            onDetails,
            composer, 6, 0
        )

        // Closes the content group, then the node, then the two outer groups.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
