/*
 * Exercises LoginFormStore directly, with no screen. Tests write typedValues or fieldInputs first
 * and then call updateFieldSchema or refreshFieldHolders, which rebuild the field holders and
 * recompute fieldErrors and allFieldsValid from whatever values are present. That order matters,
 * since values set after a rebuild are not seen until the next refresh. The country code passed is
 * always US. Errors found while building stay out of each field's UI state, and fields with a
 * showWhen rule appear only when another value matches it.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroStringIds
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthField
import com.belsaro.data.network.responses.UserActionInputType
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.model.OptionPickerItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login form's validation rules, on the form store the login screen builds its fields with. */
@RunWith(RobolectricTestRunner::class)
class LoginFormStoreTest {
    private val session = StubbedSession()
    /**
     * The tracker is built from three Koin objects and the number given; only the store's
     * validation is under test.
     */
    private val store = LoginFormStore(
        session.koin.get(),
        LinkEventTracker(session.koin.get(), session.koin.get(), session.koin.get(), 21),
    )

    @After fun close() = session.close()

    /**
     * Each field's key and label are its type name, with no extra settings; showWhen maps a
     * controlling key to the values that show the field.
     */
    private fun field(type: UserActionInputType, showWhen: Map<String, List<String>>? = null) =
        AuthField(type, type.name, 0, null, showWhen, null)

    private val fields = listOf(
        "username" to field(UserActionInputType.USERNAME),
        "email" to field(UserActionInputType.EMAIL),
        "phone" to field(UserActionInputType.PHONE),
    )

    @Test fun `an empty or malformed field is refused with its message`() {
        // These values are set before the schema, so they are validated when the form is built.
        store.typedValues["email"] = "jo@example"
        store.typedValues["phone"] = "555 01"
        store.updateFieldSchema("US", null, fields)

        // A username with no value at all is reported as too short.
        assertEquals(Resource(BelsaroStringIds.fieldTooShort), store.validateField("username"))
        assertEquals(Resource(BelsaroStringIds.invalidEmail), store.validateField("email"))
        assertEquals(Resource(BelsaroStringIds.invalidPhone), store.validateField("phone"))
        // Each refused field leaves its key in fieldErrors.
        assertEquals(setOf("username", "email", "phone"), store.fieldErrors.keys)
        assertFalse(store.allFieldsValid.value)
        // An error found while building the form stays hidden until the field is left.
        assertNull(store.getFieldUiState("username").error)
    }

    @Test fun `well-formed values make the form valid`() {
        // The phone value, formatted with punctuation, is accepted for US.
        store.typedValues += mapOf("username" to "jo", "email" to "jo@example.com", "phone" to "(650) 253-0000")
        store.updateFieldSchema("US", null, fields)

        assertTrue(store.fieldErrors.isEmpty())
        assertTrue(store.allFieldsValid.value)
        // collectFieldValues returns the values exactly as typed, punctuation included.
        assertEquals(
            mapOf("username" to "jo", "email" to "jo@example.com", "phone" to "(650) 253-0000"),
            store.collectFieldValues(),
        )
    }

    @Test fun `a field shown only for another selection is left out until it is selected`() {
        // The pin field shows only while the value under "method" is "pin"; "method" is a typed
        // value here, not a field of the form.
        val pin = "pin" to field(UserActionInputType.NUMBER, mapOf("method" to listOf("pin")))
        store.typedValues["username"] = "jo"
        store.updateFieldSchema("US", null, listOf(fields[0], pin))
        // fieldHolderStates lists only the fields currently shown.
        assertEquals(listOf("username"), store.fieldHolderStates.value.map { it.key })

        store.typedValues["method"] = "pin"
        // Changing a typed value is not enough on its own: the holders are rebuilt only by this
        // refresh.
        store.refreshFieldHolders(false)
        assertEquals(listOf("username", "pin"), store.fieldHolderStates.value.map { it.key })
    }

    @Test fun `a form of one select field is valid once an option is picked`() {
        store.updateFieldSchema("US", null, listOf("plan" to field(UserActionInputType.SELECT)))
        // A select field with no option picked keeps the form invalid.
        assertFalse(store.allFieldsValid.value)

        // A select's choice is held in fieldInputs as an option item, not as typed text.
        store.fieldInputs["plan"] = OptionPickerItem("monthly", "Monthly")
        store.refreshFieldHolders(false)
        assertTrue(store.allFieldsValid.value)
    }
}
