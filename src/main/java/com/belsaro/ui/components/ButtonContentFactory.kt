/*
 * Creates a new ResourceTimings for the given text field each time it is invoked.
 */
package com.belsaro.ui.components

class ButtonContentFactory(private val textField: BelsaroTextField) : () -> ResourceTimings {
    override fun invoke(): ResourceTimings = ResourceTimings(textField)
}
