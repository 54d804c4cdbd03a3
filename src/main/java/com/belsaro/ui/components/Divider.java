/*
 * Draws a one-unit-tall line filled with a gradient of three color stops. It first builds a change
 * mask from its arguments, and that mask can lead it to skip drawing entirely. Default bits select
 * Modifier.Companion and a disabled state, and at the end the function passes its resolved
 * arguments to a new ToggleItemLambda1.
 */
package com.belsaro.ui.components;

import androidx.compose.foundation.layout.c;
import androidx.compose.ui.Modifier;

import com.belsaro.ui.theme.ThemeColors;
import com.belsaro.ui.utils.ModifierExtensions;

public abstract class Divider {
    public static final void Divider(Modifier modifier, boolean enabled, androidx.compose.runtime.k composer, int changed, int defaults) {
        androidx.compose.runtime.k restartComposer = composer.g(1887135006);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier currentModifier;
        // Bit 1 of defaults means the caller left the modifier out, so its two mask bits become 6
        // and Modifier.Companion is used below.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            // When bits 0xe of changed are all clear, Q decides whether the modifier's mask bits
            // become 4 or 2.
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        int enabledDefault = defaults & 2;
        if (enabledDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.a(enabled) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && restartComposer.h()) {
            restartComposer.I();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (enabledDefault != 0) {
                enabled = false;
            }
            if (androidx.compose.runtime.n.I()) {
                androidx.compose.runtime.n.U(1887135006, dirty, -1, "com.belsaro.ui.components.Divider (Divider.kt:17)");
            }
            // The base modifier goes through u0.h and then u0.i with 1 unit, before thenIf
            // receives enabled, its mask bits and DividerModifierLambda.
            Modifier lineModifier = ModifierExtensions.thenIf(androidx.compose.foundation.layout.u0.i(androidx.compose.foundation.layout.u0.h(currentModifier,
                    0.0F, 1, null), androidx.compose.ui.unit.g.q(1)), enabled, DividerModifierLambda.INSTANCE, restartComposer, dirty & 0x70);
            // Horizontal gradient: edge color at both ends, center color in the middle
            androidx.compose.ui.graphics.e1.a brushFactory = androidx.compose.ui.graphics.e1.b;
            kotlin.t[] colorStops = new kotlin.t[3];
            Float start = 0.0F;
            long edgeColor = ThemeColors.dividerEdge;
            colorStops[0] = kotlin.z.a(start, androidx.compose.ui.graphics.n1.g(edgeColor));
            colorStops[1] = kotlin.z.a(0.5F, androidx.compose.ui.graphics.n1.g(ThemeColors.dividerCenter));
            colorStops[2] = kotlin.z.a(1.0F, androidx.compose.ui.graphics.n1.g(edgeColor));
            c.a(androidx.compose.foundation.h.b(lineModifier,
                    androidx.compose.ui.graphics.e1.a.b(brushFactory, colorStops, 0.0F, 0.0F, 0, 14, null), null, 0.0F, 6, null), restartComposer, 0);
            if (androidx.compose.runtime.n.I()) {
                androidx.compose.runtime.n.T();
            }
        }
        androidx.compose.runtime.g2 scope = restartComposer.j();
        if (scope != null) {
            // The lambda gets the original changed and defaults, not dirty, along with the
            // resolved modifier and flag.
            scope.a(new ToggleItemLambda1(currentModifier, enabled, changed, defaults));
        }
    }

}
