/*
 * Exception carrying an id value, which may itself be null.
 */
package com.belsaro.ui.global.models

data class InvalidAccountId(
    val id: String?,
) : Exception()
