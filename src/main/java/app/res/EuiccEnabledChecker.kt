/*
 * Reports whether the eUICC service is enabled, answering false without querying the system
 * service when FeatureFlags.isEuiccSupported() returns false.
 */
package app.res

import android.content.Context
import android.telephony.euicc.EuiccManager
import app.ui.support.FeatureFlags

class EuiccEnabledChecker(private val context: Context) : EuiccEnabledSource {

    override fun invoke(): Boolean {
        if (FeatureFlags.isEuiccSupported()) {
            val euiccManager = context.getSystemService(Context.EUICC_SERVICE) as EuiccManager
            return euiccManager.isEnabled
        } else {
            return false
        }
    }
}
