package io.brarorix.pie.home

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import backend.Models
import io.brarorix.pie.account.ui.account.AccountFragment
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import org.robolectric.util.ReflectionHelpers
import io.brarorix.pie.R
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Payout methods: choosing a currency and a method (bank account, card, WeChat, PayPal), or the saved one. */
@RunWith(RobolectricTestRunner::class)
class PayoutMethodTest : HomeScreenTest() {

    /** A traveller of their own (their payout account changes here), with no payout method yet. */
    private fun traveller(name: String): backend.State.User {
        email = "$name@example.com"
        return backend.state().addUser(email, "Password1!", "USA").apply { confirmed = true }
    }

    /** The windows on screen now (a test's closed activities leave theirs behind). */
    private fun windows(): List<View> =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }

    private fun composeRoots(): List<ViewRootForTest> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return windows().flatMap(::roots)
    }

    /** The Compose node showing [text] on screen, if any. */
    private fun node(text: String): SemanticsNode? {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return composeRoots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    /**
     * Waits until [text] shows, measuring and placing the Compose content meanwhile (Compose lays
     * out new content when it draws, and nothing draws here).
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun shows(text: String) = waitUntil { composeRoots().forEach { it.measureAndLayoutForTest() }; node(text) != null }

    /** Taps the Compose text [text] once it shows. */
    private fun tap(text: String) {
        shows(text)
        generateSequence(node(text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theSavedMethodShowsWithItsChangeButton() {
        traveller("sam").payableAccount = Models.PayableAccount().apply {
            id = "fa-sam"; type = "FinancialAccounts::Garrinia"; fullName = "Sam Saver"; nickname = "IBAN ending 4321"; usable = true
        }
        val home = startHome().get()
        home.view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account_destination
        waitUntil { home.currentTab() is AccountFragment }
        tap("Payout method")
        shows("IBAN ending 4321")
        tap("Change")
        shows("Bank account")
    }
}
