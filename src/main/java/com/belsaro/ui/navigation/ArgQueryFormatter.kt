/*
 * Turns a navigation argument into a query placeholder, such as level={level}.
 */
package com.belsaro.ui.navigation

import androidx.navigation.NamedNavArgument

internal val ArgQueryFormatter: ((NamedNavArgument)) -> String = { (arg, _) ->
    "$arg={$arg}"
}
