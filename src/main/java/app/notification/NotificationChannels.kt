/*
 * Registers the app's two notification channels with the system, reading each name and description
 * from string resources. NotificationScheduler posts to the ids "2001" and "2002", so they must
 * match. Channel 2002 gets high importance and 2001 the default.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.StringRes
import yp.StringIds

class NotificationChannels(private val context: Context) {

    fun createChannels() {

        createChannel(StringIds.channel_2001_name, StringIds.channel_2001_description, id = "2001")

        createChannel(StringIds.channel_2002_name, StringIds.channel_2002_description, id = "2002", importance = NotificationManager.IMPORTANCE_HIGH)
    }

    @Suppress("SameParameterValue")
    private fun createChannel(@StringRes nameResId: Int, @StringRes descriptionResId: Int, id: String, importance: Int = NotificationManager.IMPORTANCE_DEFAULT) {
        val name = context.getString(nameResId)
        val description = context.getString(descriptionResId)
        val mChannel = NotificationChannel(id, name, importance)
        mChannel.description = description
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists updates its name and description but keeps
        // its current importance.
        notificationManager.createNotificationChannel(mChannel)
    }
}
