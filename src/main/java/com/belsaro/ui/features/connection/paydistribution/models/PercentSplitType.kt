package com.belsaro.ui.features.connection.paydistribution.models

/**
 * The DistributionResult variant of percent allocations; it carries no symbol.
 */
object PercentSplitType : DistributionResult()
