package com.belsaro.ui.features.connection.paydistribution.models

/**
 * The PayDistributionState of amount allocations of which none is the primary (remainder) one.
 */
object MissingAllocationState : PayDistributionState()
