package com.belsaro.ui.navigation;

import androidx.compose.runtime.g2;
import androidx.compose.runtime.k;
import androidx.compose.runtime.n;
import androidx.navigation.f0;
import androidx.navigation.x;

public abstract class AppRoutesKt {

    /**
     * Hosts the navigation graph, starting at the intro screen.
     */
    public static final void AppRoutes(k outerComposer, int changed) {
        k composer = outerComposer.g(-670764315);
        if (changed == 0 && composer.h()) {
            composer.I();
        } else {
            if (n.I()) {
                n.U(-670764315, changed, -1, "com.belsaro.ui.navigation.AppRoutes (AppRoutes.kt:14)");
            }
            x navController = androidx.navigation.compose.i.d(new f0[0], composer, 8);
            // The start route is the name of Screen.Intro, so the graph built by AppNavGraph needs
            // a destination with exactly that name.
            String screen = Screen.Intro.toString();
            AppNavGraph builder = new AppNavGraph(navController);
            androidx.navigation.compose.j.b(navController, screen, null, null, null, null, null, null, null, builder, composer, 8, 508);
            if (n.I()) {
                n.T();
            }
        }
        g2 scope = composer.j();
        // If no scope is returned, no RecomposeRouteContent is registered. When one is registered,
        // it carries the same changed value.
        if (scope != null) {
            scope.a(new RecomposeRouteContent(changed));
        }
    }
}
