package com.belsaro.data.repositories

import com.belsaro.data.network.LinkClient

/**
 * Declares no members and only keeps the LinkClient, which the profile polling reads.
 */
internal class IdentityRepository(val belsaroApi: LinkClient)
