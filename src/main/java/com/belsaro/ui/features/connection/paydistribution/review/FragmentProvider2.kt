/*
 * Returns the receiving Fragment itself, so scoped blocks can name it fragment.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment

internal val Fragment.fragment get() = this
