/*
 * Shows a card number in a Flutter platform view and fills it through a VGSShow instance. The
 * constructor subscribes the text view to the revealer and attaches a formatting rule. The single
 * channel method hands the call's argument list to a RevealCardTask, run through runInBackground,
 * which makes its request with this view's revealer.
 */
package com.ralvitor.vgs_poc.vgs_plugin.view.reveal

import android.content.Context
import com.ralvitor.vgs_poc.vgs_plugin.PluginResourceIds
import com.ralvitor.vgs_poc.vgs_plugin.PluginViewTypes
import com.ralvitor.vgs_poc.vgs_plugin.view.BaseNativeView
import com.verygoodsecurity.vgsshow.VGSShow
import com.verygoodsecurity.vgsshow.widget.VGSTextView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal class CardRevealFormView(
    context: Context,
    messenger: BinaryMessenger,
    id: Int,
) : BaseNativeView(
    context = context,
    messenger = messenger,
    id = id,
    layoutId = PluginViewTypes.cardRevealForm
) {
    /**
     * Internal rather than private, so RevealCardTask can issue its request through it.
     */
    internal val revealer = VGSShow(
        context,
        "YOUR_VAULT_ID",
        "sandbox"
    )

    private val textView: VGSTextView =
        getRootView().findViewById(PluginResourceIds.vgsCardNumber)

    /**
     * Subscribing lets the revealer write the revealed value into this text view; the regex then
     * turns a 16-digit value such as 1234567812345678 into 1234  5678  1234  5678.
     */
    init {
        /*
            Register the text view in the revealer
         */
        revealer.subscribe(
            textView
        )

        /**
         * Add a directive that formats the final text with spaces.
         */
        textView.addTransformationRegex(
            Regex("(\\d{4})(\\d{4})(\\d{4})(\\d{4})"),
            "\$1  \$2  \$3  \$4"
        )
    }

    override fun getViewType(): String = "card-show-form-view"

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "revealCard" -> revealCard(call, result)
        }
    }

    private fun revealCard(call: MethodCall, result: MethodChannel.Result) {
        // Expects a list of [path, token]; any other argument type makes this cast throw before
        // the task starts.
        val arguments = call.arguments as ArrayList<*>
        runInBackground(
            RevealCardTask(
                list = arguments,
                formView = this,
                result = result
            )
        )
    }
}
