/*
 * Registers the Intro and Search destinations, each showing a fragment inside a
 * FragmentContainerView wrapped in an AndroidView. Each route is the screen followed by a query
 * template built by ArgQueryFormatter. All destinations share the four transition spec lambdas,
 * which pick an animation from each entry's "level" and "transition" arguments. An instance is
 * passed as the graph builder: invoke calls buildNavGraph, which adds Intro, then Search, then
 * calls setupNavGraph. Intro's onRetry callback opens Search with a fade and removes Intro from
 * the back stack.
 */
package com.belsaro.ui.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commitNow
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.belsaro.BelsaroComposeActivity
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.SearchFragment

/**
 * Instances can be passed wherever a (NavGraphBuilder) -> Unit builder is expected; invoke()
 * forwards to buildNavGraph().
 */
internal class AppNavGraph(
    private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {

    fun NavGraphBuilder.buildNavGraph() {
        addIntroScreen()
        addSearchScreen()

        setupNavGraph(navController)
    }

    fun NavGraphBuilder.addIntroScreen() {
        val route = Screen.Intro

        // Only this destination gives its arguments default values.
        val arguments = emptyList<NamedNavArgument>() +
            navArgument("level") {
                type = NavType.IntType
                // A default of 1 lets this route be matched with no query arguments, and gives
                // resolveTransition a level to compare on the first navigation away from it.
                defaultValue = 1
            } +
            navArgument("transition") {
                type = NavType.StringType
                // resolveTransition reads this string back with TransitionType.valueOf, so it must
                // be a name that valueOf accepts.
                defaultValue = TransitionType.Fade.toString()
            }
        // For these two arguments this gives "level={level}&transition={transition}", appended
        // after "?" to form the route pattern.
        val routeArgs = arguments.joinToString("&", transform = ArgQueryFormatter)

        composable(
            route = "$route?$routeArgs",
            arguments = arguments,
            enterTransition = EnterTransitionSpec,
            exitTransition = ExitTransitionSpec,
            popEnterTransition = PopEnterTransitionSpec,
            popExitTransition = PopExitTransitionSpec,
        ) {
            // The cast throws ClassCastException unless the composition's context is a
            // BelsaroComposeActivity, because the activity's supportFragmentManager is needed.
            val activity = LocalContext.current as BelsaroComposeActivity

            val fragmentManager = activity.supportFragmentManager
            val modifier = Modifier.fillMaxSize()

            AndroidView(
                factory = { context ->
                    FragmentContainerView(context).apply {
                        // The container id is route.hashCode(), and replace below uses the same
                        // value so that the fragment is placed in this view.
                        id = route.hashCode()
                    }
                },
                modifier = modifier,
                update = { fragmentContainerView ->
                    val currentFragment = fragmentManager.fragments.firstOrNull {
                        // This searches every fragment in the activity's manager, so any
                        // IntroFragment already present skips both the replace and the callback
                        // setup.
                        it is IntroFragment
                    }

                    if (currentFragment == null) {
                        // commitNow runs the transaction synchronously, so getFragment below finds
                        // the IntroFragment already attached to the container.
                        fragmentManager.commitNow {
                            replace(route.hashCode(), IntroFragment::class.java, null)
                        }

                        fragmentContainerView.getFragment<IntroFragment>().let {
                            with(it) {
                                // The callback is set only when the fragment is added here;
                                // popUpEnabled pops Intro, so Back from Search does not return to
                                // it.
                                this.onRetry = {
                                    navController.navigateTo(
                                        route = Screen.Search,
                                        transition = TransitionType.Fade,
                                        popUpEnabled = true,
                                    )
                                }
                            }
                        }
                    }
                },
            )
        }
    }

    fun NavGraphBuilder.addSearchScreen() {
        val route = Screen.Search

        // Unlike Intro, neither argument has a default, so callers such as navigateTo must put
        // both into the query.
        val arguments = emptyList<NamedNavArgument>() +
            navArgument("level") {
                type = NavType.IntType
            } +
            navArgument("transition") {
                type = NavType.StringType
            }
        val routeArgs = arguments.joinToString("&", transform = ArgQueryFormatter)

        composable(
            route = "$route?$routeArgs",
            arguments = arguments,
            enterTransition = EnterTransitionSpec,
            exitTransition = ExitTransitionSpec,
            popEnterTransition = PopEnterTransitionSpec,
            popExitTransition = PopExitTransitionSpec,
        ) {
            val activity = LocalContext.current as BelsaroComposeActivity

            val fragmentManager = activity.supportFragmentManager
            val modifier = Modifier.fillMaxSize()

            AndroidView(
                factory = { context ->
                    FragmentContainerView(context).apply {
                        id = route.hashCode()
                    }
                },
                modifier = modifier,
                update = { fragmentContainerView ->
                    val currentFragment = fragmentManager.fragments.firstOrNull {
                        it is SearchFragment
                    }

                    if (currentFragment == null) {
                        fragmentManager.commitNow {
                            replace(route.hashCode(), SearchFragment::class.java, null)
                        }

                        fragmentContainerView.getFragment<SearchFragment>()
                    }
                },
            )
        }
    }

    /**
     * Builds the graph on the given builder so an instance can be used directly as the NavHost
     * builder lambda.
     */
    override fun invoke(graph: NavGraphBuilder) {
        graph.buildNavGraph()
    }
}
