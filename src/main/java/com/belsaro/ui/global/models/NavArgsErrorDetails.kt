/*
 * Holds an error type, an optional message and a details string; only the message can be null.
 */
package com.belsaro.ui.global.models

data class NavArgsErrorDetails(
    val errorType: String,
    val errorMessage: String?,
    val details: String,
)
