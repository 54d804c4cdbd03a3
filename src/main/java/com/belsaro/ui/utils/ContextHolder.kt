/*
 * Wraps a Context in a holder that exposes it as a read-only property.
 */
package com.belsaro.ui.utils

import android.content.Context

internal class ContextHolder(val context: Context)
