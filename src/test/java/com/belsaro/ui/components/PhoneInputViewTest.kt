/*
 * Tests PhoneInputView in a themed activity. It checks three things: inflation by class name, how
 * typed or set numbers are formatted for the chosen country and reported as dial code plus digits,
 * and how a validation error takes over the title line. Every value the view reports is collected
 * in reported.
 */
package com.belsaro.ui.components

import android.app.Activity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.belsaro.AppColors
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneInputViewTest {
    private lateinit var activity: Activity
    private lateinit var view: PhoneInputView
    private val reported = mutableListOf<String>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // Built with the three-argument constructor; the inflation test covers the constructor
        // used when inflating from attributes.
        view = PhoneInputView(activity, null, 0)
        // Collects each value the view reports, so a test can check the last one or count them.
        view.valueChangeListener = { reported += it }
    }

    @Test
    fun aLayoutFileInflatesTheView() {
        val attrs = Robolectric.buildAttributeSet().build()
        // createView succeeds only if the class has a constructor that LayoutInflater can call
        // with a context and an attribute set.
        val inflated = LayoutInflater.from(activity).createView(activity, PhoneInputView::class.java.name, null, attrs)
        assertEquals(PhoneInputView::class.java, inflated.javaClass)
    }

    @Test
    fun typedNumberIsReportedAsDialCodePlusDigitsAndFormattedForTheCountry() {
        // Choosing US shows its dial code, +1, as the subtitle.
        view.setCountry("US")
        assertEquals("+1", view.binding.subtitleView.text.toString())

        // Ten digits are reported as "+1" followed by the digits, while the field shows them in US
        // format.
        view.binding.inputField.setText("6502530000")

        assertEquals("+16502530000", reported.last())
        assertEquals("(650) 253-0000", view.binding.inputField.text.toString())

        // Whitespace-only input is reported as an empty string.
        view.binding.inputField.setText("  ")
        assertEquals("", reported.last())
    }

    @Test
    fun setTextDropsTheCountryPrefixAndSkipsTheSameDigits() {
        view.setCountry("US")
        // The +1 prefix is dropped from the set value, leaving only the formatted digits in the
        // field.
        view.setText("+16502530000")
        assertEquals("(650) 253-0000", view.binding.inputField.text.toString())
        // The count is taken so the next step can show that nothing new was reported.
        val count = reported.size

        // The same digits without the prefix change nothing, so no report is made.
        view.setText("6502530000")
        assertEquals(count, reported.size)
    }

    @Test
    fun validationErrorReplacesTheHintUntilCleared() {
        view.hint = "Phone number"
        view.validationErrorText = "Enter a valid number"
        assertEquals("Enter a valid number", view.binding.titleView.text.toString())
        assertEquals(ContextCompat.getColor(activity, AppColors.errorText), view.binding.titleView.currentTextColor)

        // A new hint does not hide a visible error.
        view.hint = "Mobile"
        assertEquals("Enter a valid number", view.binding.titleView.text.toString())

        view.validationErrorText = null
        // Clearing the error shows the latest hint, "Mobile", in the hint colour.
        assertEquals("Mobile", view.binding.titleView.text.toString())
        assertEquals(ContextCompat.getColor(activity, AppColors.hintText), view.binding.titleView.currentTextColor)
    }
}
