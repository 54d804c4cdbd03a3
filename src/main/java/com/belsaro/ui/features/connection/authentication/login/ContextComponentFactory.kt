/*
 * Singleton factory function that builds a new BelsaroHintView from the given Context on each
 * call.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.Context
import com.belsaro.ui.components.BelsaroHintView

internal object ContextComponentFactory : (Context) -> BelsaroHintView {

    override fun invoke(p1: Context): BelsaroHintView {
        return BelsaroHintView(p1)
    }

}
