package com.belsaro.ui.features.connection.paydistribution.models

/**
 * The PayDistributionState of percent allocations whose sum is above 100.
 */
object AboveTotalState : PayDistributionState()
