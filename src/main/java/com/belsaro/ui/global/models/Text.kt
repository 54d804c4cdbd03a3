/*
 * A UiString wrapping a literal string, which both resolvers return unchanged.
 */
package com.belsaro.ui.global.models

data class Text(val raw: String) : UiString()
