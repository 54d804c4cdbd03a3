/*
 * Exception that carries the DataPartner item it was raised for.
 */
package com.belsaro.ui.global.models

import com.belsaro.data.network.responses.ListResponse.DataPartner

data class DdsNotSupported(
    val item: DataPartner,
) : Exception()
