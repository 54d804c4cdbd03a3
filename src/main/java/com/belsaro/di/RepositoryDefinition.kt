/*
 * Builds the identity repository from its single dependency, resolved by Koin by type.
 */
package com.belsaro.di

import com.belsaro.data.repositories.IdentityRepository
import org.koin.core.definition.Definition

internal val RepositoryDefinition: Definition<IdentityRepository> = {
    IdentityRepository(get())
}
