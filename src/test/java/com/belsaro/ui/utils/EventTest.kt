/*
 * Checks that Event can be read only once: consume gives the value the first time and null once
 * the event is handled.
 */
package com.belsaro.ui.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EventTest {

    @Test
    fun consumeGivesTheValueOnceOnly() {
        val event = Event("open")
        assertEquals("open", event.consume())
        assertNull(event.consume())
    }

    @Test
    fun aHandledEventGivesNothing() {
        val event = Event(1)
        // Marking the event handled by hand has the same effect as an earlier consume.
        event.wasHandled = true
        assertNull(event.consume())
    }
}
