package com.belsaro.ui.features.forms

import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.utils.FragmentUtils

/**
 * Footer button click.
 * Closes the link when the
 * session model allows it,
 * otherwise emits a search
 * event and pops to the root
 * destination.
 */
internal class FormFooterButtonClick(private val fragment: FormFragment) : () -> Unit {

    override fun invoke() {
        // With a single item the link closes, recording "footer_button" as the closer.
        if (fragment.sessionModel.hasSingleItem()) {
            with(FragmentUtils) { fragment.closeLinkWithResult(
                resultCode = "footer_button"
            ) }
        } else {
            // If the activity is not BelsaroMainActivity, the search event still fires but no pop
            // happens.
            fragment.formViewModel.searchUseCase.requestLink()
            (fragment.activity as? BelsaroMainActivity)?.popToRootDestination()
        }
    }
}
