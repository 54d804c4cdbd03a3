/*
 * Copies the preview's photoUri and useOriginalName into the navigation arguments as uri and
 * dismissed. Both are set before onDone runs.
 */
package com.belsaro.ui.features.forms

internal class ViewerPathSetter(
    private val state: UploadPreviewViewModel,
    private val onDone: () -> kotlin.Unit
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        val nav = state.navArgs
        val path = state.photoUri
        val useOriginalName = state.useOriginalName
        nav.uri = path
        nav.dismissed = useOriginalName
        onDone()
    }
}
