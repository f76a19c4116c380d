/*
 * Builds the navigation directions for the refund request flow. Each factory wraps a single action
 * id in an ActionOnlyNavDirections, so none of these actions carries an argument Bundle. The step
 * actions take their ids from ResIds, while the payout and no-payable-account actions use the app
 * module's R.id.
 */
package io.brarorix.pie.refund.ui.requestrefund

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.ResIds

public class RequestRefundDirections private constructor() {
  public companion object {
    public fun openFirstStep(): NavDirections = ActionOnlyNavDirections(ResIds.open_first_step)

    public fun openSecondStep(): NavDirections = ActionOnlyNavDirections(ResIds.open_second_step)

    public fun openThirdStep(): NavDirections = ActionOnlyNavDirections(ResIds.open_third_step)

    public fun openFourthStep(): NavDirections = ActionOnlyNavDirections(ResIds.open_fourth_step)

    public fun toPayout(): NavDirections = ActionOnlyNavDirections(io.brarorix.pie.R.id.open_payout)

    public fun toWechatPayout(): NavDirections = ActionOnlyNavDirections(io.brarorix.pie.R.id.open_wechat_payout)

    public fun toNoPayableAccount(): NavDirections = ActionOnlyNavDirections(io.brarorix.pie.R.id.open_no_payable_account)
  }
}
