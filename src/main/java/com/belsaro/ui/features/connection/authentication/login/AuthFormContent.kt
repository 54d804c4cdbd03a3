/*
 * Replays a loginScreenContent call with the same arguments each time it is invoked. Every
 * argument is captured at construction, so the call can be re-run given only a composer and a flag
 * word.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.data.network.responses.ListResponse.DataPartner

/**
 * Field names do not always match the parameter they feed: dataPartner goes to field, style to
 * errors, showPassword to mask, required to fieldBlur and onNext to setOnPrevious. Edit the
 * argument list by its parameter names, not by these field names.
 */
private class AuthFormContent(
    private val scrollState: ScrollState,
    private val dataPartner: DataPartner,
    private val fieldId: String,
    private val formParams: LoginAuthMethodSelectionState,
    private val title: String,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val style: ConsentClickableTextConfig,
    private val showPassword: Boolean,
    private val showCountryCode: Boolean,
    private val focusable: Boolean,
    private val required: Boolean,
    private val placeholder: String,
    private val onValueChange: () -> Unit,
    private val onFocus: () -> Unit,
    private val onBlur: () -> Unit,
    private val onSubmit: () -> Unit,
    private val onCountryClick: () -> Unit,
    private val onNext: () -> Unit,
    private val onDone: () -> Unit,
    private val onFieldChanged: (String, String, String) -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val changedFlags3: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * The changed value passed in here is ignored and the three saved flag words are used instead.
     * The flags take three Ints because the callee has more parameters than one word can describe.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Bit 0 is set on the first flag word so the replayed call counts as forced and is not
        // skipped.
        loginScreenContent(
            scrollState = scrollState,
            field = dataPartner,
            tag = fieldId,
            state = formParams,
            labels = title,
            enabled = enabled,
            loading = loading,
            errors = style,
            mask = showPassword,
            country = showCountryCode,
            focusable = focusable,
            fieldBlur = required,
            label = placeholder,
            onValueChange = onValueChange,
            onFocus = onFocus,
            onBlur = onBlur,
            onSubmit = onSubmit,
            onCountrySelect = onCountryClick,
            setOnPrevious = onNext,
            setOnDone = onDone,
            onFieldChanged = onFieldChanged,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0x1),
            changed1 = updateChangedFlags(changedFlags2),
            changed2 = updateChangedFlags(changedFlags3),
        )
    }
}
