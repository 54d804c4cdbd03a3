package com.belsaro.di

import com.belsaro.LinkSession
import com.belsaro.data.network.LinkClient
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces the LinkClient through linkService. The explicit LinkSession type argument fixes which
 * definition is looked up.
 */
object NetworkClientProvider : Function2<Scope, ParametersHolder, LinkClient> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = linkService(
        linkSession = scope.get<LinkSession>(),
        okhttp = scope.get()
    )
}
