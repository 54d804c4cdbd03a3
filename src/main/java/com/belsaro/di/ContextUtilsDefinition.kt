package com.belsaro.di

import com.belsaro.ui.utils.FileNameGenerator
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds FileNameGenerator from the Android context registered on the Koin application. Resolution
 * fails if no context was registered.
 */
internal class ContextUtilsDefinition : Function2<Scope, ParametersHolder, FileNameGenerator> {
    /**
     * The ParametersHolder is ignored, so callers cannot pass a different context.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): FileNameGenerator = FileNameGenerator(`$this$factory`.androidContext())
}
