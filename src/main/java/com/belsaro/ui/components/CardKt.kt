package com.belsaro.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.i0
import androidx.compose.runtime.Applier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import com.belsaro.DrawableResources
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.Typography

/**
 * Card with a centered message and an action button. When highlighted, the card uses the
 * highlighted colors and a primary button with an icon.
 */
fun card(
    modifier: Modifier?,
    message: String,
    buttonTitle: String,
    onButtonClick: Function0<Unit>,
    highlighted: Boolean,
    composer: androidx.compose.runtime.k,
    changed: Int,
    defaultFlags: Int,
) {
    // Copied to vars because defaults are filled in only after the skip check.
    var modifier = modifier
    var highlighted = highlighted
    val restartComposer = composer.g(362339822)
    // defaultFlags bits 1, 2, 4, 8 and 0x10 mark modifier, message, buttonTitle, onButtonClick and
    // highlighted as omitted.
    val modifierDefault = defaultFlags and 1
    var changed2: Int
    // Each parameter owns a 3-bit slot in changed starting at bit 1 (0xe, 0x70, 0x380, 0x1c00,
    // 0xe000). An omitted parameter gets 0b011 in its slot. An unset slot gets 0b010 or 0b001 from
    // the composer check, e.g. 32 or 16 for message.
    if (modifierDefault != 0) {
        changed2 = changed or 6
    } else if ((changed and 0xe) == 0) {
        changed2 = (if (restartComposer.Q(modifier)) 4 else 2) or changed
    } else {
        changed2 = changed
    }
    if ((defaultFlags and 2) != 0) {
        changed2 = changed2 or 0x30
    } else if ((changed and 0x70) == 0) {
        changed2 = changed2 or if (restartComposer.Q(message)) 32 else 16
    }
    if ((defaultFlags and 4) != 0) {
        changed2 = changed2 or 0x180
    } else if ((changed and 0x380) == 0) {
        changed2 = changed2 or if (restartComposer.Q(buttonTitle)) 256 else 128
    }
    if ((defaultFlags and 8) != 0) {
        changed2 = changed2 or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        changed2 = changed2 or if (restartComposer.B(onButtonClick)) 2048 else 1024
    }
    val highlightedDefault = defaultFlags and 0x10
    if (highlightedDefault != 0) {
        changed2 = changed2 or 0x6000
    } else if ((0xe000 and changed) == 0) {
        changed2 = changed2 or if (restartComposer.a(highlighted)) 16384 else 8192
    }
    // 0xb6db keeps bit 0 and each slot's lowest and highest bit. 9362 (0x2492) is only each lowest
    // bit, so the body is skipped only when nothing is forced, no slot reads 0b010, and
    // restartComposer.h() holds.
    if ((0xb6db and changed2) == 9362 && restartComposer.h()) {
        restartComposer.I()
    } else {
        // Defaults are applied only when the body runs; a skipped call keeps the arguments as
        // passed.
        if (modifierDefault != 0) {
            modifier = Modifier.a_4
        }
        if (highlightedDefault != 0) {
            highlighted = false
        }
        if (androidx.compose.runtime.n.I()) {
            androidx.compose.runtime.n.U(362339822, changed2, -1, "com.belsaro.ui.components.Card (Card.kt:35)")
        }
        // This 12 dp radius is used for both shapes below; keep them equal.
        val cornerRadiusDp = androidx.compose.ui.unit.g.q(12f)
        val containerMod = androidx.compose.ui.draw.f.a(
            androidx.compose.foundation.layout.u0.h(modifier, 0.0f, 1, null),
            androidx.compose.foundation.shape.g.c(cornerRadiusDp)
        )
        // The border width passes 1 / density through density.z; at density 3.0 the input is about
        // 0.333.
        val density: Density = restartComposer.m(androidx.compose.ui.platform.i1.d())
        val borderedMod = i0.k(
            androidx.compose.foundation.h.d(
                androidx.compose.foundation.k.e(
                    containerMod,
                    density.z(1.0f / density.getDensity()),
                    ThemeColors.cardBorder,
                    androidx.compose.foundation.shape.g.c(cornerRadiusDp)
                ),
                if (highlighted) ThemeColors.cardHighlightedBackground else ThemeColors.cardBackground,
                null,
                2,
                null
            ),
            androidx.compose.ui.unit.g.q(24f),
            0.0f,
            2,
            null
        )
        // 20 dp is both a padding value and the spacing between column children.
        val spacing = 20f
        val context = i0.m(
            borderedMod,
            0.0f,
            androidx.compose.ui.unit.g.q(spacing),
            0.0f,
            androidx.compose.ui.unit.g.q(26f),
            5,
            null
        )
        val spacedArrangement = Arrangement.a_4.l(androidx.compose.ui.unit.g.q(spacing))
        val horizontalAlignment = androidx.compose.ui.b.a_4.e()
        restartComposer.y(-483455358)
        val verticalMeasurePolicy: MeasurePolicy =
            androidx.compose.foundation.layout.j.a(spacedArrangement, horizontalAlignment, restartComposer, 54)
        restartComposer.y(-1323940314)
        val compositeKeyHash = androidx.compose.runtime.h.a(restartComposer, 0)
        val compositionLocals = restartComposer.o()
        val compositionLocal = androidx.compose.ui.node.g.w
        val factory = compositionLocal.a()
        val layoutNode = androidx.compose.ui.layout.t.a(context)
        if (restartComposer.i() !is Applier<*>) {
            androidx.compose.runtime.h.c()
        }
        restartComposer.E()
        if (restartComposer.e()) {
            restartComposer.H(factory)
        } else {
            restartComposer.p()
        }
        val updater = androidx.compose.runtime.l3.a(restartComposer)
        val setCompositeKeyHash = LayoutNodeUpdater.update(compositionLocal, updater, verticalMeasurePolicy, updater, compositionLocals)
        if (updater.e() || updater.z() != compositeKeyHash) {
            CompositeKeyHashUpdater.update(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
        }
        LayoutContent.emit(
            0,
            layoutNode,
            androidx.compose.runtime.i2.a(androidx.compose.runtime.i2.b(restartComposer)),
            restartComposer,
            2058660585
        )
        val columnScope = androidx.compose.foundation.layout.k.a
        val messageStyle = Typography.cardMessage
        // Shifting by 3 moves each slot down one place. message lands in 0xe for the text call,
        // and buttonTitle and onButtonClick land in 0x70 and 0x380 for Button, matching their
        // argument positions there.
        val shiftedFlags = changed2 shr 3
        androidx.compose.material3.r0.b(
            message, null, if (highlighted) ThemeColors.cardHighlightedText else ThemeColors.cardText, 0L, null,
            null, null, 0L, null, androidx.compose.ui.text.style.i.h(androidx.compose.ui.text.style.i.b.a()),
            0L, 0, false, 0, 0, null, messageStyle, restartComposer, shiftedFlags and 0xe, 1572864, 65018
        )
        val s = ButtonSize.Medium
        // highlighted also selects the button type, the text color, and whether an icon is loaded.
        val buttonType = if (highlighted) ButtonType.primary else ButtonType.secondary
        restartComposer.y(-1418955064)
        // The painter is loaded only when highlighted; otherwise Button receives null.
        val drawable: androidx.compose.ui.graphics.painter.c? =
            if (highlighted) androidx.compose.ui.res.e.d(DrawableResources.buttonIcon, restartComposer, 0) else null
        restartComposer.P()
        Button(
            null, buttonTitle, s, buttonType, true, false, false, false, null, null, drawable, null, onButtonClick,
            restartComposer, (shiftedFlags and 0x70) or 0x6180, (shiftedFlags and 0x380) or 8, 3041
        )
        if (LayoutGroups.end(restartComposer)) {
            androidx.compose.runtime.n.T()
        }
    }
    // Registered whether or not the body was skipped. It captures modifier and highlighted after
    // defaults were filled in, along with the original changed and defaultFlags rather than
    // changed2.
    val scopeUpdateScopeJ = restartComposer.j()
    if (scopeUpdateScopeJ != null) {
        scopeUpdateScopeJ.a(BelsaroButtonComposable(
            modifier, message, buttonTitle, onButtonClick, highlighted, changed, defaultFlags))
    }
}
