/*
 * Launches the given Intent unchanged and wraps the returned result code and Intent, without
 * parsing them, into an ActivityResult.
 */
package app.contract

import android.content.Context
import android.content.Intent
import result.ActivityResult

class IntentResultContract : ResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)

    companion object
}
