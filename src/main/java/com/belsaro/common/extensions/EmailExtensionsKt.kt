/*
 * Checks the whole string against Android's built-in email address pattern.
 */
package com.belsaro.common.extensions

import android.util.Patterns

fun String.isValidEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()
