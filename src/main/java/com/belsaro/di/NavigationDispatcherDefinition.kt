package com.belsaro.di

import com.belsaro.navigation.NavigationDispatcher
import org.koin.core.definition.Definition

/**
 * Takes no dependencies; registered as a single, so the activity and whatever sends commands share one.
 */
internal val NavigationDispatcherDefinition: Definition<NavigationDispatcher> = { NavigationDispatcher() }
