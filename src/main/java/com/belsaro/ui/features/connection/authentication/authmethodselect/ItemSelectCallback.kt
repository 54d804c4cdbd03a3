/*
 * Binds one auth-form entry to a selection handler, giving a no-argument callback that passes that
 * entry.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthForm

class ItemSelectCallback(
    private val onItemSelect: (Map.Entry<String, AuthForm>) -> Unit,
    private val entry: Map.Entry<String, AuthForm>
) : () -> Unit {
    override fun invoke() {
        onItemSelect(entry)
    }
}
