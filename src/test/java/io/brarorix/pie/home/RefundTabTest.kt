package io.brarorix.pie.home

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefundTabTest : HomeScreenTest() {

    @Test
    fun refundTabShowsTheWalletBalanceAndTheUsersOrders() {
        val home = startHome().get()
        waitUntil { textsIn(home.window.decorView).contains("Galeries Parisiennes") }
        val texts = textsIn(home.window.decorView)
        assertTrue(texts.toString(), texts.contains("$25.00"))
        assertTrue(texts.toString(), texts.any { "57.60" in it })
    }
}
