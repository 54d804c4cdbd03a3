/*
 * Koin definition that builds a new LinkErrorHolder with no dependencies.
 */
package com.belsaro.di

import com.belsaro.ui.global.LinkErrorHolder
import org.koin.core.definition.Definition

internal val GlobalSingletonFactory: Definition<LinkErrorHolder> = { LinkErrorHolder() }
