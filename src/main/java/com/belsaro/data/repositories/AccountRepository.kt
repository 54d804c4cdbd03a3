package com.belsaro.data.repositories

import com.belsaro.data.network.LinkClient

/**
 * Declares no members and only keeps the LinkClient as a private property.
 */
internal class AccountRepository(private val belsaroApi: LinkClient)
