package com.belsaro.data.repositories

import com.belsaro.data.network.LinkClient

/**
 * Declares no members and only keeps the LinkClient, which its users call through.
 */
internal class AccountRepository(val belsaroApi: LinkClient)
