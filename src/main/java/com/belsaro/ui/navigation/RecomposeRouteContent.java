package com.belsaro.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of AppRoutes: recomposes the routes with the changed value it was registered
 * with.
 */
final class RecomposeRouteContent implements Function2<Composer, Integer, Unit> {

    private final int changed;

    RecomposeRouteContent(int changed) {
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        AppRoutesKt.AppRoutes(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
