/*
 * Declares a call that takes a token string and a DataPlanOrder and returns a nullable string.
 */
package app.core

import esim.model.DataPlanOrder

interface PurchaseStarter : (String, DataPlanOrder) -> String?  {

    override fun invoke(token: String, purchase: DataPlanOrder): String?
}
