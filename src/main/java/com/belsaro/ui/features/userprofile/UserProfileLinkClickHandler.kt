/*
 * Adapts a link item click into UserProfileFragment.openLinkItem for the held fragment.
 */
package com.belsaro.ui.features.userprofile

internal class UserProfileLinkClickHandler(
    private val fragment: UserProfileFragment
) : (String) -> Unit {
    override fun invoke(linkItemId: String) {
        UserProfileFragment.openLinkItem(fragment, linkItemId)
    }
}
