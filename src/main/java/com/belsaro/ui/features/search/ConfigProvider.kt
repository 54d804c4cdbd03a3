/*
 * Callback that looks up a LinkSession through Koin on the given ComponentCallbacks at each call.
 */
package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.get

internal class ConfigProvider(private val callbacks: ComponentCallbacks) : () -> LinkSession {
  override fun invoke(): LinkSession = callbacks.get()
}
