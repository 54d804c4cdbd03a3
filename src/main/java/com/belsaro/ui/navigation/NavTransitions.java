/*
 * Shared easing and the enter and exit transitions for navigation destinations. Both specs are
 * built at class load from the same path, which is drawn with two p calls on a Path from u0.a().
 * enterTransition and exitTransition each join a direction-driven part using transitionSpec with a
 * fade part using fadeSpec and 0.35f.
 */
package com.belsaro.ui.navigation;

import androidx.compose.animation.core.g1;
import androidx.compose.animation.l;
import androidx.compose.animation.v;
import androidx.compose.animation.x;
import androidx.compose.animation.z;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.u0;
import org.jetbrains.annotations.NotNull;

/**
 * Object containing transitions between navigation destinations.
 */
public abstract class NavTransitions {

    @NotNull
    public static final g1 transitionSpec;

    @NotNull
    public static final g1 fadeSpec;
    static {
        Path path = u0.a();
        path.p(0.05f, 0.0f, 0.133333f, 0.06f, 0.166666f, 0.4f);
        path.p(0.208333f, 0.82f, 0.25f, 1.0f, 1.0f, 1.0f);
        // transitionSpec and fadeSpec are built from identical arguments: 450 and a u0 over the
        // same path. They are separate objects.
        transitionSpec = androidx.compose.animation.core.i.i(450, 0, new androidx.compose.animation.core.u0(path), 2, null);
        fadeSpec = androidx.compose.animation.core.i.i(450, 0, new androidx.compose.animation.core.u0(path), 2, null);
    }

    public static final x enterTransition(l enterTransition, int direction) {
        return (l.e(enterTransition, direction, transitionSpec, null, 4, null)).c(v.l(fadeSpec, 0.35f));
    }

    @NotNull
    public static final z exitTransition(l exitTransition, int direction) {
        return (l.b(exitTransition, direction, transitionSpec, null, 4, null)).c(v.n(fadeSpec, 0.35f));
    }
}
