/*
 * Binds a form field to a BelsaroHintView: a fixed content description, the error text, the
 * field's title as hint, its non-blank value, and a click that passes the key and field to
 * onSelectorClick.
 */
package com.belsaro.ui.features.forms

import com.belsaro.common.extensions.nullIfBlank
import com.belsaro.ui.components.BelsaroHintView
import com.belsaro.ui.features.forms.model.FormField

internal class SelectorFieldBinder(
	private val errorText: String?,
	private val item: FormField,
	private val onSelectorClick: (Pair<String, FormField>) -> Unit,
	private val fieldKey: String
) : (BelsaroHintView) -> Unit {
	override fun invoke(view: BelsaroHintView) {
		view.contentDescription = "selectorInput"
		view.errorText = errorText
		view.hint = item.title
		view.valueText = item.value.nullIfBlank()
		// Each bind replaces the click listener, so a reused view reports the key and field of its
		// latest bind.
		view.setOnClickListener { onSelectorClick(Pair(fieldKey, item)) }
	}
}
