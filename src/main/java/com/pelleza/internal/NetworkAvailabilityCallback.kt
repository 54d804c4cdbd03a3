package com.pelleza.internal

import android.net.ConnectivityManager
import android.net.Network
import errors.NetworkBindException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Network callback that, once a network becomes available, binds the link token to it,
 * resumes the waiting continuation with the result (or the binding failure) and then
 * unregisters itself from the [ConnectivityManager].
 */
internal class NetworkAvailabilityCallback(
  private val resolver: NetworkBinder,
  private val linkToken: String,
  private val continuation: Continuation<NetworkBinding>,
  private val connectivityManager: ConnectivityManager
) : ConnectivityManager.NetworkCallback() {

  override fun onAvailable(network: Network) {
    return try {
      continuation.resume(resolver.binding.bind(linkToken, network))
    } catch (e: NetworkBindException) {
      continuation.resumeWithException(e)
    } finally {
      // A continuation may be resumed only once; unregistering in finally stops later onAvailable
      // calls and runs whether bind returned or threw.
      connectivityManager.unregisterNetworkCallback(this)
    }
  }
}
