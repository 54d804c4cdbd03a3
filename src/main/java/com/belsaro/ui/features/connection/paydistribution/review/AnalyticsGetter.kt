package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventTracker
import org.koin.android.ext.android.getKoin

// Resolves the tracker from Koin
internal val ComponentCallbacks.connectionEventTracker get() = getKoin().get<ConnectionEventTracker>()
