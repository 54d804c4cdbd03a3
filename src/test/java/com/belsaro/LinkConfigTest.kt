/*
 * Unit tests of LinkConfig.fromJson. Each JSON key it reads must land on the matching property.
 * The cantFind callback is kept only when the onCantFindItemClicked flag is true, and a missing
 * apiHost throws JSONException.
 */
package com.belsaro

import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LinkConfigTest {

    @Test
    fun fromJsonReadsItsKeys() {
        val onCantFind: (String) -> Unit = {}
        val config = LinkConfig.fromJson(
            """{"userToken":"tok","apiHost":"http://127.0.0.1:8080","customizationId":"c1","flowId":"f1",
               "items":["item_a","item_b"],"accountId":"acc1","ddsConfig":"dds","onCantFindItemClicked":true}""",
            onCantFind
        )
        assertEquals("tok", config.userToken)
        // The JSON has no sandbox key, so true is the value fromJson gives when that key is
        // absent.
        assertTrue(config.sandbox)
        assertEquals("http://127.0.0.1:8080", config.apiHost)
        assertEquals("c1", config.customizationId)
        assertEquals("f1", config.flowId)
        assertEquals(listOf("item_a", "item_b"), config.items)
        assertEquals("acc1", config.accountId)
        assertEquals("dds", config.ddsConfig)
        assertSame(onCantFind, config.onCantFindItemClicked)

        // without the flag the callback passed in is not kept
        assertNull(LinkConfig.fromJson("""{"userToken":"tok","apiHost":"h"}""", onCantFind).onCantFindItemClicked)
    }

    @Test(expected = JSONException::class)
    fun fromJsonFailsWithoutApiHost() {
        // A customizationId does not make up for a missing apiHost; the call still throws.
        LinkConfig.fromJson("""{"userToken":"tok","customizationId":"c1"}""")
    }
}
