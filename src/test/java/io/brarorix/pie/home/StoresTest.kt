/*
 * Drives the home screen's Stores tab through the real UI against the backend, checking the list,
 * the store sheet, offers and the category filter. Every test starts with openStoresList, which
 * picks the tab, switches to the list and waits for names to load; rows then supplies laid-out
 * rows for the name lookups and openStore. Tests read backend.state() directly to get expected
 * values and to seed or change data. Tests that change the backend, the device location or the
 * default locale restore them in finally blocks, because one backend serves the whole run.
 */
package io.brarorix.pie.home

import android.content.Intent
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.GenericAnimatedDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brarorix.pie.R
import io.brarorix.pie.home.ui.filter.FilterFragment
import io.brarorix.pie.stores.ui.offers.OfferDetailsDialogFragment
import io.brarorix.pie.stores.ui.offers.RedeemOfferDialogFragment
import io.brarorix.pie.stores.ui.old.StoresFragment
import io.brarorix.pie.stores.ui.old.properties.PropertyBottomSheet
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StoresTest : HomeScreenTest() {

    /** The tab asks for the device's location at once: a fix in Paris ends that request within the test. */
    @Before
    fun locateTheDeviceInParis() = setDeviceLocation(48.8566, 2.3522)

    /**
     * Waits twice: first for the tab fragment with its list button, then for at least one store
     * name. The second wait also keeps retrying while the list is hidden, because rows yields
     * nothing until the list shows.
     */
    private fun openStoresList(): HomeActivity {
        val home = startHome().get()
        home.view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.stores_destination
        waitUntil { home.currentTab() is StoresFragment && home.findViewById<View>(R.id.list_button) != null }
        home.view<View>(R.id.list_button).performClick()
        waitUntil { storeNames(home).isNotEmpty() }
        return home
    }

    private fun list(home: HomeActivity): RecyclerView = home.view(R.id.properties_recycler)

    /**
     * The list's rows, top to bottom, each laid out as it is scrolled to; lazy, so a row is used
     * before the next scroll rebinds its view.
     */
    private fun rows(home: HomeActivity): Sequence<View> {
        val list = list(home)
        // When the map view is showing instead of the list, this returns no rows, so storeNames is
        // empty rather than failing.
        if (!list.isShown) return emptySequence()
        return (0 until list.adapter!!.itemCount).asSequence().mapNotNull { position ->
            list.scrollToPosition(position)
            // Nothing draws under Robolectric, so the list is measured and laid out at a fixed
            // 1080×1920 pixels after each scroll. Without this step,
            // findViewHolderForAdapterPosition finds no holder for the row just scrolled to.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position)?.itemView
        }
    }

    /** The store names the list shows, top to bottom. */
    private fun storeNames(home: HomeActivity): List<String> =
        rows(home).mapNotNull { it.findViewById<TextView>(R.id.name_text)?.text?.toString() }.toList()

    /**
     * Finds the row by its exact name text and clicks it, then waits until the bottom sheet leaves
     * its collapsed state. The waiting is needed because sheet views read too early could still
     * hold another store's data.
     */
    private fun openStore(home: HomeActivity, name: String): PropertyBottomSheet {
        rows(home).first { it.findViewById<TextView>(R.id.name_text)?.text == name }.performClick()
        val sheet = home.view<PropertyBottomSheet>(R.id.property_bottom_sheet)
        waitUntil { !sheet.isCollapsed() }
        return sheet
    }

    @Test
    fun storesListShowsEveryStoreAndAStoreOpensItsSheetWithTheNavigateIntent() {
        val home = openStoresList()
        // Both sides are sorted, so this checks only that the same names appear. Ordering by
        // distance is tested separately.
        assertEquals(backend.state().properties().map { it.name }.sorted(), storeNames(home).sorted())
        // The featured offer's picture is fetched from the backend.
        waitUntil { rows(home).any { it.findViewById<ImageView>(R.id.offer_image)?.drawable != null } }
        assertTrue(rows(home).any { "10% off" in textsIn(it) })

        val sheet = openStore(home, "Galeries Parisiennes")
        assertEquals("Galeries Parisiennes", sheet.view<TextView>(R.id.name_text).text.toString())
        assertTrue(sheet.view<TextView>(R.id.address_text).text.contains("40 Boulevard Haussmann"))

        sheet.view<View>(R.id.address_container).performClick()
        // Tapping the address starts a chooser, and the navigation intent is carried inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(home).nextStartedActivity
        val navigate = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The URI holds the store's coordinates (48.8738, 2.3322, the same point the yards test
        // measures from) formatted to six decimals with a comma and space between them.
        assertEquals("google.navigation:q=48.873800, 2.332200", navigate.data.toString())
    }

    @Test
    fun storesListIsSortedByDistanceFromTheDeviceLocation() {
        setDeviceLocation(35.6984, 139.7731) // Akihabara, Tokyo

        val home = openStoresList()
        // Waits until the list's order reflects the Tokyo location, with Akiba Denki first, before
        // comparing the full order.
        waitUntil { storeNames(home).firstOrNull() == "Akiba Denki" }
        val byDistance = backend.state().properties().sortedBy { property ->
            val (latitude, longitude) = property.address.latlon.split(",").map { it.toDouble() }
            FloatArray(1).also { Location.distanceBetween(35.6984, 139.7731, latitude, longitude, it) }[0]
        }.map { it.name }
        assertEquals(byDistance, storeNames(home))
    }

    @Test
    fun aNearbyStoresDistanceIsShownInYardsInAnImperialLocale() {
        val locale = Locale.getDefault()
        // Switches to the US locale so distances show in yards. The finally block puts the earlier
        // default back for the rest of the run.
        Locale.setDefault(Locale.US)
        try {
            setDeviceLocation(48.8758, 2.3322) // about 220 m north of Galeries Parisiennes
            val home = openStoresList()
            fun distance() = rows(home).first { it.findViewById<TextView>(R.id.name_text)?.text == "Galeries Parisiennes" }
                .findViewById<TextView>(R.id.distance_text)!!.text.toString()
            // Waits for the yard suffix, because the row can first show before the distance in
            // yards is ready.
            waitUntil { distance().endsWith(" yd") }
            val yards = distance().removeSuffix(" yd").toInt()
            val metres = FloatArray(1).also { Location.distanceBetween(48.8758, 2.3322, 48.8738, 2.3322, it) }[0]
            // Both points share a longitude and differ by 0.002° of latitude, about 222 m, which
            // divided by 0.9144 is about 243 yd. The 2-yard tolerance allows for rounding to a
            // whole number.
            assertEquals(metres / 0.9144, yards.toDouble(), 2.0)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun offerDetailsOpenFromTheStoreSheet() {
        val home = openStoresList()
        val sheet = openStore(home, "Galeries Parisiennes")
        sheet.view<View>(R.id.offer_details_button).performClick()
        waitUntil { home.homeDialogs().any { it is OfferDetailsDialogFragment } }
        // The details dialog is looked up among the home activity's dialogs, then the test waits
        // until its window actually shows before reading its texts.
        val dialog = home.homeDialogs().first { it is OfferDetailsDialogFragment } as OfferDetailsDialogFragment
        waitUntil { dialog.dialog?.isShowing == true }
        assertTrue(textsIn(dialog.dialog!!.window!!.decorView).contains("10% off"))
    }

    @Test
    fun claimedOfferIsKeptOnTheUserAndRedeemedFromTheClaimedList() {
        val user = backend.state().userByEmail(email)
        // Removes this offer from the seed user's claims so the claim starts fresh. The same live
        // user object is polled below, so the backend's change becomes visible to the test.
        user.claimedOfferIds.remove("0ffe0000-0000-4000-8000-000000000002")
        val home = openStoresList()
        val sheet = openStore(home, "Maison Lumière")
        sheet.view<View>(R.id.claim_offer_button).performClick()
        waitUntil { user.claimedOfferIds.contains("0ffe0000-0000-4000-8000-000000000002") }

        // Back in the list, the claimed offers (the seed's one and this) lead it; tapping one shows
        // it to redeem at the store.
        home.view<View>(R.id.list_button).performClick()
        val list = list(home)
        waitUntil { list.findViewById<RecyclerView>(R.id.claimed_offers_list)?.adapter?.itemCount == 2 }
        // Taps the first claimed offer. Its dialog only needs to appear, so no further check
        // follows.
        list.view<RecyclerView>(R.id.claimed_offers_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { home.homeDialogs().any { it is RedeemOfferDialogFragment } }
    }

    @Test
    fun claimingAnOfferThatHasExpiredMeanwhileShowsTheBackendsError() {
        val home = openStoresList()
        val sheet = openStore(home, "Akiba Denki")
        // Moves the offer's expiry into the past after the sheet has loaded it, so the app still
        // offers the claim but the backend refuses it.
        val offer = backend.state().offer("0ffe0000-0000-4000-8000-000000000003")
        val expiresOn = offer.expiresOn
        offer.expiresOn = "2000-01-01"
        try {
            sheet.view<View>(R.id.claim_offer_button).performClick()
            val stores = home.currentTab() as StoresFragment
            // The error dialog belongs to the Stores fragment's child fragment manager, not to the
            // home dialogs that other tests search.
            waitUntil { stores.childFragmentManager.fragments.any { it is GenericAnimatedDialog } }
            val dialog = stores.childFragmentManager.fragments.first { it is GenericAnimatedDialog } as GenericAnimatedDialog
            waitUntil { dialog.dialog?.isShowing == true }
            assertTrue(textsIn(dialog.dialog!!.window!!.decorView).contains("Offer has expired."))
            // Checks that the refused claim left no trace on the user.
            assertFalse(backend.state().userByEmail(email).claimedOfferIds.contains(offer.id))
        } finally {
            // Restores the expiry, because the backend and its data outlive this test.
            offer.expiresOn = expiresOn
        }
    }

    @Test
    fun categoryFilterKeepsTheChosenCategoryAndShowsItsCount() {
        val home = openStoresList()
        home.view<View>(R.id.filter_button).performClick()
        // Waits until the filter dialog is present and its category list holds four rows.
        waitUntil { home.homeDialogs().any { it is FilterFragment } && home.findViewById<RecyclerView>(R.id.categories_recycler)?.adapter?.itemCount == 4 }
        val categories = home.view<RecyclerView>(R.id.categories_recycler)
        // The rows may not be bound yet when the adapter reports its count, so the test waits for
        // a checkbox labelled Electronics to exist before clicking it.
        waitUntil { (0 until categories.childCount).any { categories.getChildAt(it).view<CheckBox>(R.id.category_checkbox).text == "Electronics" } }
        (0 until categories.childCount).map { categories.getChildAt(it).view<CheckBox>(R.id.category_checkbox) }
            .first { it.text == "Electronics" }.performClick()
        home.view<View>(R.id.done_button).performClick()

        // After Done, only the electronics store remains, and the badge shows the number of chosen
        // categories, here 1.
        waitUntil { home.currentTab() is StoresFragment && storeNames(home) == listOf("Akiba Denki") }
        assertEquals("1", home.view<TextView>(R.id.filter_badge).text.toString())
        assertFalse(home.homeDialogs().any { it is FilterFragment })
    }
}
