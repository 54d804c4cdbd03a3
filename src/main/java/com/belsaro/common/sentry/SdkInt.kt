package com.belsaro.common.sentry

import android.os.Build

/**
 * The API level of the device the SDK runs on.
 */
internal fun getSdkInt(): Int = Build.VERSION.SDK_INT
