/*
 * Builds the UI events dispatcher from the config and analytics that Koin resolves by type.
 */
package com.belsaro.di

import com.belsaro.analytics.UiEventsDispatcher
import org.koin.core.definition.Definition

internal val AnalyticsDefinition: Definition<UiEventsDispatcher> = {
    UiEventsDispatcher(
        config = get(),
        analytics = get()
    )
}
