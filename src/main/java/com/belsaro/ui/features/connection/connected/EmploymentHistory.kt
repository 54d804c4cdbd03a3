package com.belsaro.ui.features.connection.connected

/**
 * The already-connected screen with the employment history rows; the dates stay raw strings.
 */
internal data class EmploymentHistory(
    val startDate: String,
    val terminationDate: String,
) : ConnectedScreenBase()
