/*
 * Ties a local broadcast receiver for one action to a lifecycle. It registers in onStart and
 * unregisters in onStop, so the callback fires only while the owner is started. Incoming intents
 * go straight to the supplied lambda through a private receiver wrapper.
 */
package app.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class LifecycleBroadcastObserver(
    private val context: Context,
    private val action: String,
    onReceive: (context: Context?, intent: Intent) -> Unit,
) : DefaultLifecycleObserver {
    /**
     * A single receiver instance is kept so that the one unregistered in onStop is exactly the one
     * registered in onStart.
     */
    private val receiver: BroadcastReceiver = ActionReceiver(onReceive)

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(action))
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    private class ActionReceiver(private val callback: (context: Context?, intent: Intent) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            callback(context, intent)
        }
    }
}
