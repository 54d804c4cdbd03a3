/*
 * Runs the plugin through VgsPluginExample, which plays the Flutter side, while VaultStandIn
 * answers the HTTP requests of the VGS stubs. setUp points the stubs at that vault through the
 * system property they read when built, seeds two cards and creates the example. Each test then
 * creates a platform view and calls a method on the view's channel. It checks the reply, the
 * requests the vault received, the records the vault stored and what the view shows.
 */
package com.ralvitor.vgs_poc.vgs_plugin

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import io.flutter.plugin.platform.PlatformView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap

/** Each job of the plugin, from its start (VgsPluginExample), against the vault stand-in with two cards. */
@RunWith(RobolectricTestRunner::class)
class VgsPluginTest {
    /**
     * A new vault for each test, since JUnit builds a new instance for each.
     */
    private val vault = VaultStandIn()
    private lateinit var example: VgsPluginExample

    @Before
    fun setUp() {
        System.setProperty("vgs.vault.url", vault.start())
        // The reveal tests expect these pan and cvv2 values back for card a.
        vault.records["/cards/a"] = ConcurrentHashMap(mapOf("pan" to "4111111111111111", "cvv2" to "123"))
        vault.records["/cards/b"] = ConcurrentHashMap(mapOf("pan" to "5555555555554444", "cvv2" to "987"))
        example = VgsPluginExample(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Clearing the property below keeps later tests from getting the address of this stopped
        // vault.
        vault.server.shutdown()
        System.clearProperty("vgs.vault.url")
    }

    private fun shown(view: PlatformView) = ((view.view as ViewGroup).getChildAt(0) as TextView).text.toString()

    @Test
    fun platformVersion() {
        // Robolectric supplies Build.VERSION.RELEASE for its SDK, so the expected string follows
        // that SDK.
        assertEquals("Android ${Build.VERSION.RELEASE}", example.call("vgs_plugin", "getPlatformVersion").value)
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        assertTrue(example.call("vgs_plugin", "getBatteryLevel").notImplemented)
    }

    @Test
    fun activateCardPostsCvvAndExpiry() {
        val (_, channel) = example.createView("card-collect-form-view")
        val reply = example.call(channel, "activateCard",
            mapOf("path" to "/cards/a/activate", "token" to "t-a", "cvv" to "123", "expirationDate" to "12/29"))
        assertEquals(mapOf("show_status_code" to 200, "status" to "SUCCESS"), reply.value)
        // takeRequest returns the first request the server received, here the activation.
        val request = vault.server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("Bearer t-a", request.getHeader("Authorization"))
        // The body's keys are the bound fields' fieldName values, so this record shows which
        // fields were sent and what they held.
        assertEquals(mapOf("cvv" to "123", "expirationDate" to "12/29"), vault.records["/cards/a/activate"])
    }

    @Test
    fun refusedActivationRepliesWithTheCode() {
        // Only the next request is refused, with 403.
        vault.refuseNext(403)
        val (_, channel) = example.createView("card-collect-form-view")
        val reply = example.call(channel, "activateCard",
            mapOf("path" to "/cards/b/activate", "token" to "t-b", "cvv" to "987", "expirationDate" to "01/30"))
        // The code arrives as a string in errorCode and as an Int under show_error_code in the
        // details.
        assertEquals("403", reply.errorCode)
        assertEquals(403, (reply.errorDetails as Map<*, *>)["show_error_code"])
        // Nothing is stored for a refused request.
        assertEquals(null, vault.records["/cards/b/activate"])
    }

    @Test
    fun activationOnAVaultThatCannotBeReachedIsAnsweredWithAnError() {
        // Port 0 lets the system pick a free port, and use closes the socket at once, so nothing
        // listens there. The address is set before createView for the same reason as in setUp.
        System.setProperty("vgs.vault.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        val (_, channel) = example.createView("card-collect-form-view")
        val reply = example.call(channel, "activateCard",
            mapOf("path" to "/cards/a/activate", "token" to "t-a", "cvv" to "123", "expirationDate" to "12/29"))
        // A failure to reach the vault gives the code "ERROR" rather than a status code.
        assertEquals("ERROR", reply.errorCode)
    }

    @Test
    fun activateCardAfterSetPinPostsCvvAndExpiryAgain() {
        val (_, channel) = example.createView("card-collect-form-view")
        example.call(channel, "setPin", mapOf("path" to "/cards/a/pin", "token" to "t-a", "pin" to "4321"))
        // the set-PIN task binds CVV and expiry again on the platform thread, right after its reply
        Thread.sleep(50)
        // The sleep gives the background task time to post its rebinding, and idle then runs it on
        // the main looper before activateCard is sent.
        shadowOf(Looper.getMainLooper()).idle()
        example.call(channel, "activateCard",
            mapOf("path" to "/cards/a/activate", "token" to "t-a", "cvv" to "123", "expirationDate" to "12/29"))
        // If CVV and expiry had stayed unbound after setPin, this record would lack them.
        assertEquals(mapOf("cvv" to "123", "expirationDate" to "12/29"), vault.records["/cards/a/activate"])
    }

    @Test
    fun setPinSendsOnlyThePin() {
        val (_, channel) = example.createView("card-collect-form-view")
        val reply = example.call(channel, "setPin", mapOf("path" to "/cards/b/pin", "token" to "t-b", "pin" to "4321"))
        assertEquals("SUCCESS", (reply.value as Map<*, *>)["status"])
        // The body holds only the pin; the CVV and expiry fields are not in it.
        assertEquals(mapOf("pin" to "4321"), vault.records["/cards/b/pin"])
    }

    @Test
    fun changePinPutsOldAndNewPin() {
        val (_, channel) = example.createView("change-pin-collect-form-view")
        val reply = example.call(channel, "changePin",
            mapOf("path" to "/cards/a/pin", "token" to "t-a", "oldPin" to "1111", "newPin" to "2222"))
        assertEquals("SUCCESS", (reply.value as Map<*, *>)["status"])
        // Changing the PIN uses PUT, while activation uses POST.
        assertEquals("PUT", vault.server.takeRequest().method)
        assertEquals(mapOf("oldPin" to "1111", "newPin" to "2222"), vault.records["/cards/a/pin"])
    }

    @Test
    fun refusedChangePinCarriesTheCollectErrorKeys() {
        vault.refuseNext(409)
        val (_, channel) = example.createView("change-pin-collect-form-view")
        val reply = example.call(channel, "changePin",
            mapOf("path" to "/cards/b/pin", "token" to "t-b", "oldPin" to "1111", "newPin" to "2222"))
        assertEquals("409", reply.errorCode)
        val details = reply.errorDetails as Map<*, *>
        assertEquals(409, details["collect_error_code"])
        assertEquals(reply.errorMessage, details["collect_error_message"])
        // collect_data_message holds the body of the refusal, expected here as this JSON.
        assertEquals("""{"errors":[{"status":409}]}""", details["collect_data_message"])
    }

    @Test
    fun revealCardNumberShowsItInFoursAndCopiesIt() {
        val (view, channel) = example.createView("card-show-card-number-view")
        // Reveal methods take a list, not a map: the card's path, then the token.
        val reply = example.call(channel, "revealPan", arrayListOf("/cards/a", "t-a"))
        assertEquals(mapOf("show_status_code" to 200), reply.value)
        // The header names where the value sits in the vault's JSON answer.
        assertEquals("data.attributes.pan", vault.server.takeRequest().getHeader("jsonPathSelector"))
        // The number is shown in groups of four, separated by two spaces.
        assertEquals("4111  1111  1111  1111", shown(view))

        assertEquals("success", example.call(channel, "copyToClipBoard").value)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("4111111111111111", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun revealCardOnTheCardForm() {
        val (view, channel) = example.createView("card-show-form-view")
        assertEquals(mapOf("show_status_code" to 200), example.call(channel, "revealCard", arrayListOf("/cards/b", "t-b")).value)
        // The card form view groups card b's number the same way.
        assertEquals("5555  5555  5555  4444", shown(view))
    }

    @Test
    fun revealCvv() {
        val (view, channel) = example.createView("card-show-cvv-view")
        val reply = example.call(channel, "revealCVV", arrayListOf("/cards/b", "t-b"))
        assertEquals(mapOf("show_status_code" to 200), reply.value)
        assertEquals("data.attributes.cvv2", vault.server.takeRequest().getHeader("jsonPathSelector"))
        // The CVV is shown as revealed, with no grouping.
        assertEquals("987", shown(view))
    }
}
