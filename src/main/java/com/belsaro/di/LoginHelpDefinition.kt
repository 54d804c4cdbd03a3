/*
 * Builds the login help state from the screen and track event managers plus the browser.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp.LoginHelpState
import org.koin.core.definition.Definition

internal val LoginHelpDefinition: Definition<LoginHelpState> = {
    LoginHelpState(
        screenEventManager = get(),
        trackEventManager = get(),
        browser = get(),
    )
}
