/*
 * Wraps a nullable Resource with a mutable tracked flag. Equality and hash use only value, so
 * wrappers of equal resources are equal whatever their tracked state.
 */
package com.belsaro.ui.utils

import com.belsaro.ui.global.models.Resource

internal class Trackable(
    val value: Resource?,
) {
    var tracked = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Trackable) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Trackable(value=${value})"
    }
}
