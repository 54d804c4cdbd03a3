package com.belsaro.ui.features.connection.paydistribution.edit;

/**
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
public interface EditCallback {}
