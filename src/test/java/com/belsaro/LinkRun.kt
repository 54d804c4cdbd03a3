package com.belsaro

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.data.network.jwt
import com.belsaro.stub.LinkApiStub
import com.belsaro.stub.SentryIngestStub
import com.belsaro.ui.features.search.SearchFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

// What the start-through tests share: a client app's start against the Link API stand-in, and a user's taps.

/** The Sentry ingest stand-in that the SDK's error reports go to: one for the test JVM, started on first use. */
internal val errorReports: SentryIngestStub by lazy { SentryIngestStub().start() }

/** Points the SDK's error reporter (SentryReporter, built after a start) at [errorReports]. */
internal fun reportErrorsToStandIn() {
    System.setProperty("belsaro.sentry.dsn", errorReports.dsn)
}

/** Starts the SDK from a host activity, as a client app does, and opens the activity that start() asked for. */
internal fun startLink(stub: LinkApiStub, config: LinkConfig = LinkConfig(userToken = jwt(), sandbox = true)): ActivityController<BelsaroMainActivity> {
    System.setProperty("robolectric.createActivityContexts", "true")
    System.setProperty("belsaro.analytics.url", "${stub.url}/")
    reportErrorsToStandIn()
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    BelsaroLink.start(host, config.apply { apiHost = "${stub.url}/" })
    val intent = shadowOf(host).nextStartedActivity
    return Robolectric.buildActivity(BelsaroMainActivity::class.java, intent).setup().also { run ->
        pumpUntil { run.get().findViewById<View>(R.id.progressBar)?.visibility != View.VISIBLE }
    }
}

internal val ActivityController<BelsaroMainActivity>.navHost: NavHostFragment
    get() = get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/** Ends a run: the activity, the SDK's session, the stand-in. */
internal fun endLink(run: ActivityController<out Activity>?, stub: LinkApiStub) {
    run?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    BelsaroLink.close()
    shadowOf(Looper.getMainLooper()).idle()
    stub.stop()
}

fun NavHostFragment.current(): Fragment? = childFragmentManager.primaryNavigationFragment

/** Idles the main looper while HTTP answers come in, until [done] holds (or the wait runs out). */
fun pumpUntil(seconds: Long = 60, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** A finger down and up at the view's centre. */
fun tap(view: View) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

fun allViews(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/** The texts of the views under [view] and of the Compose content they hold. */
fun texts(view: View): List<String> = allViews(view).filterIsInstance<TextView>().map { it.text.toString() } +
    semanticsNodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

fun semanticsNodes(view: View): List<SemanticsNode> {
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    return composeRoots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/**
 * The Compose roots under [view], laid out first: Compose lays out a change that keeps its root's size (rows coming
 * into a list) in the frame's draw pass, which these Robolectric runs do not reach.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun composeRoots(view: View): List<ViewRootForTest> = allViews(view).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }

/** The texts of the Compose content under [view] that can be seen: what is faded out entirely (alpha 0) is left out. */
fun shownTexts(view: View): List<String> = semanticsNodes(view).filterNot { isTransparent.invoke(it) as Boolean }
    .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

// SemanticsNode.isTransparent (internal to compose-ui): whether the node or a layer around it is drawn with alpha 0.
private val isTransparent = SemanticsNode::class.java.getMethod("isTransparent\$ui_release")

/** Clicks the Compose node under [view] that can be clicked and shows [text], as a tap on it does. */
fun clickText(view: View, text: String) {
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    semanticsNodes(view).first { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The views of every window (sheets and dialogs open in windows of their own). */
fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}

/**
 * A finger down and up at the centre of the clickable Compose node, in any window, that shows [text]. A modal sheet
 * does not slide into its window under Robolectric: its rows are clicked the way an accessibility service does.
 */
fun clickShown(text: String) {
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    val find = {
        windows().flatMap { composeRoots(it) }
            .flatMap { root -> nodes(root.semanticsOwner.unmergedRootSemanticsNode).map { root.view to it } }
            .firstOrNull { (_, n) ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            }
    }
    val deadline = System.currentTimeMillis() + 10_000
    while (find() == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    val (view, node) = find() ?: error("nothing that can be clicked shows \"$text\"")
    val centre = node.boundsInRoot.center
    if (centre.y > view.height) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    } else {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types [text] into the Compose text field under [view], as the keyboard does (the field's SetText action); wait with pumpUntil. */
fun typeInField(view: View, text: String) {
    semanticsNodes(view).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/** Taps the search field and types [query] into it. */
internal fun typeInSearch(search: SearchFragment, query: String) {
    val field = allViews(search.binding.searchInput).filterIsInstance<EditText>().single()
    tap(field)
    field.setText(query)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types [query] into search and taps the result row named [name]. */
internal fun pickInSearch(search: SearchFragment, query: String, name: String) {
    typeInSearch(search, query)
    pumpUntil { name in texts(search.binding.resultsList) }
    clickText(search.binding.resultsList, name)
}

/** Types a query that matches no item into search and taps the "can't find" row, as a user who finds nothing does. */
internal fun takeCantFind(search: SearchFragment) = pickInSearch(search, "zzz", "Can't find your income source?")
