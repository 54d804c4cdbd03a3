/*
 * String helpers that turn blank text into null, capitalise the first character, and check for the
 * numeric value one hundred.
 */
@file:JvmName("StringExtensionsKt")

package com.belsaro.common.extensions

import java.math.BigDecimal
import java.util.Locale

/**
 * Blank (or null) text becomes null, e.g. "  " to null; other text is returned unchanged.
 */
fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

/**
 * Only a lowercase first character is title-cased, using the root locale; "abc" becomes "Abc", and
 * "" is returned as is.
 */
fun String.capitalizeFirst() = if (isNotEmpty()) {
  StringBuilder()
    .append(if (this[0].isLowerCase()) this[0].titlecase(Locale.ROOT) else "${this[0]}")
    .append(substring(1))
    .toString()
} else {
  this
}

val String.isOneHundred: Boolean
  get() {
    val bigDecimal = toBigDecimal()
    val oneHundred = BigDecimal.valueOf(100)

    // compareTo ignores scale, so "100.00" also counts; text that is not a number throws
    // NumberFormatException.
    return bigDecimal.compareTo(oneHundred) == 0
  }

val String?.nullIfBlank: String?
  get() = if (this == null || isBlank()) null else this
