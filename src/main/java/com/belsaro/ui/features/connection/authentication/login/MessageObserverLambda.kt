/*
 * Given an account, starts observing the option picker LiveData for the fragment's view lifecycle
 * and passes updates to a LinkItemLoginObserver bound to that account; each call adds another
 * observer.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.global.models.DataPartnerAccount

internal class MessageObserverLambda(private val fragment: LinkItemLoginFragment) :
    (DataPartnerAccount) -> Unit {

    override fun invoke(p1: DataPartnerAccount) {
        fragment.linkItemViewModel.optionPickerLiveData.observe(
            fragment.viewLifecycleOwner,
            FunctionObserver(LinkItemLoginObserver(fragment, p1))
        )
    }

}
