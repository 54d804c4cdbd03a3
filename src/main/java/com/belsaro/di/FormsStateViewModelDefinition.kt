/*
 * Assembles a FormViewModel2 for Koin by resolving all eight constructor dependencies from the
 * scope by type, including navArgs and four bottom-sheet states; p2 is ignored, so navArgs must
 * itself be resolvable in the scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.FormViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormsStateViewModelDefinition : Function2<Scope, ParametersHolder, FormViewModel2> {
	override fun invoke(p1: Scope, p2: ParametersHolder): FormViewModel2 = FormViewModel2(
		navArgs = p1.get(),
		formsFileSourcePickerBottomSheetState = p1.get(),
		formsDeleteDocumentBottomSheetState = p1.get(),
		formsDocUploadErroneousRemovalSheetState = p1.get(),
		formsDocUploadProgressInterruptionSheetState = p1.get(),
		formUseCase = p1.get(),
		analytics = p1.get(),
		screenEventManager = p1.get()
	)
}
