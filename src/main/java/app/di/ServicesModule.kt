/*
 * Koin module wiring the app's platform services: logging, navigation, remote config, app updates,
 * maps, SSO, push tokens, location, permissions and analytics trackers. `single` definitions are
 * built once per container and shared, while `factory` definitions build a new object on each
 * resolution. Definitions with a lambda parameter (Activity, Fragment, LifecycleCoroutineScope)
 * must be resolved with matching `parametersOf` values in the declared order, or construction
 * fails. Most analytics bindings wrap one dependency that `get()` resolves by the constructor's
 * parameter type. Context is taken from the container rather than declared here.
 */
package app.di

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import ads.identifier.AdvertisingIdProvider
import app.location.LocationProvider as DeviceLocationProvider
import messaging.FcmTokenProvider
import app.map.GoogleMapFragment
import app.map.GoogleMapViewProvider
import app.sso.GoogleSSOHandler
import app.sso.SSOHandlerRouter
import app.initializer.AppContextInitializer
import app.location2.LocationProvider
import map.items.MapView
import app.map2.MapViewProvider
import app.update.google.GooglePlayAppUpdater
import transfer.BlockingTokenSource
import app.resources.Strings
import app.review.ReviewLauncherContract
import app.sso2.SsoAuthenticator
import app.sso3.SsoProviderFactory
import app.ui.init.ContextInitializer
import storereview.StoreReviewLauncher
import credentials.TokenSource
import app.update.AppUpdater
import com.google.firebase.messaging.FirebaseMessaging
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import org.koin.core.module.Module
import logging.TimberErrorReporter
import logging2.Logger
import app.deeplink.DeepLinkStore
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LifecycleCoroutineScope
import app.config.LocalRemoteConfig
import app.lifecycle2.MapCallbacks
import theme.NightModeController
import app.config.RemoteConfig
import app.update.AppUpdateObserver
import app.update.AppUpdateProvider
import app.update.AppUpdateProviderImpl
import app.notification.NotificationScheduler
import transfer.TransferListener
import app.ui.support.AppNavigator
import app.ui.support.AppNavigatorImpl
import io.intercom.android.sdk.push.IntercomPushClient
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import analytics.AnalyticsLogger
import analytics.EventCache
import analytics.FirebaseAnalyticsLogger
import analytics.SharedPreferencesCache
import app.analytics.interactions.BottomNavigationActions
import app.analytics.interactions.BottomNavigationInteractionTracker
import app.notification.NotificationPermissionRequester
import com.google.firebase.analytics.FirebaseAnalytics
import esim.analytics.FeatureOpenActions
import esim.analytics.FeatureOpenLogger
import app.analytics.interactions.RefundScreenActions
import app.analytics.interactions.RefundScreenInteractionTracker
import app.refund.analytics.LedgerScreenTracker
import app.refund.analytics.LedgerScreenTrackerImpl
import permissions.events.RuntimePermissionLogger
import setup.ContextConsumer
import claims.analytics.RefundScreenEventLogger
import claims.analytics.RefundScreenEvents
import app.ui.support.DistanceFormatter
import app.ui.support.DistanceFormatterImpl
import donation.analytics.DonationScreenTracker
import donation.analytics.DonationScreenTrackerImpl
import app.category.CategorySelectionEventLogger
import app.category.CategorySelectionListener
import app.offer.tracking.OfferUsageEventLogger
import app.offer.tracking.OfferUsageTracker
import app.viewstate.AppSchedulers
import app.viewstate.SchedulerProvider
import claims.analytics.ClaimOrderConfirmationEventLogger
import claims.analytics.ClaimOrderConfirmationEvents
import claims.analytics.OrderClaimedEventLogger
import claims.analytics.OrderClaimedEvents
import claims.analytics.OrderSubmissionEventLogger
import claims.analytics.OrderSubmissionEvents
import app.analytics.interactions.StoresScreenActions
import app.analytics.interactions.StoresScreenInteractionTracker
import app.location2.LocationManagerStatusProvider
import app.location2.LocationPermissionHandler
import app.location2.LocationStatusProvider
import app.location2.LocationUpdatesHandlerImpl
import location.LocationCallbacks
import app.ui.support.CameraPermissionHandler
import app.ui.support.CameraPermissionHandlerImpl
import app.ui.support.PhotoPicker
import app.ui.support.PhotoPickerImpl
import location.LocationFetcher
import app.analytics.interactions.AccountScreenActions
import app.analytics.interactions.AccountScreenInteractionTracker
import notification.Notifier

val servicesModule: Module = module {

    single<Logger> { TimberErrorReporter() }
    single { DeepLinkStore() }
    single<AppNavigator> { AppNavigatorImpl() }
    single { IntercomPushClient() }
    // Registered as the shared TransferListener, with both constructor arguments resolved by type
    // from the container.
    single<TransferListener> { NotificationScheduler(get(), get()) }
    single<RemoteConfig> { LocalRemoteConfig() }
    // A single NightModeController serves as the app-wide MapCallbacks, so every map consumer
    // shares its state.
    single<MapCallbacks> { NightModeController(get()) }
    // The package info is read on every resolution, and the long version code is narrowed with
    // toInt. For example, a long code of 4294967297 (2^32 + 1) would reach AppUpdateProviderImpl
    // as 1.
    factory<AppUpdateProvider> {
        val context = get<Context>()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        AppUpdateProviderImpl(PackageInfoCompat.getLongVersionCode(packageInfo).toInt(), get())
    }
    // Callers pass the activity first and the scope second. The activity is then forwarded as a
    // parameter to the third constructor dependency's own definition.
    factory { (activity: Activity, scope: LifecycleCoroutineScope) ->
        AppUpdateObserver(scope, get(), get { parametersOf(activity) })
    }

    single<ContextInitializer> {
        AppContextInitializer()
    }

    // A new fragment is made each time because a Fragment instance cannot be added to more than
    // one host.
    factory<MapView> {
        GoogleMapFragment()
    }

    // FirebaseMessaging.getInstance needs the default Firebase app to be initialised before this
    // binding is resolved.
    factory<BlockingTokenSource> {
        FcmTokenProvider(FirebaseMessaging.getInstance())
    }

    // LocationProvider here is the app.location2 type, and the implementation is
    // app.location.LocationProvider imported under the alias DeviceLocationProvider.
    factory<LocationProvider> {
        DeviceLocationProvider(get<Context>())
    }

    factory<ReviewLauncherContract> {
        StoreReviewLauncher()
    }

    // Built per activity, so the updater is tied to the Activity passed through parametersOf.
    factory<AppUpdater> { (activity: Activity) ->
        GooglePlayAppUpdater(activity)
    }

    // Qualified by SSOProvider.GOOGLE so the router below can pick it out. The client id is read
    // from string resources at each resolution.
    factory<SsoAuthenticator>(named(SSOProvider.GOOGLE)) { (fragment: Fragment) ->
        GoogleSSOHandler(
            fragment, get<Context>().getString(
                Strings.googleClientId
            )
        )
    }

    factory<SsoProviderFactory> { (fragment: Fragment) ->
        // The Google authenticator is resolved by its qualifier and bound to the same fragment
        SSOHandlerRouter(
            get(named(SSOProvider.GOOGLE)) {
                parametersOf(
                    fragment
                )
            }
        )
    }

    // The advertising-id provider is the binding returned for TokenSource, built with the
    // container's Context.
    factory<TokenSource> {
        AdvertisingIdProvider(get<Context>())
    }

    single<MapViewProvider> {
        GoogleMapViewProvider()
    }

    // A single shared cache, backed by preferences named "analytics_events", so every analytics
    // logger using EventCache reads and writes the same store.
    single<EventCache> { SharedPreferencesCache(get(), "analytics_events") }
    // The untyped get() inside getInstance resolves the Context, and the second get() supplies the
    // shared EventCache.
    single<AnalyticsLogger> { FirebaseAnalyticsLogger(FirebaseAnalytics.getInstance(get()), get()) }
    // Bound by its concrete type, not an interface, because the location permission handler below
    // asks for RuntimePermissionLogger explicitly.
    factory { RuntimePermissionLogger(get()) }
    // Needs the requesting Fragment passed as a parameter, and resolves its second dependency from
    // the container.
    factory<ContextConsumer> { (fragment: Fragment) -> NotificationPermissionRequester(fragment, get()) }
    factory<BottomNavigationActions> { BottomNavigationInteractionTracker(get()) }
    factory<FeatureOpenActions> { FeatureOpenLogger(get()) }
    // The esim analytics interfaces and loggers are referenced by fully qualified name rather than
    // imported.
    factory<esim.analytics.ScreenViewActions> { esim.analytics.ScreenViewLogger(get()) }
    factory<esim.analytics.SelectionActions> { esim.analytics.SelectionLogger(get()) }
    factory<esim.analytics.PurchaseActions> { esim.analytics.PurchaseLogger(get()) }
    factory<esim.analytics.PurchaseErrorActions> { esim.analytics.PurchaseErrorLogger(get()) }
    factory<esim.analytics.InstallInstructionActions> { esim.analytics.InstallInstructionLogger(get()) }
    factory<DonationScreenTracker> { DonationScreenTrackerImpl(get()) }
    factory<DistanceFormatter> { DistanceFormatterImpl(get()) }
    factory<RefundScreenEvents> { RefundScreenEventLogger(get()) }
    factory<RefundScreenActions> { RefundScreenInteractionTracker(get()) }
    // From here the trackers and helpers are bound interface-to-implementation, each building a
    // fresh instance per injection with one resolved dependency.
    factory<presenter.RapidRefundConsentPresenter> { presenter.RapidRefundConsentTracker(get()) }
    factory<pp.StripeSetupHelper> { pp.SavedCardSetupHelper(get()) }
    factory<app.help.HelpArticleFinder> { app.help.RemoteHelpArticleFinder(get()) }
    // The only binding in this run with no constructor arguments, so it depends on nothing in the
    // container.
    factory<app.help.HelpCenterNavigator> { app.help.IntercomHelpCenterNavigator() }
    factory<app.support.SupportAnalytics> { app.support.IntercomAnalytics(get()) }
    factory<LedgerScreenTracker> { LedgerScreenTrackerImpl(get()) }
    factory<refund.tracking.ScreenTracker> { refund.tracking.RefundScreenTracker(get()) }
    factory<donation.analytics.DonationEventTracker> { donation.analytics.DonationEventTrackerImpl(get()) }
    factory<app.refund.analytics.RefundMethodScreenTracker> { app.refund.analytics.RefundMethodScreenTrackerImpl(get()) }
    factory<app.refund.analytics.CurrencySelectionTracker> { app.refund.analytics.RefundCurrencyTracker(get()) }
    factory<app.analytics.StripeErrorSink> { app.analytics.RefundStripeErrorLogger(get()) }
    // The PayPal connect page opens from the fragment that asks (parametersOf(fragment)).
    factory<paypal.PayPalConnectLauncher> { (fragment: androidx.fragment.app.Fragment) -> paypal.FragmentPayPalConnectLauncher(fragment) }
    // Offer usage and category selection events get loggers created on demand, like the other
    // trackers.
    factory<OfferUsageTracker> { OfferUsageEventLogger(get()) }
    factory<CategorySelectionListener> { CategorySelectionEventLogger(get()) }
    factory<ClaimOrderConfirmationEvents> { ClaimOrderConfirmationEventLogger(get()) }
    factory<OrderClaimedEvents> { OrderClaimedEventLogger(get()) }
    factory<OrderSubmissionEvents> { OrderSubmissionEventLogger(get()) }
    // Resolved by its concrete class, so callers must request RefundAnalytics itself rather than
    // an interface.
    factory { analytics.RefundAnalytics(get()) }
    // Rx view models run their work on the io scheduler and deliver results on the main thread.
    single<SchedulerProvider> { AppSchedulers.getInstance() }
    factory<StoresScreenActions> { StoresScreenInteractionTracker(get()) }
    // The status provider takes one container dependency, and a new instance is created per
    // injection.
    factory<LocationStatusProvider> { LocationManagerStatusProvider(get()) }
    // Built while the fragment initialises: the permission launcher is registered in the constructor.
    factory<LocationCallbacks> { (fragment: Fragment) ->
        LocationPermissionHandler(get(), get(), fragment, get<RuntimePermissionLogger>())
    }
    // Location updates come from a fresh handler on each resolution, separate from the
    // fragment-bound permission handler.
    factory<LocationFetcher> { LocationUpdatesHandlerImpl(get()) }
    // Built while the fragment initialises: both register an activity-result launcher in the constructor.
    factory<CameraPermissionHandler> { (fragment: Fragment) -> CameraPermissionHandlerImpl(fragment, get()) }
    // The picker takes only the fragment, which must be supplied through parametersOf.
    factory<PhotoPicker> { (fragment: Fragment) -> PhotoPickerImpl(fragment) }
    factory<AccountScreenActions> { AccountScreenInteractionTracker(get()) }
    // Notifier is bound by its concrete class, with both constructor arguments resolved by type.
    factory { Notifier(get(), get()) }
}
