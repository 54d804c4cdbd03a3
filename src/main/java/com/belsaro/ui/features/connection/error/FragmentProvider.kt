/*
 * A zero-argument function that returns the fragment it was built with on every call.
 */
package com.belsaro.ui.features.connection.error

import androidx.fragment.app.Fragment

class FragmentProvider<out T : Fragment>(private val fragment: T) : () -> T {
    override fun invoke(): T = fragment
}
