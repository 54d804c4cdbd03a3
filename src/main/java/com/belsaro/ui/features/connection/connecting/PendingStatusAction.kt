/*
 * Marks the connection as pending by writing the CONNECTION_PENDING raw code into appState, then
 * shows the error report.
 */
package com.belsaro.ui.features.connection.connecting

import com.belsaro.data.network.responses.ErrorMapping

internal class PendingStatusAction(private val fragment: LinkItemConnectingFragment) : () -> Unit {

    override fun invoke() {
        fragment.run {
            appState.codeLiveData.value = ErrorMapping.ConnectionErrorType.CONNECTION_PENDING.raw
            showErrorReport()
        }
    }
}
