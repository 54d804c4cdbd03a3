package com.belsaro.data.network.exceptions

/**
 * An HttpException that carries no response.
 */
object NoResponseException : Exception()
