/*
 * Returns its stored fragment on every call; LinkItemReconnectFragment uses it as
 * ReconnectViewModelLazy's store producer.
 */
package com.belsaro.ui.features.connection.reconnect

import androidx.fragment.app.Fragment

class ReconnectFragmentProvider(
    val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
