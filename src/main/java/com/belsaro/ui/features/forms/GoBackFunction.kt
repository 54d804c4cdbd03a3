package com.belsaro.ui.features.forms

import androidx.navigation.fragment.NavHostFragment
import com.belsaro.R

internal class GoBackFunction(private val receiver: FormFilesFragment) : () -> kotlin.Unit {
    override fun invoke() {
        try {
            val viewModel = receiver.viewModel.value
            // The view model is told first, then the stack is popped back to the form, which stays
            // on the stack.
            viewModel.onBack()
            NavHostFragment.findNavController(receiver).popBackStack(R.id.formFragment, false)
        } catch (e: Exception) {
            // Any failure in either step is reported to Sentry, then rethrown.
            receiver.captureAndRethrow(e)
        }
    }
}
