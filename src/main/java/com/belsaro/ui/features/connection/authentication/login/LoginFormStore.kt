/*
 * Holds a partner login form's state: typed text, picked options, per-field errors and the field
 * schema. updateFieldSchema stores the schema and calls refreshFieldHolders. That method filters
 * fields by their showWhen conditions, publishes the visible list, validates fields that have no
 * stored error, and recomputes the submit flags in updateSubmitState. Validation and both tracking
 * methods look fields up in the published list, so they only act on fields that are currently
 * visible.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroStringIds
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.extensions.isValidEmail
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.network.responses.UserActionInputType
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.NavArgsAuthFormData
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.model.OptionPickerItem
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class LoginFormStore(
    val appState: AppState,
    val trackEventManager: LinkEventTracker,
) {
    /**
     * Must be assigned before applyLinkUpdate or updateFieldValue runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linkItem: DataPartner
    var pendingLink: BaseState? = null
    /**
     * updateFieldSchema replaces this only when the error id changes, and updateFieldValue clears
     * its isBlockingValidity flag.
     */
    var pendingSelection: TopLevelError? = null

    /**
     * Only refreshFieldHolders writes this. fieldHolderStates exposes the same flow read-only.
     */
    val fieldHolders = MutableStateFlow<List<AuthFieldHolder>>(emptyList())
    val fieldHolderStates: StateFlow<List<AuthFieldHolder>> = fieldHolders

    /**
     * Holds every field of the schema, hidden ones included. Filtering keeps their order.
     */
    var linkFields: List<Pair<String, DataPartner.AuthField>> = emptyList()
    val allFieldsValid = MutableStateFlow(false)

    /**
     * Used as the default phone region in validateField. Changing it drops typed phone values and
     * their errors.
     */
    var countryCode: String = ""
    var selectedValue: String? = null
    val typedValues: MutableMap<String, String> = mutableMapOf()
    val fieldInputs: MutableMap<String, OptionPickerItem> = mutableMapOf()
    val visitedFields: MutableSet<String> = mutableSetOf()
    /**
     * A missing key, or a null value, makes refreshFieldHolders validate the field again. A valid
     * field never gets an entry, so it is checked on every refresh.
     */
    val fieldErrors: MutableMap<String, AuthFieldError?> = mutableMapOf()
    /**
     * Shows the continue button. It can be true while allFieldsValid is false, as
     * updateSubmitState explains.
     */
    val canContinue = MutableStateFlow(false)
    var fieldOptionsById: Map<String, UiString> = emptyMap()

    /**
     * An error is returned only when its status is DISPLAYED, so errors stored as IDLE are not
     * shown.
     */
    fun getFieldUiState(fieldId: String): AuthTextFieldData {
        val displayedError = fieldErrors[fieldId]?.takeIf { it.status == VerificationStatus.DISPLAYED }?.text
        return AuthTextFieldData(
            text = typedValues[fieldId] ?: "",
            error = displayedError,
        )
    }

    /**
     * When a key is in both maps, the option id wins because the right operand of + overrides. For
     * example, typed {a: "x"} plus picked {a: id "y"} gives a to "y".
     */
    fun collectFieldValues(): Map<String, String> {
        return typedValues +
            fieldInputs.mapValues { it.value.id }
    }

    /**
     * Values are copied only when the form data belongs to the current link item. pendingRequest
     * is cleared either way. The casts throw ClassCastException on a key or value of another type.
     */
    fun applyLinkUpdate(formData: NavArgsAuthFormData) {
        if (formData.itemId == linkItem.id) {
            formData.textValues.forEach { (key, value) -> typedValues[key as String] = value as String }
            formData.selectorValues.forEach { (key, value) -> fieldInputs[key as String] = value as OptionPickerItem }
        }
        appState.pendingRequest = null
    }

    fun updateFieldValue(fieldId: String, value: OptionPickerItem) {
        // This is computed before the store below, because after the store the comparison would
        // always find the same value.
        val isOtherForm = fieldId == linkItem.authSchema?.formSelectId && fieldInputs[fieldId] != value
        // Picking the form selector itself is not tracked as a credential update.
        if (fieldInputs[fieldId] != value && fieldId != linkItem.authSchema?.formSelectId) {
            trackFieldUpdated(fieldId)
        }
        pendingSelection?.isBlockingValidity = false
        fieldInputs[fieldId] = value
        // Selecting another login form discards every typed value; any other selection, or the
        // same form delivered again, discards only a typed value of the same field.
        if (isOtherForm) typedValues.clear() else typedValues.remove(fieldId)
    }

    fun updateFieldSchema(
        newCountryCode: String,
        errorId: String?,
        fields: List<Pair<String, DataPartner.AuthField>>,
    ) {
        linkFields = fields
        // A repeated id keeps the same TopLevelError instance, so an isBlockingValidity flag
        // cleared by updateFieldValue stays cleared.
        if (errorId != null) {
            if (pendingSelection?.id != errorId) {
                pendingSelection = TopLevelError(errorId)
            }
        } else {
            pendingSelection = null
        }

        // On the first call, or with the same code, the code is just stored. A switch, such as
        // "FR" to "DE", also removes the typed text and errors of every PHONE field, so the next
        // refresh revalidates them against the new region.
        if (countryCode.isEmpty() || countryCode == newCountryCode) {
            countryCode = newCountryCode
        } else {
            countryCode = newCountryCode
            fields.forEach { (key, field) ->
                if (field.type == UserActionInputType.PHONE) {
                    typedValues.remove(key)
                    fieldErrors.remove(key)
                }
            }
        }

        // A non-null error id makes updateSubmitState block submission.
        refreshFieldHolders(errorId != null)
    }

    fun refreshFieldHolders(hasTopLevelError: Boolean) {
        // Combines typed text and option ids, so showWhen conditions can refer to either. A field
        // without showWhen is always visible.
        val values = collectFieldValues()
        // A field with conditions is shown when at least one of them matches the current values.
        val visible = linkFields.filter { (_, field) ->
            field.showWhen?.any { (schemaFieldId, allowed) ->
                values[schemaFieldId] in allowed
            } ?: true
        }.map { (fieldId, field) -> AuthFieldHolder(fieldId, field, fieldOptionsById[fieldId]) }

        // This must be published before validating, because validateField looks fields up here.
        // Validating first would skip newly visible fields.
        fieldHolders.value = visible
        visible.map { it.key }.forEach { fieldId ->
            if (fieldErrors[fieldId] == null) {
                validateField(fieldId)?.let {
                    fieldErrors[fieldId] = AuthFieldError(it, status = VerificationStatus.IDLE)
                }
            }
        }
        updateSubmitState(hasTopLevelError)
    }

    fun trackFieldUpdated(fieldId: String) {
        val holder = fieldHolders.value.firstOrNull { it.key == fieldId } ?: return
        trackEventManager.analytics.trackEvent(
            AnalyticsEvent2.LOGIN_CREDENTIALS_UPDATED,
            mapOf(
                "fieldId" to fieldId,
                "fieldLabel" to holder.config.label,
                "fieldType" to holder.config.type,
            ),
        )
    }

    fun updateSubmitState(hasTopLevelError: Boolean) {
        val allValid = fieldHolders.value.none { holder ->
            if (holder.config.type == UserActionInputType.SELECT) {
                fieldInputs[holder.key] == null
            } else {
                fieldErrors[holder.key] != null
            }
        } && !hasTopLevelError
        allFieldsValid.value = allValid
        // The button also shows when three or more fields are visible. For example, three fields
        // with one error give allValid false but canContinue true.
        val shouldShowButton = allValid || fieldHolders.value.size >= 3
        if (canContinue.value != shouldShowButton) {
            canContinue.value = shouldShowButton
        }
    }

    fun trackFieldFocus(fieldId: String) {
        // Returns without tracking when the field is not visible, the same as trackFieldUpdated.
        val holder = fieldHolders.value.firstOrNull { it.key == fieldId } ?: return
        trackEventManager.analytics.trackEvent(
            AnalyticsEvent2.LOGIN_FOCUS,
            mapOf(
                "fieldId" to fieldId,
                "fieldLabel" to holder.config.label,
                "fieldType" to holder.config.type,
            ),
        )
    }

    /**
     * Returns null for a field that is not visible. SELECT fields always give null, since no rule
     * applies to them.
     */
    fun validateField(fieldId: String): Resource? {
        val holder = fieldHolders.value.firstOrNull { it.key == fieldId } ?: return null
        val value = typedValues[fieldId] ?: ""

        val minLengthError = when (holder.config.type) {
            UserActionInputType.SELECT -> null
            else -> value.trim().length.takeIf { it < 2 }?.let {
                Resource(BelsaroStringIds.fieldTooShort, emptyList())
            }
        }
        val typeSpecificError = when (holder.config.type) {
            UserActionInputType.EMAIL ->
                if (!value.isValidEmail()) Resource(BelsaroStringIds.invalidEmail, emptyList()) else null
            UserActionInputType.PHONE -> {
                val util = PhoneNumberUtil.getInstance()
                // Takes the first number found in the text, parsed with countryCode as the default
                // region, and requires it to be a valid number.
                val match = util.findNumbers(value, countryCode).firstOrNull()
                if (match == null || !util.isValidNumber(match.number())) {
                    Resource(BelsaroStringIds.invalidPhone, emptyList())
                } else {
                    null
                }
            }
            else -> null
        }
        // A type error outranks the length error. For example, phone text "1" fails both checks
        // and returns invalidPhone.
        return typeSpecificError ?: minLengthError
    }
}
