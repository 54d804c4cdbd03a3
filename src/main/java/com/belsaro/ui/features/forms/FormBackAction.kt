/*
 * Back handling for the success screen: when the view model can upload a document, it requests a
 * link and pops to the root destination; otherwise it dispatches a close-link with a fixed
 * argument.
 */
package com.belsaro.ui.features.forms

import com.belsaro.BelsaroMainActivity

internal class FormBackAction(
	private val viewModel: FormViewModel3,
	private val activity: BelsaroMainActivity
) : () -> Unit {
	override fun invoke() {
		if (viewModel.canUploadDocument) {
			viewModel.searchUseCase.requestLink()
			activity.popToRootDestination()
			return
		}
		activity.dispatchCloseLink("x")
	}
}
