package com.belsaro.ui.features.forms

import com.belsaro.BelsaroMainActivity

class FormBackAction(
	private val viewModel: FormViewModel,
	private val activity: BelsaroMainActivity
) : () -> Unit {
	/**
	 * Only when uploads are allowed does back restart the search and return to root. Otherwise it
	 * closes the link.
	 */
	override fun invoke() {
		if (viewModel.canUploadDocument) {
			viewModel.searchUseCase.clearSearch()
			activity.popToRootDestination()
			return
		}
		activity.closeLink("x")
	}
}
