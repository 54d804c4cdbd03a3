package com.belsaro.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.i0
import androidx.compose.runtime.Applier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.ModifierExtensions
import kotlin.jvm.internal.Lambda

class ToastAnimatedContent(
    val toast: TimedLoader,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, androidx.compose.runtime.k, Int, Unit> {
    /**
     * Content for the visibility animation; the scope argument is not used, and only toast.message
     * is read from the captured toast.
     */
    override fun invoke(it: AnimatedVisibilityScope, composer: androidx.compose.runtime.k, changed: Int) {
        // Tracing starts only when n.I() is true, but n.T() at the bottom depends on what
        // LayoutGroups.end returns, not on this check.
        if (androidx.compose.runtime.n.I()) {
            androidx.compose.runtime.n.U(-1174705311, changed, -1, "com.belsaro.ui.components.Toast.<anonymous> (Toast.kt:49)")
        }
        val companion = Modifier.a_4
        val boxModifier = androidx.compose.foundation.layout.u0.f(companion, 0.0f, 1, null)
        val toast = this.toast
        composer.y(733328855)
        val alignment = androidx.compose.ui.b.a_4
        val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.c.g(alignment.l(), false, composer, 0)
        composer.y(-1323940314)
        val compositeKeyHash = androidx.compose.runtime.h.a(composer, 0)
        val compositionLocals = composer.o()
        val compositionLocal = androidx.compose.ui.node.g.w
        val factory = compositionLocal.a()
        val layoutNode = androidx.compose.ui.layout.t.a(boxModifier)
        if (composer.i() !is Applier<*>) {
            androidx.compose.runtime.h.c()
        }
        composer.E()
        // When composer.e() is true the node is built from factory; otherwise composer.p() is
        // called and no factory is used.
        if (composer.e()) {
            composer.H(factory)
        } else {
            composer.p()
        }
        val updater = androidx.compose.runtime.l3.a(composer)
        val setCompositeKeyHash = LayoutNodeUpdater.update(compositionLocal, updater, measurePolicy, updater, compositionLocals)
        // The hash is rewritten only when updater.e() is true or the stored hash differs from
        // compositeKeyHash.
        if (updater.e() || updater.z() != compositeKeyHash) {
            CompositeKeyHashUpdater.update(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
        }
        LayoutContent.emit(0, layoutNode, androidx.compose.runtime.i2.a(androidx.compose.runtime.i2.b(composer)), composer, 2058660585)
        val boxScope = androidx.compose.foundation.layout.f.a
        // 10 dp serves as both the corner radius and the elevation below, so changing it changes
        // both.
        val cornerRadius = 10f
        val borderRadius = androidx.compose.foundation.shape.g.c(androidx.compose.ui.unit.g.q(cornerRadius))
        val alignedModifier = androidx.compose.foundation.layout.u0.h(
            boxScope.c(ModifierExtensions.semanticsText(companion, "toast"), alignment.j()),
            0.0f,
            1,
            null
        )
        // 20 dp fills three of the four padding values; the second one is 8 dp.
        val horizontal = 20f
        val paddedModifier = i0.l(
            alignedModifier,
            androidx.compose.ui.unit.g.q(horizontal),
            androidx.compose.ui.unit.g.q(8f),
            androidx.compose.ui.unit.g.q(horizontal),
            androidx.compose.ui.unit.g.q(horizontal)
        )
        val elevation = androidx.compose.ui.unit.g.q(cornerRadius)
        // The same color goes to both color arguments of the shadow call and to the background.
        val background = ThemeColors.toastBackground
        val toastModifier = i0.i(
            androidx.compose.foundation.h.c(
                androidx.compose.ui.draw.o.b(paddedModifier, elevation, borderRadius, false, background, background, 4, null),
                background,
                borderRadius
            ),
            androidx.compose.ui.unit.g.q(14f)
        )
        val message = toast.message
        val textColor = ThemeColors.toastText
        val bodySmall = Typography.bodySmall
        val textAlign = androidx.compose.ui.text.style.i.h(androidx.compose.ui.text.style.i.b.a())
        androidx.compose.material3.r0.b(
            message, toastModifier, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
            bodySmall, composer, 384, 1572864, 65016
        )
        if (LayoutGroups.end(composer)) {
            androidx.compose.runtime.n.T()
        }
    }
}
