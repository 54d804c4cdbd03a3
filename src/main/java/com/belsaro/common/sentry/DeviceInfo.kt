/*
 * Turns the API level from getSdkInt() into a readable Android version name, and reads the primary
 * ABI and manufacturer from Build. Each getter works this out again on every read.
 */
package com.belsaro.common.sentry

import android.content.Context
import android.os.Build

class DeviceInfo(
    val context: Context,
) {
    companion object {
        val androidVersion: String
            get() = when (getSdkInt()) {
                21 -> "Android 5.0"
                22 -> "Android 5.1"
                23 -> "Android 6.0"
                24 -> "Android 7.0"
                25 -> "Android 7.1"
                26 -> "Android 8.0"
                27 -> "Android 8.1"
                28 -> "Android 9"
                29 -> "Android 10"
                else -> "API ${getSdkInt()}"
            }

        val primaryAbi: String
            get() = Build.SUPPORTED_ABIS.first()

        val manufacturer: String
            get() = Build.MANUFACTURER
    }
}
