package com.belsaro.example

import android.app.Activity
import android.os.Bundle
import com.belsaro.BelsaroLink
import com.belsaro.LinkConfig

/**
 * A client app's part and no more: on create it starts the SDK with the user token and the Link API
 * host that it was given.
 */
class ExampleHostActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = LinkConfig(userToken = intent.getStringExtra(EXTRA_USER_TOKEN)!!, sandbox = true).apply {
            apiHost = intent.getStringExtra(EXTRA_API_HOST)
            onClose = { finish() }
        }
        BelsaroLink.start(this, config)
    }

    companion object {
        const val EXTRA_API_HOST = "apiHost"
        const val EXTRA_USER_TOKEN = "userToken"
    }
}
