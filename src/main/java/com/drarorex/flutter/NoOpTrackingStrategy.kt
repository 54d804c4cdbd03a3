package com.drarorex.flutter

import android.content.Context
import com.datadog.android.api.SdkCore
import com.datadog.android.rum.tracking.TrackingStrategy

/**
 * A tracking strategy that does nothing.
 */
internal object NoOpTrackingStrategy : TrackingStrategy {
    /**
     * Both overrides ignore their arguments, so this strategy tracks nothing.
     */
    override fun unregister(context: Context?) {
        // no-op
    }

    override fun register(sdkCore: SdkCore, context: Context) {
        // no-op
    }
}
