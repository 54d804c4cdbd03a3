/*
 * Tests two shared pieces. One is ListItemAdapter's text filter over option items; the other is
 * BaseViewModel.executeAction's failure path, which calls onError and posts the throwable to the
 * global error state.
 */
package com.belsaro.ui.features.common

import android.os.Looper
import com.belsaro.ui.model.OptionPickerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonRulesTest {

    /**
     * The title doubles as the id, so the items are told apart by title alone.
     */
    private fun item(title: String, subtitle: String? = null) = OptionPickerItem(id = title, title = title, subtitle = subtitle)

    @Test fun `the option filter matches a title word prefix or a subtitle part, and a blank query shows all`() {
        // A click lambda that does nothing; only filtering is tested here.
        val adapter = ListItemAdapter({}, false)
        adapter.items.addAll(listOf(item("York Bank"), item("Acme", "new york branch"), item("Zeta")))
        adapter.filter("new york")
        // "York Bank" matches through its title and Acme through its subtitle; Zeta is dropped, so
        // itemCount is 2.
        assertEquals(listOf("York Bank", "Acme"), adapter.filteredItems.map { it.title })
        assertEquals(2, adapter.itemCount)
        // capitals and a trailing space match the same items
        adapter.filter("New York ")
        assertEquals(listOf("York Bank", "Acme"), adapter.filteredItems.map { it.title })
        // A blank query brings back all three items.
        adapter.filter("  ")
        assertEquals(3, adapter.itemCount)
    }

    private class Screen : BaseViewModel() {
        /**
         * Exposes executeAction so the test can call it directly.
         */
        fun run(onError: () -> Unit, action: suspend () -> Unit) = executeAction(onError = onError, action = action)
    }

    @Test fun `a failing action runs onError and posts its throwable for the error screen`() {
        val screen = Screen()
        var errors = 0
        val failure = IllegalStateException("boom")
        screen.run({ errors++ }) { throw failure }
        // The failure is handled on the main looper, so it is idled before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, errors)
        val posted = screen.globalState.errorStateFlow.value!!
        // The posted error holds the very throwable that was thrown, not a copy, and allows the
        // token-expire screen.
        assertSame(failure, posted.throwable)
        assertTrue(posted.allowTokenExpireScreen)
    }
}
