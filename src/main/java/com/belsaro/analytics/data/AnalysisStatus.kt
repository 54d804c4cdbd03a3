/*
 * Lists the four analysis states; Gson reads and writes each one as a lowercase snake-case JSON
 * string.
 */
package com.belsaro.analytics.data

import com.google.gson.annotations.SerializedName

internal enum class AnalysisStatus {
    @SerializedName("analyzing")
    ANALYZING,

    @SerializedName("timeout")
    TIMEOUT,

    @SerializedName("sufficient_history")
    SUFFICIENT_HISTORY,

    @SerializedName("insufficient_history")
    INSUFFICIENT_HISTORY
}
