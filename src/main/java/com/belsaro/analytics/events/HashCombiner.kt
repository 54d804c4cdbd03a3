package com.belsaro.analytics.events

/**
 * One step of a generated hashCode: adds the flag's hash to the running hash and multiplies by
 * the given factor.
 */
object HashCombiner {
    @JvmStatic
    fun combine(value: Boolean, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
}
