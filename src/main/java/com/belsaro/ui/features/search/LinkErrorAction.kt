/*
 * Reports a search issue by notifying the optional onError listener with a LinkError built from
 * the issue and subtitle, then tracking the error.
 */
package com.belsaro.ui.features.search

import com.belsaro.LinkError
import com.belsaro.ui.model.DdsErrorCode

internal class LinkErrorAction(
    private val presenter : SearchIssueViewModel,
    private val subtitle: String,
) : () -> Unit {

    override fun invoke() {

        // The when below has no else branch, so each DdsErrorCode value needs its own LinkError
        // type mapping.
        presenter.appState.config.onError?.let { listener ->

            listener(
                LinkError(
                    when (presenter.issue) {
                        DdsErrorCode.NOT_SUPPORTED -> LinkError.Type.DDS_NOT_SUPPORTED
                        DdsErrorCode.CONFIG_INCOMPATIBLE -> LinkError.Type.INCOMPATIBLE_DDS_CONFIG
                    },
                    subtitle
                )
            )
        }
        presenter.screenEventManager.trackError(presenter.issue.code, subtitle, null)
    }
}
