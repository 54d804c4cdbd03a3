/*
 * Exposes this launcher's launchRequestForSource as a plain function that takes a file source.
 */
package com.belsaro.ui.features.forms

internal fun DocUploadLauncher.FormSourceLauncher(): (FormsFileSource) -> Unit {
    return this::launchRequestForSource
}
