/*
 * Each call looks up the LinkSession in the Koin container reached through the given
 * ComponentCallbacks.
 */
package com.belsaro

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin

internal class LinkSessionLazy(
  private val callbacks: ComponentCallbacks
) : () -> LinkSession {
  override fun invoke(): LinkSession {
    return callbacks.getKoin().get<LinkSession>()
  }
}
