/*
 * Builds the app state around the config that Koin resolves.
 */
package com.belsaro.di

import com.belsaro.ui.global.AppState
import org.koin.core.definition.Definition

internal val AppStateDefinition: Definition<AppState> = {
    AppState(config = get())
}
