/*
 * Declares the core and data Koin modules and the helper that turns a LinkSession's API host and
 * an OkHttpClient into a Retrofit LinkService.
 */
package com.belsaro.di

import com.belsaro.LinkSession
import com.belsaro.data.network.services.LinkService
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val coreModule = module(moduleDeclaration = CoreModuleDeclaration)

val dataModule = module(moduleDeclaration = DataModuleDeclaration)

internal fun createLinkService(
    config: LinkSession,
    httpClient: OkHttpClient
): LinkService {
    // Retrofit rejects a base URL that does not end in a slash, so one is appended only when
    // missing: "host/v1" becomes "host/v1/" while "host/v1/" is kept as is.
    val baseUrl = config.apiHost.let {
        if (it.endsWith("/")) it else "$it/"
    }

    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient)
        .build()
        .create(LinkService::class.java)
}
