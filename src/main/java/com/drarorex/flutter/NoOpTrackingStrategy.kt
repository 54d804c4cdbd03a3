package com.drarorex.flutter

import android.content.Context
import com.datadog.android.api.SdkCore
import com.datadog.android.rum.tracking.l

/**
 * A tracking strategy that does nothing.
 */
internal object NoOpTrackingStrategy : l {
    /**
     * Both overrides ignore their arguments, so this strategy tracks nothing.
     */
    override fun a(context: Context?) {
        // no-op
    }

    override fun b(sdkCore: SdkCore, context: Context) {
        // no-op
    }
}
