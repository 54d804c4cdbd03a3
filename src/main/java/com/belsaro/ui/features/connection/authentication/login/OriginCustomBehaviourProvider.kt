/*
 * Reads a Boolean flag from the fragment's arguments, giving false when the arguments are null or
 * the key is absent.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class OriginCustomBehaviourProvider(
    private val fragment: LinkItemLoginFragment
) : () -> Boolean {

    override fun invoke(): Boolean {
        return fragment.arguments?.getBoolean("KEY_IS_ORIGIN_CUSTOM_BEHAVIOUR", false) ?: false
    }
}
