/*
 * Renders the login form's fields and keeps each field's error state on LoginFormStore.
 * updateFieldValue stores each keystroke, revalidates the field and moves a new error to READY.
 * onFieldBlurred then turns a non-idle error into DISPLAYED, marks the field visited and logs
 * email or phone error events. AuthForm collects fieldHolderStates and picks a view for each input
 * type: phone, select and default text fields wrap Android views, while SECONDARY_SELECT becomes
 * radio buttons. Focus handlers share a keyboard-visibility flag that
 * OnKeyboardVisibilityChangeEffect writes on each composition.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.data.network.responses.UserActionInputType
import com.belsaro.ui.components.RadioButtons
import com.belsaro.ui.components.RadioButtonItem
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.bodyMedium
import androidx.compose.ui.platform.LocalContext
import com.belsaro.common.extensions.resolveText
import kotlin.jvm.internal.Ref

/**
 * Marks a pending error of the field as displayed and reports email and phone errors.
 */
internal fun LoginFormStore.onFieldBlurred(fieldId: String): AuthTextFieldData {
    // A field counts as visited only when its typed value differs from selectedValue; AuthForm
    // reads visitedFields as hasBeenTouched for text fields.
    if (typedValues[fieldId] != selectedValue) {
        visitedFields.add(fieldId)
    }
    val error = fieldErrors[fieldId]
    // Both READY and DISPLAYED errors become DISPLAYED with the same text, so an error already
    // shown sends its analytics event again on every blur, while IDLE errors stay as they are.
    if (error != null && error.status != VerificationStatus.IDLE) {
        fieldErrors[fieldId] = AuthFieldError(error.text, VerificationStatus.DISPLAYED)
        // The type comes from the field holder with this key; an unknown key, or a type other than
        // EMAIL or PHONE, logs nothing.
        when (fieldHolders.value.firstOrNull { it.key == fieldId }?.config?.type) {
            UserActionInputType.EMAIL -> trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.EMAIL_ERROR)
            UserActionInputType.PHONE -> trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.PHONE_NUMBER_ERROR)
            else -> Unit
        }
    }
    // Read after the error map has changed, so the caller gets the state with the new status.
    return getFieldUiState(fieldId)
}

/**
 * Stores the value and validates the field again; an idle error becomes ready to show.
 */
internal fun LoginFormStore.updateFieldValue(fieldId: String, value: String): AuthTextFieldData {
    pendingSelection?.isBlockingValidity = false
    // Stored before validateField runs, so validation sees the new text.
    typedValues[fieldId] = value
    val validationError = validateField(fieldId)
    if (validationError != null) {
        val existing = fieldErrors[fieldId]
        val newError = if (existing != null) {
            // IDLE moves to READY, while READY and DISPLAYED keep their status, so an error
            // already shown stays shown as the user keeps typing; for example, a DISPLAYED error
            // whose text changes after a keystroke is still DISPLAYED, now with the new text.
            val status = when (existing.status) {
                VerificationStatus.IDLE -> VerificationStatus.READY
                VerificationStatus.READY, VerificationStatus.DISPLAYED -> existing.status
            }
            AuthFieldError(validationError, status)
        } else {
            // A first error starts as READY and only becomes DISPLAYED through onFieldBlurred.
            AuthFieldError(validationError, VerificationStatus.READY)
        }
        fieldErrors[fieldId] = newError
    } else {
        // A valid value drops the entry, whatever its status was.
        fieldErrors.remove(fieldId)
    }
    // Called on every edit, valid or not, after the error map has been updated.
    updateSubmitState(false)
    return getFieldUiState(fieldId)
}

/**
 * Appends the auth field suffix to this field id.
 */
internal fun String.authFieldTag(): String = "$this-auth-field"

/**
 * Phone input field (composable) backed by an Android view.
 */
@Composable
private fun AuthFormPhoneField(
    modifier: Modifier = Modifier,
    field: AuthFieldHolder,
    fieldState: AuthTextFieldData,
    countryCode: String,
    onValueChange: (String, String) -> AuthTextFieldData,
    onFieldFocused: () -> Unit,
    onFieldBlurred: (String) -> AuthTextFieldData,
    onCountryFlagClick: () -> Unit
) {
    val fieldId = field.key
    val fieldConfig = field.config
    // LoginTextViewFactory builds the view, and the binder, built from this composition's state
    // and callbacks, is applied in AndroidView's update step.
    AndroidView(
        factory = LoginTextViewFactory,
        modifier = modifier,
        update = PhoneInputBinder(
            field,
            countryCode,
            fieldConfig,
            fieldState,
            onFieldFocused,
            onFieldBlurred,
            fieldId,
            onValueChange,
            onCountryFlagClick
        )
    )
}

/**
 * Select field (composable) backed by an Android view.
 */
@Composable
private fun AuthFormSelectField(
    modifier: Modifier = Modifier,
    field: AuthFieldHolder,
    selectedLabel: String?,
    onSelectClick: (AuthFieldHolder) -> Unit
) {
    // A null selectedLabel is passed as an empty string, so the view always gets a label.
    AndroidView(
        factory = ContextComponentFactory,
        modifier = modifier,
        update = OptionSelectorBinder(field, selectedLabel ?: "", onSelectClick)
    )
}

/**
 * Default text field (composable) for fields that are not phone, select or radio fields.
 */
@Composable
private fun AuthFormTextField(
    modifier: Modifier = Modifier,
    field: AuthFieldHolder,
    hasBeenTouched: Boolean,
    fieldState: AuthTextFieldData,
    onValueChange: (String, String) -> AuthTextFieldData,
    onFieldFocused: () -> Unit,
    onFieldBlurred: (String) -> AuthTextFieldData,
    onFieldAction: (String, Boolean) -> Unit
) {
    val fieldId = field.key
    val fieldConfig = field.config
    // Same pattern as the phone field; hasBeenTouched comes from visitedFields, which
    // onFieldBlurred fills.
    AndroidView(
        factory = BelsaroViewFactory,
        modifier = modifier,
        update = LoginInputConfigurator(
            fieldId,
            fieldConfig,
            fieldState,
            onFieldFocused,
            hasBeenTouched,
            onValueChange,
            onFieldBlurred,
            onFieldAction
        )
    )
}

/**
 * Top-level form (composable) that renders the fields of [authFormState], one view per input type.
 *
 * Params:
 * - [handleOptionSelectorClick]: invoked when a SELECT field is clicked.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun AuthForm(
    modifier: Modifier = Modifier,
    authFormState: LoginFormStore,
    optionPickerState: OptionPickerState,
    handleCountryFlagClick: () -> Unit,
    handleOptionSelectorClick: () -> Unit,
    onRadioButtonClicked: () -> Unit = {},
    scrollAnchor: Pair<*, *>? = null
) {
    // This scope is tied to the composition and handed to each field's focus handler.
    val coroutineScope = rememberCoroutineScope()
    // Whether the soft keyboard is shown, read by the focus handlers
    val isKeyboardVisible = Ref.BooleanRef()
    // The same BooleanRef is given to the focus handlers below, so they read the value written
    // here during this composition.
    OnKeyboardVisibilityChangeEffect(KeyboardVisibilitySetter(isKeyboardVisible))

    Column(
        modifier = modifier
    ) {
        // Collecting as state recomposes the column when the field list changes; the index only
        // drives the top spacing.
        authFormState.fieldHolderStates.collectAsState().value.forEachIndexed { index, bindingState ->
            val bringIntoViewRequester = remember { BringIntoViewRequester() }
            // A non-null message is resolved to text and drawn in the error color above its field.
            bindingState.message?.let {
                Text(
                    text = LocalContext.current.resolveText(it),
                    color = ThemeColors.errorText,
                    style = bodyMedium,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
            // The first field gets no gap, a field under an error message gets 8dp because the
            // message already has 8dp above it, and any other field gets 16dp. Example: a third
            // field with an error sits 8dp below its message, which sits 8dp below the second
            // field.
            val top = if (index == 0) {
                0.dp
            } else {
                if (bindingState.message != null) {
                    8.dp
                } else {
                    16.dp
                }
            }
            // Shadows the modifier parameter, which is applied only to the Column; each field gets
            // full width, the bring-into-view hook and the spacing.
            val modifier = Modifier
                .fillMaxWidth()
                .bringIntoViewRequester(bringIntoViewRequester)
                .padding(top = top)
            // Types other than PHONE, SELECT and SECONDARY_SELECT fall through to the default text
            // field.
            when (bindingState.config.type) {
                UserActionInputType.PHONE -> AuthFormPhoneField(
                    modifier = modifier,
                    field = bindingState,
                    fieldState = authFormState.getFieldUiState(bindingState.key),
                    countryCode = authFormState.countryCode,
                    onValueChange = AuthFormValueSetter(authFormState),
                    onFieldFocused = FocusHandler(
                        authFormState,
                        bindingState.key,
                        coroutineScope,
                        isKeyboardVisible,
                        scrollAnchor,
                        bringIntoViewRequester
                    ),
                    onFieldBlurred = AuthFormBlurHandler(authFormState),
                    onCountryFlagClick = handleCountryFlagClick
                )

                // The label is the title of the input stored for this key, and it is null when
                // none is stored.
                UserActionInputType.SELECT -> AuthFormSelectField(
                    modifier = modifier,
                    field = bindingState,
                    selectedLabel = authFormState.fieldInputs[bindingState.key]?.title,
                    onSelectClick = SelectorClickHandler(
                        optionPickerState,
                        authFormState,
                        handleOptionSelectorClick
                    )
                )

                // Radio buttons get only the top spacing, without full width or the
                // bring-into-view hook; a null values map yields no buttons, and a selection
                // passes the item id to a FieldChangeHandler.
                UserActionInputType.SECONDARY_SELECT -> RadioButtons(
                    modifier = Modifier.padding(top = top),
                    items = (bindingState.config.values ?: emptyMap()).map { (key, labelK) ->
                        RadioButtonItem(key, labelK.value, true)
                    },
                    title = null,
                    onSelect = { FieldChangeHandler(authFormState, bindingState.key, onRadioButtonClicked)(it.id) }
                )

                else -> AuthFormTextField(
                    modifier = modifier,
                    field = bindingState,
                    hasBeenTouched = bindingState.key in authFormState.visitedFields,
                    fieldState = authFormState.getFieldUiState(bindingState.key),
                    onValueChange = AuthFormSetValueFor(authFormState),
                    onFieldFocused = FieldFocusHandler(
                        authFormState,
                        bindingState.key,
                        coroutineScope,
                        isKeyboardVisible,
                        scrollAnchor,
                        bringIntoViewRequester
                    ),
                    onFieldBlurred = FieldBlurHandler(authFormState),
                    onFieldAction = PasswordDisplayChangeListenerRef(authFormState)
                )
            }
        }
    }
}

/**
 * Reports on every composition whether the IME currently takes space at the bottom.
 */
@Composable
fun OnKeyboardVisibilityChangeEffect(onChange: (Boolean) -> Unit) {
    // The bottom inset is converted with the current density, and any height above zero counts as
    // visible.
    onChange(WindowInsets.ime.getBottom(LocalDensity.current) > 0)
}
