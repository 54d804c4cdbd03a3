/*
 * Resolves the LinkEventTracker from Koin on every read of this property on any
 * ComponentCallbacks.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoin

internal val ComponentCallbacks.linkEventTracker get() = getKoin().get<LinkEventTracker>()
