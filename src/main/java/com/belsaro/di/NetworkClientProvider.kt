package com.belsaro.di

import com.belsaro.LinkSession
import com.belsaro.data.network.services.LinkService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces the LinkService through createLinkService. The explicit LinkSession type argument fixes which
 * definition is looked up.
 */
internal object NetworkClientProvider : Function2<Scope, ParametersHolder, LinkService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = createLinkService(
        config = scope.get<LinkSession>(),
        httpClient = scope.get()
    )
}
