/*
 * Lets a fragment obtain an AccountUpdateHandler lazily, with its five dependencies resolved from
 * Koin through the fragment's get.
 */
package com.belsaro.ui.global

import androidx.fragment.app.Fragment
import com.belsaro.analytics.Analytics
import com.belsaro.common.sentry.ExceptionHandler
import com.belsaro.ui.global.usecases.FormSessionUseCase
import com.belsaro.ui.global.usecases.SearchUseCase
import org.koin.android.ext.android.get

internal fun Fragment.globalViewModels(): Lazy<AccountUpdateHandler> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val appState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<AppState>()
        }

        val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<Analytics>()
        }

        val searchUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<SearchUseCase>()
        }

        val formUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<FormSessionUseCase>()
        }

        val exceptionHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<ExceptionHandler>()
        }

        // Passing the delegates here forces all five inner lazies at once, on the first read of
        // the outer Lazy; each call to globalViewModels builds its own handler.
        AccountUpdateHandler(appState, analytics, searchUseCase, formUseCase, exceptionHandler)
    }
