/*
 * Wraps the view model's trackScreen call as a no-argument function value.
 */
package com.belsaro.ui.features.forms

internal class DocUploadTrackScreenReference(private val vm: DocUploadViewModel) : () -> Unit {
    override fun invoke() {
        vm.trackScreen()
    }
}
