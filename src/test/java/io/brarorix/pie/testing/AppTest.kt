package io.brarorix.pie.testing

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.State
import preferences.EncryptedUserPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import android.view.WindowManagerGlobal
import org.robolectric.util.ReflectionHelpers
import backend.BackendServer
import org.junit.Before
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.google.mlkit.common.internal.MlKitInitProvider
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import timber.log.Timber
import java.time.Duration

/**
 * Base of the app's tests: one stand-in backend for the whole run, which the app finds through
 * the pie.backendUrl setting, the in-memory key store, and a Koin stopped after each test (each
 * test gets a new Application, which starts Koin again).
 */
abstract class AppTest {

    /**
     * Outermost, so that Koin stops even when an inner rule fails to start an activity. First the
     * main looper runs until Compose's main dispatcher (one per JVM) has no frame or callback on
     * its way: Robolectric's reset between tests would drop it, and the dispatcher, still waiting
     * for it, would leave Compose dead for later tests.
     */
    @get:Rule(order = 0)
    val koinStopper = object : ExternalResource() {
        override fun after() {
            val compose = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            fun waiting() = listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch").any { ReflectionHelpers.getField<Boolean>(compose, it) }
            repeat(100) { if (waiting()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            stopKoin()
        }
    }

    @Before
    fun setUpApp() {
        // Each Robolectric sandbox (one per graphics mode) runs its own backend: the app calls this one.
        System.setProperty("pie.backendUrl", backend.url())
        ShadowLog.stream = System.out
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }

    /**
     * Runs the main looper, with its clock moving 100 ms a step, until [done] holds, while the
     * app's background work goes on.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    protected fun waitUntil(timeout: Duration = Duration.ofSeconds(60), done: () -> Boolean) {
        val end = System.nanoTime() + timeout.toNanos()
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            // Compose measures changed content (a sheet, a list that loads) when its window draws, and
            // nothing draws here: measure and lay it out, and ask its view for the layout pass too.
            composeRoots().filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest(); it.view.requestLayout() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Runs [block] off the main thread, as the app's database needs. */
    protected fun <T> inBackground(block: () -> T): T = background.submit(block).get()

    /** Signs in as the seed's user [email] the way the app keeps a session: its stored tokens. */
    protected fun storeSessionOf(email: String): State.Tokens {
        val tokens = backend.state().issueTokens(backend.state().userByEmail(email))
        EncryptedUserPreferences(ApplicationProvider.getApplicationContext()).apply {
            accessToken = tokens.accessToken
            refreshToken = tokens.refreshToken
        }
        return tokens
    }

    /** The texts a person sees in [view]: its TextViews and its Compose content. */
    protected fun textsIn(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    /** The Compose roots of every window shown (activities, dialogs, sheets). */
    protected fun composeRoots(): List<ViewRootForTest> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList().flatMap { roots(it) }
    }

    /** The Compose nodes of every window shown (activities, dialogs, sheets), unmerged. */
    protected fun composeNodes(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return composeRoots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The Compose node showing [text], once one shows; scrolls a list that holds it into view. */
    protected fun nodeWithText(text: String): SemanticsNode {
        fun find() = composeNodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var step = 300f
        waitUntil {
            find() != null || false.also {
                val scroll = composeNodes().firstOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action
                if (scroll != null && !scroll(0f, step)) step = -step
            }
        }
        return find()!!
    }

    private fun <T : Function<Boolean>> SemanticsNode.action(key: SemanticsPropertyKey<AccessibilityAction<T>>): T =
        generateSequence(this) { it.parent }.first { key in it.config }.config[key].action!!

    protected fun clickText(text: String) {
        nodeWithText(text).action(SemanticsActions.OnClick)()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Takes a picture with the app's camera screen (its window shows "Close"; the shutter is the
     * clickable there with no role and no text) and confirms it with "Done".
     */
    /** Starts ML Kit, once a run, as Android does at the app's start: through the manifest's provider (Robolectric starts none). */
    protected fun startMlKit() {
        if (!mlKitStarted) Robolectric.setupContentProvider(MlKitInitProvider::class.java, "io.brarorix.pie.mlkitinitprovider")
        mlKitStarted = true
    }

    protected fun takePhoto() {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        fun shutter() = composeNodes().filter { root ->
            root.parent == null && root.all().any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "Close" } }
        }.flatMap { it.all() }.firstOrNull { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Role) == null &&
                node.all().none { SemanticsProperties.Text in it.config }
        }
        waitUntil { shutter() != null }
        shutter()!!.config[SemanticsActions.OnClick].action!!()
        clickText("Done")
    }

    /** Types [value] into the text field labelled [label]. */
    protected fun typeInto(label: String, value: String) {
        nodeWithText(label).action(SemanticsActions.SetText)(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    /** The intent of the next activity this one starts, once it starts one. */
    protected fun <T : Activity> ActivityController<T>.waitForNextStarted(): Intent {
        var next: Intent? = null
        waitUntil { next = shadowOf(get()).nextStartedActivity; next != null }
        return next!!
    }

    companion object {
        private val background = java.util.concurrent.Executors.newSingleThreadExecutor()
        private var mlKitStarted = false

        val backend: BackendServer by lazy {
            BackendServer.start(0).also { System.setProperty("pie.backendUrl", it.url()) }
        }

        /** Suspends an infinite animation (a spinner) for good, as Compose's test rule does, so that a frame can settle. */
        private object NoInfiniteAnimations : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        }

        init {
            backend
            FakeAndroidKeyStore.install()
            // Each window's recomposer (dialogs and popups too) runs without infinite animations:
            // a spinner's endless frames otherwise keep the main looper from ever going idle.
            @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
            WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
        }
    }
}
