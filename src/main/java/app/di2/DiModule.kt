/*
 * Koin module that binds listener and callback interfaces to implementations, each built around a
 * fragment supplied when the dependency is requested. Being factories, every lookup yields a new
 * instance.
 */
package app.di2

import account.ui.AccountViewListener
import io.brarorix.pie.account.ui.account.AccountFragment
import io.brarorix.pie.home.ui.HomeNavigator
import io.brarorix.pie.home.ui.RefundPresenter
import io.brarorix.pie.home.ui.StoresPresenter
import io.brarorix.pie.refund.ui.refund.RefundFragment
import io.brarorix.pie.stores.ui.old.StoresFragment
import app.home.StoresOffersProxy
import org.koin.dsl.module
import io.brarorix.pie.refund.ui.refund.RefundActions
import stores.OfferCallbacks
import stores.PropertyListener

// Each factory takes the owning fragment as its first parameter.
val appModule = module {
    // StoresFragment is used for both PropertyListener and OfferCallbacks, so one stores screen
    // resolves two separate objects.
    factory<PropertyListener> { (fragment: StoresFragment) -> StoresOffersProxy(fragment) }
    factory<AccountViewListener> { (fragment: AccountFragment) -> HomeNavigator(fragment) }
    factory<OfferCallbacks> { (fragment: StoresFragment) -> StoresPresenter(fragment) }

    // RefundActions resolves to a presenter wrapping the given RefundFragment.
    factory<RefundActions> { (fragment: RefundFragment) -> RefundPresenter(fragment) }
}
