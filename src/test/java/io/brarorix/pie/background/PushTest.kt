/*
 * Drives the app's push service and the trip-exit reminder under Robolectric, then checks what
 * reaches the notification manager, the chat client and the alarm manager. Each test starts home
 * from the HomeScreenTest base. It then either feeds a RemoteMessage, built from key-value pairs,
 * through a newly created service, or calls the reminder use case taken from the Koin container.
 * Notifications are read back through the shadow notification manager. A tap is simulated by
 * taking the saved intent out of the notification's content PendingIntent and starting home with
 * it.
 */
package io.brarorix.pie.background

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.core.ScheduleTripExitDateNotificationUseCase
import com.google.firebase.messaging.RemoteMessage
import io.brarorix.pie.google.pushmessaging.FirebasePushMessagingService
import io.brarorix.pie.home.HomeScreenTest
import io.brarorix.pie.refund.ui.claim_details.ClaimDetailsFragment
import io.brarorix.pie.refund.ui.refund.RefundFragment
import io.intercom.android.sdk.push.IntercomPushClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId

/** Push messages, the trip-exit reminder and the notifications they show. */
@RunWith(RobolectricTestRunner::class)
class PushTest : HomeScreenTest() {

    /**
     * A getter, so each use reads the application context of the running test rather than one
     * captured when the class was built.
     */
    private val application get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shadow of the system NotificationManager; its allNotifications list is what the tests count
     * and search.
     */
    private val notifications get() = shadowOf(application.getSystemService(NotificationManager::class.java))

    /**
     * Runs before every test, because the pushes and the fired alarm below post notifications,
     * which need this runtime permission.
     */
    @Before
    fun allowNotifications() = shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Builds and creates a new service instance on each call and hands it a RemoteMessage whose
     * data bundle holds the given pairs. Keys such as gcm.n.title and gcm.n.body travel in the
     * same bundle as the app's own keys.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(FirebasePushMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(*data)))

    /** The app (its splash) opened by tapping the notification. */
    private fun tap(notification: android.app.Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun aCustomsStampPushIsShownRefreshesTheOrdersAndOpensItsOrderAfterALaterPush() {
        // The pushed user is created with no orders, and the order is added only after home
        // starts. Seeing its name on the refund tab therefore shows that the push refreshed the
        // orders.
        email = "pushed@example.com"
        val user = backend.state().addUser(email, "Password1!", "USA")
        val home = startHome().get()
        val order = backend.state().userByEmail("test@example.com").orders.first { it.name == "Akiba Denki" }
        user.orders.add(order)

        push("pie_notification_type" to "customs_stamp_reminder", "order_id" to order.id, "gcm.n.title" to "Customs stamp", "gcm.n.body" to "Get your stamp")
        waitUntil { home.currentTab() is RefundFragment && textsIn(home.window.decorView).contains("Akiba Denki") }
        // A trip-exit push after it is a notification of its own; the older one still opens its order.
        push("pie_notification_type" to "trip_exit", "proof_id" to "proof-1")
        // Two entries, the customs-stamp one and the trip-exit one, so the second push did not
        // replace the first.
        assertEquals(2, notifications.allNotifications.size)
        // single() fails if no notification or more than one sits on channel 2002, so this also
        // checks that the trip-exit notification uses another channel.
        val notification = notifications.allNotifications.single { it.channelId == "2002" }
        assertEquals("Customs stamp", shadowOf(notification).contentTitle)

        // Starting home with the tapped intent should land on the claim details of the order named
        // in the push.
        val opened = startHome(tap(notification), waitForTabs = false).get()
        waitUntil { opened.shown().any { it is ClaimDetailsFragment } }
    }

    @Test
    fun chatPushesGoToTheChatSdkAndUnknownOnesAreDropped() {
        startHome()
        push("intercom_push_type" to "notification", "conversation_id" to "1")
        push("pie_notification_type" to "unknown", "order_id" to "1")
        // The chat client from Koin keeps the payloads it handled; the last one must be the chat
        // push. The unknown app type must post nothing, and so must the chat push.
        assertEquals("1", GlobalContext.get().get<IntercomPushClient>().handled.last()["conversation_id"])
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun theTripExitReminderIsShownTheMorningAfterTheExitAndOpensHome() {
        startHome()
        // An exit three days ahead puts the reminder at 09:00 local time on the fourth day; for
        // example, an exit on the 10th gives an alarm at 09:00 on the 11th.
        val exit = LocalDate.now().plusDays(3)
        // The use case is a callable taking the proof id and the exit date.
        inBackground { GlobalContext.get().get<ScheduleTripExitDateNotificationUseCase>()("proof-1", exit) }

        val alarms = shadowOf(application.getSystemService(android.app.AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(exit.plusDays(1).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime)
        // Sending the alarm's PendingIntent directly runs what the alarm would trigger at its
        // time.
        alarm.operation!!.send()
        waitUntil { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("2001", notification.channelId)
        assertEquals("Your trip ends soon", shadowOf(notification).contentTitle)

        val opened = startHome(tap(notification))
        assertTrue(opened.get().currentTab() is RefundFragment)
        // The notification-type extra must be absent, so tapping the reminder opens home on the
        // refund tab rather than routing to an order.
        assertEquals(null, opened.get().intent.extras?.getString("pie_notification_type"))
    }

    @Test
    fun aReminderForAnExitAlreadyPastIsNotScheduled() {
        startHome()
        inBackground { GlobalContext.get().get<ScheduleTripExitDateNotificationUseCase>()("proof-2", LocalDate.now().minusDays(1)) }
        // An exit date of yesterday must leave the alarm manager with no scheduled alarm at all.
        assertTrue(shadowOf(application.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms.isEmpty())
    }
}
