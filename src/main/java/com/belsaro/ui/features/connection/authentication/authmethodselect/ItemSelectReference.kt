/*
 * Gives an AuthMethodSelectState's item selection the plain function type (Map.Entry<String,
 * AuthForm>) -> Unit, so it can be passed wherever that type is expected.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthForm

/**
 * Forwards the selected entry to the receiver's onItemSelect.
 */
internal class ItemSelectReference(private val receiver: AuthMethodSelectState) : (Map.Entry<String, AuthForm>) -> Unit {
    override fun invoke(entry: Map.Entry<String, AuthForm>) {
        // Each call reaches the one state fixed at construction.
        receiver.onItemSelect(entry)
    }
}
