/*
 * Builds the consent link builder, with Koin supplying its event manager and browser.
 */
package com.belsaro.di

import com.belsaro.ui.utils.ConsentLinkBuilder
import org.koin.core.definition.Definition

internal val AnalyticsHelperDefinition: Definition<ConsentLinkBuilder> = {
    ConsentLinkBuilder(
        trackEventManager = get(),
        browser = get()
    )
}
