/*
 * Reads the connecting state from the fragment's arguments, returning null when there are no
 * arguments or the entry is missing.
 */
package com.belsaro.ui.features.connection.connecting

import android.os.Build

internal class ConfigArgumentReader(private val fragment: LinkItemConnectingFragment) : () -> ConnectingStateBase? {
    override fun invoke(): ConnectingStateBase? {
        val arguments = fragment.arguments ?: return null
        // Both branches yield null for a value of the wrong type: the typed call from API 33 does
        // so itself, while the older call needs the safe cast.
        return if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable("LinkItemConnectingConfig", ConnectingStateBase::class.java)
        } else {
            arguments.getSerializable("LinkItemConnectingConfig") as? ConnectingStateBase
        }
    }
}
