package com.belsaro.di

import android.content.Context
import com.belsaro.data.internal.SharedPrefsUtil
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * Needs androidContext to be registered with Koin. The prefs store is named BELSARO_ID.
 */
internal val BelsaroIdStoreDefinition: Definition<SharedPrefsUtil> = {
    val context: Context = androidContext()
    SharedPrefsUtil(context, null, "BELSARO_ID")
}
