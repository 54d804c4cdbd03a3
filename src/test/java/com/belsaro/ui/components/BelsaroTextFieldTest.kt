/*
 * Tests BelsaroTextField through its inner views, which are found by the shared BelsaroViewIds
 * ids. It checks three things: which text changes reach the value listener, how the error text
 * takes over the title line, and how the password toggle switches the input's transformation
 * method and reports each switch.
 */
package com.belsaro.ui.components

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belsaro.AppColors
import com.belsaro.BelsaroViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BelsaroTextFieldTest {
    private lateinit var activity: Activity
    private lateinit var field: BelsaroTextField

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The AppCompat theme is applied before the field is constructed, so the field is built
        // under it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        field = BelsaroTextField(activity)
    }

    /**
     * These getters look the views up on each access, so they always read the field's current
     * children.
     */
    private val input get() = field.findViewById<EditText>(BelsaroViewIds.searchInput)
    private val title get() = field.findViewById<TextView>(BelsaroViewIds.titleText)
    /**
     * The password toggle is the view with the closeButton id.
     */
    private val toggle get() = field.findViewById<ImageButton>(BelsaroViewIds.closeButton)

    @Test
    fun textSetFromCodeIsNotReportedButUserEditsAre() {
        val reported = mutableListOf<String>()
        field.setValueChangeListener { reported += it }

        // Text set through the field itself is not reported; only the two edits made directly on
        // the inner EditText are.
        field.setText("abc")
        input.setText("abc1")
        input.setText("abc12")

        assertEquals(listOf("abc1", "abc12"), reported)
    }

    @Test
    fun errorTextReplacesTheHintUntilCleared() {
        field.hint = "Email"
        assertEquals("Email", title.text.toString())

        // The error takes the title line's text and switches it to the error colour.
        field.errorText = "Enter a valid email"
        assertEquals("Enter a valid email", title.text.toString())
        assertEquals(ContextCompat.getColor(activity, AppColors.errorColor), title.currentTextColor)

        // Clearing the error brings back both the hint text and the hint colour.
        field.errorText = null
        assertEquals("Email", title.text.toString())
        assertEquals(ContextCompat.getColor(activity, AppColors.hintColor), title.currentTextColor)
    }

    @Test
    fun passwordToggleShowsOnlyForPasswordInputAndFlipsTheMask() {
        // Hidden before any input type is set.
        assertEquals(View.GONE, toggle.visibility)
        val revealed = mutableListOf<Boolean>()
        field.setPasswordDisplayChangeListener { revealed += it }

        // With this input type the toggle appears and the input starts masked.
        field.inputType = 128
        assertEquals(View.VISIBLE, toggle.visibility)
        assertTrue(input.transformationMethod is PasswordTransformationMethod)

        toggle.performClick()
        assertTrue(input.transformationMethod is HideReturnsTransformationMethod)
        toggle.performClick()
        // The first click reveals (reports true), the second masks again (reports false).
        assertEquals(listOf(true, false), revealed)
        assertTrue(input.transformationMethod is PasswordTransformationMethod)
    }
}
