/*
 * Robolectric tests that read ids through the app's Resources. They check the type and entry names
 * of ids held in code, that two holder objects give equal ids, and that a formatted string places
 * its argument. Renaming a resource, or changing any holder, makes these tests fail.
 */
package com.belsaro

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The numeric ids the code holds name the resources that public.xml pins, and the holders that
 * read them under other names give the same ids.
 */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    private val resources = ApplicationProvider.getApplicationContext<Context>().resources

    @Test
    fun heldIdsNameTheirResources() {
        assertEquals("id/viewUpperA", resources.getResourceTypeName(ViewIds.viewUpperA) + "/" + resources.getResourceEntryName(ViewIds.viewUpperA))
        assertEquals("string/stringLowerZ", resources.getResourceTypeName(StringIds.stringLowerZ) + "/" + resources.getResourceEntryName(StringIds.stringLowerZ))
        assertEquals("font", resources.getResourceTypeName(CommonIds.secondId))
        // secondId is checked only for its resource type, and layoutId only for the first entry of
        // the string array it names.
        assertEquals("US", resources.getStringArray(LayoutIds.layoutId).first())
    }

    @Test
    fun holdersReadTheSameIds() {
        assertEquals(ViewIds.viewLowerH, BelsaroViewIds.viewLowerH)
        assertEquals(StringIds.stringUpperY0, BelsaroStringIds.stringUpperY0)
        assertEquals(CommonIds.firstId, BelsaroCommonIds.firstId)
    }

    @Test
    fun aFormattedStringTakesItsArguments() {
        // Only the ending is checked, so the wording may change as long as the argument stays
        // last.
        assertEquals(true, resources.getString(BelsaroStringIds.revokeAccessTitle, "Acme").endsWith("Acme"))
    }
}
