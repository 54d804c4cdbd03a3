/*
 * Error event for navigating to root, carrying a nullable revokeAccessAccountId.
 */
package com.belsaro.ui.features.connection.error

data class NavigateToRoot(val revokeAccessAccountId: String?): ErrorEventBase()
