/*
 * Click action for a form field: it tells the callback whether the field has no files yet, and
 * passes the entry's key paired with the field.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormField

internal class FieldSelectionAction(private val callback : (Boolean, Pair<String, FormField>) -> Unit, private val item: FormField, private val entry: Map.Entry<String, FormField>) : () -> Unit {
	override fun invoke() {
		callback.invoke(item.files.isEmpty(), Pair(entry.key, item))
	}
}
