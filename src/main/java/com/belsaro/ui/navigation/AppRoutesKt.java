/*
 * Composable entry point that creates a remembered NavHostController and shows a NavHost whose
 * start route is the Intro screen's name. The graph's destinations come from an AppNavGraph bound
 * to the same controller. The function runs inside a restart group, so Compose can skip it or run
 * it again on its own.
 */
package com.belsaro.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

public abstract class AppRoutesKt {

    /**
     * Hosts the navigation graph, starting at the intro screen.
     */
    public static final void AppRoutes(Composer outerComposer, int changed) {
        Composer composer = outerComposer.startRestartGroup(-670764315);
        // With no changed flags and a composer that is skipping, the whole body is passed over and
        // the previous output is kept.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-670764315, changed, -1, "com.belsaro.ui.navigation.AppRoutes (AppRoutes.kt:14)");
            }
            // rememberNavController keeps the same controller across recompositions, so navigation
            // state survives.
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 8);
            // Screen does not override toString, so this yields the constant name "Intro" as the
            // start route.
            String screen = Screen.Intro.toString();
            AppNavGraph builder = new AppNavGraph(navController);
            NavHostKt.NavHost(navController, screen, null, null, null, null, null, null, null, null, builder, composer, 8, 0, 1020);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing needs a restart scope. Otherwise a
        // RecomposeRouteContent built with the same changed value is registered as the scope's
        // update.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeRouteContent(changed));
        }
    }
}
