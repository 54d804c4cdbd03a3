/*
 * Builds the unsupported-item sheet's state from a partner parsed from JSON and checks the title
 * and subtitle it resolves. Texts supplied by the item are used as they are; otherwise the bundled
 * strings are used, with the item's name in the message.
 */
package com.belsaro.ui.features.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belsaro.R
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnsupportedSheetTextsTest {
    private val session = StubbedSession()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After fun close() = session.close()

    /**
     * The partner must be in fieldsLiveData before refreshState runs, because the title and
     * subtitle are read from it then; the texts are resolved against the application context.
     */
    private fun shown(partnerJson: String): Pair<String, String> {
        val partner = Gson().fromJson(partnerJson, ListResponse.DataPartner::class.java)
        session.koin.get<AppState>().fieldsLiveData.value = DataPartnerAccount(partner, null, null, null, null, null, null)
        val state = session.koin.get<LinkItemUnsupportedBottomSheetState>()
        state.refreshState()
        return state.titleFlow.value.resolve(context) to state.subtitleFlow.value.resolve(context)
    }

    @Test fun `the unsupported sheet shows the item's own texts, else the bundled ones with the item's name`() {
        assertEquals("Closed" to "Acme no longer connects",
            shown("""{"id":"i1","name":"Acme","disabled_title":"Closed","disabled_message":"Acme no longer connects"}"""))
        // Without them, the bundled title is shown and the bundled message gets "Acme" formatted
        // into it.
        assertEquals(context.getString(R.string.unsupportedItemTitle) to context.getString(R.string.unsupportedItemMessage, "Acme"),
            shown("""{"id":"i1","name":"Acme"}"""))
    }
}
