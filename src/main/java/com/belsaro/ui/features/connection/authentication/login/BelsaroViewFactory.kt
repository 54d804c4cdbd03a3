/*
 * Stateless factory that creates a new BelsaroTextField for each Context it receives.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.Context
import com.belsaro.ui.components.BelsaroTextField

internal object BelsaroViewFactory : Function1<Context, BelsaroTextField> {
    override fun invoke(context: Context): BelsaroTextField {
        return BelsaroTextField(context)
    }
}
