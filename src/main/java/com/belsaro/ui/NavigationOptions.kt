/*
 * Flags and behavior history that navigateForPartner reads to choose the destination, the bundle
 * arguments and the transition.
 */
package com.belsaro.ui

data class NavigationOptions(
    val isAppEntryPoint: Boolean = false,
    val isEntryReplace: Boolean = false,
    val isDestinationRoot: Boolean = false,
    val popScreenOnBack: Boolean? = null,
    val customBehaviorsHistory: List<String> = emptyList()
)
