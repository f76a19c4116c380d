/*
 * Sealed set of three actions the donate screen sends: a dismiss, choosing a charity, and
 * donating.
 */
package app.donate

import app.model2.Charity
import app.viewstate.Action

sealed class CharityAction : Action {


    object DismissAction : CharityAction()


    data class SelectCharityAction(val charity: Charity) : CharityAction()


    data class DonateAction(val charity: Charity) : CharityAction()

}
