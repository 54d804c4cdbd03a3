package com.belsaro.ui.features.forms

/** Forwards a picked file source to [DocUploadLauncher.launchRequestForSource]. */
internal class FileSourceLaunchReference(
    private val receiver: DocUploadLauncher,
) : (FormsFileSource) -> Unit {
    /**
     * Each pick launches its own request, so repeated picks launch repeated requests.
     */
    override fun invoke(source: FormsFileSource) {
        receiver.launchRequestForSource(source)
    }
}
