/*
 * Creates a network config with its no-argument constructor and no dependencies.
 */
package com.belsaro.di

import com.belsaro.data.network.NetworkConfig
import org.koin.core.definition.Definition

internal val NetworkClientDefinition: Definition<NetworkConfig> = {
    NetworkConfig()
}
