/*
 * Koin definition wrapping androidContext() in a ContextHolder; needs Koin started with an Android
 * context.
 */
package com.belsaro.di

import com.belsaro.ui.utils.ContextHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val UtilsFactory: Definition<ContextHolder> = {
    ContextHolder(context = androidContext())
}
