/*
 * On a file click, launches a FileItemClickTask, built from the FormViewModel2 held in item and
 * the clicked file, through that view model's launch.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile

class FileItemClickHandler(val item: FormViewModel2) : (FormFile) -> Unit {
	override fun invoke(item: FormFile) {
		this.item.launch(block = FileItemClickTask(this.item, item))
	}
}
