package com.belsaro.example

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.belsaro.data.network.jwt
import com.belsaro.pumpUntil
import com.belsaro.reportErrorsToStandIn
import com.belsaro.stub.LinkApiStub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Runs the example host: the Link API stand-in on this machine, ExampleHostActivity starting the
 * SDK against it, and a PNG of what the SDK's screen shows (the intro screen) in
 * target/example-host.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExampleHostRun {

    @Test
    fun startsTheSdkAndSavesTheScreen() {
        // Activities get their own (visual) contexts, as on a device, so they have a display.
        System.setProperty("robolectric.createActivityContexts", "true")
        val stub = LinkApiStub().start()
        System.setProperty("belsaro.analytics.url", "${stub.url}/")
        // The SDK's error reports go to the Sentry ingest stand-in.
        reportErrorsToStandIn()
        try {
            val intent = Intent(ApplicationProvider.getApplicationContext(), ExampleHostActivity::class.java)
                .putExtra(ExampleHostActivity.EXTRA_API_HOST, "${stub.url}/")
                .putExtra(ExampleHostActivity.EXTRA_USER_TOKEN, jwt(userId = "example-user", clientId = "example-client"))
            val host = Robolectric.buildActivity(ExampleHostActivity::class.java, intent).setup().get()

            val started = shadowOf(host).nextStartedActivity
            assertEquals("com.belsaro.BelsaroMainActivity", started.component?.className)
            val sdk = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<android.app.Activity>, started)
                .setup().get()
            // The intro loads the customization and the items over HTTP; the main looper is idled
            // until the loader has given way to the content.
            // The content fades in (125 ms delay, 125 ms fade) once the loader is gone.
            pumpUntil { sdk.findViewById<View>(com.belsaro.R.id.progressBar)?.visibility != View.VISIBLE }

            val png = File("target/example-host.png")
            savePng(sdk.window.decorView, png)
            println("example host: SDK screen saved to ${png.absolutePath}")
            sdk.finish()
        } finally {
            stub.stop()
        }
    }

    private fun savePng(view: View, file: File) {
        val metrics = view.resources.displayMetrics
        // Laid out again before drawing, so views shown since the last pass are placed.
        run {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
