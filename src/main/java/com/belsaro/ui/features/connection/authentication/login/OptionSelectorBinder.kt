/*
 * Binds a selector field to a BelsaroHintView. The field key's tag becomes the content
 * description, the field's label becomes the hint, and the given text becomes the shown value. A
 * click passes the field holder to onClick through onOptionSelectorClick.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.view.View
import com.belsaro.ui.components.BelsaroHintView

internal class OptionSelectorBinder(
    private val holder: AuthFieldHolder,
    private val valueText: String,
    private val onClick: (AuthFieldHolder) -> Unit,
) : (BelsaroHintView) -> Unit {
    override fun invoke(selectorInput: BelsaroHintView) = bindSelectorInput(selectorInput)

    fun bindSelectorInput(selectorInput: BelsaroHintView) {
        selectorInput.apply {
            contentDescription = holder.key.authFieldTag()
            hint = holder.config.label
            // Qualified this is needed because BelsaroHintView has its own valueText.
            valueText = this@OptionSelectorBinder.valueText
            setOnClickListener {
                onOptionSelectorClick(
                    handleOptionSelectorClick = onClick,
                    item = holder,
                    view = it,
                )
            }
        }
    }

    companion object {
        /**
         * Calls the handler with the field holder of the clicked selector.
         */
        fun onOptionSelectorClick(
            handleOptionSelectorClick: (AuthFieldHolder) -> Unit,
            item: AuthFieldHolder,
            view: View,
        ) = handleOptionSelectorClick(item)
    }
}
