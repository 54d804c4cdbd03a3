/*
 * Keeps a running minimum, maximum and mean of nanosecond durations, converted to milliseconds,
 * without storing the individual samples.
 */
package com.drarorex.flutter

import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

internal class RunningStats() {
    var min: Double = Double.POSITIVE_INFINITY
        private set
    var max: Double = 0.0
        private set
    var average: Double = 0.0
        private set
    private var count = 0

    fun addSample(nanoTime: Long) {
        val millis: Double = nanoTime / TimeUnit.MILLISECONDS.toNanos(1).toDouble()
        min = min(min, millis)
        max = max(max, millis)
        // The mean is updated incrementally: samples of 2 ms and then 4 ms give 2, then (4 + 1 *
        // 2) / 2 = 3.
        average = (millis + count * average) / (count + 1)
        count++
    }
}
