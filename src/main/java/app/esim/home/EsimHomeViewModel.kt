/*
 * Turns each GetDataAction from the shared action stream into a sequence of EsimHomeEffect
 * results, with scheduling taken from the injected store. The processing block runs in a fixed
 * order: it loads the user, handles at most one pending deep link, fetches orders and emits
 * ReadyResult. It then reacts to the notification carried by the action, runs further fetches and
 * preloads the images of active offers. Last, it emits SuccessResult and completes. Every emission
 * goes through the not-disposed guards, so nothing is pushed to a disposed subscriber.
 */
package app.esim.home

import android.content.Context
import app.core.CrashlyticsUserIdSetter
import app.core.ESimCardFetcher
import app.core.FetchCurrenciesUseCase
import app.core.FetchOffersUseCase
import app.core.FetchUserUseCase
import app.core.GetOrderByIdUseCase
import app.core.GetOrdersUseCase
import app.core.GuestUserCheck
import app.core.RegisterPushTokenUseCase
import app.core.ResetUserUseCase
import app.deeplink.DeepLink
import app.deeplink.DeepLinkStore
import app.deeplink.DeepLinkType
import app.notification2.PieNotification
import app.ui.support.ActionCallback
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createTransformer
import app.viewstate.emitIfNotDisposed
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EsimHomeViewModel : PublishingTransformer<PieAction, EsimHomeEffect>(), KoinComponent {
    private val store: SchedulerProvider by inject()
    private val settingsStore: FetchUserUseCase by inject()
    private val profileRepository: ResetUserUseCase by inject()
    private val purchaseRepository: RegisterPushTokenUseCase by inject()
    private val countryRepository: GetOrderByIdUseCase by inject()
    private val userRepository: FetchCurrenciesUseCase by inject()
    private val sessionRepository: FetchOffersUseCase by inject()
    private val accountRepository: GetOrdersUseCase by inject()
    private val esimCardRepository: ESimCardFetcher by inject()
    private val flagStore: DeepLinkStore by inject()
    private val orderRepository: GuestUserCheck by inject()
    private val offersRepository: CrashlyticsUserIdSetter by inject()
    private val notifier: ActionCallback by inject()
    private val context: Context by inject()

    /**
     * The errorResult lambda wraps a Throwable into ErrorResult, so a failure becomes a result
     * value on the stream.
     */
    private val actionProcessor: ObservableTransformer<PieAction.GetDataAction, EsimHomeEffect> =
        createTransformer(
            store,
            errorResult = { throwable -> EsimHomeEffect.ErrorResult(throwable) }
        ) { emitter, action -> emitter.run {

            // The user returned here is needed only by the orderRepository check on the next line.
            val user = settingsStore()

            // When that check returns true, notifier is invoked before any deep link is looked at.
            if (orderRepository(user)) notifier()

            // Because of the else-if, only one deep link is consumed per action: if an email
            // confirmation is present, a pending marketing link is left in the store for a later
            // GetDataAction.
            if (flagStore.has(DeepLinkType.EMAIL_CONFIRMATION)) {
                val result =
                    flagStore.consume(DeepLinkType.EMAIL_CONFIRMATION) as DeepLink.EmailConfirmation?

                if (result != null) {
                    profileRepository(result.token)

                    emitIfNotDisposed(EsimHomeEffect.DoneResult)
                }

            } else if (flagStore.has(DeepLinkType.ESIM_MARKETING)) {
                val result =
                    flagStore.consume(DeepLinkType.ESIM_MARKETING) as DeepLink.EsimMarketing?

                if (result != null) {
                    emitIfNotDisposed(EsimHomeEffect.MarketingShownResult)
                }
            }

            accountRepository()

            // ReadyResult is emitted only after the orders fetch returns and before the
            // notification is handled.
            emitIfNotDisposed(EsimHomeEffect.ReadyResult)
            // TripExit and a null notification do nothing. The two other cases emit a result only
            // when their lookup, by orderId or by eSimId, returns non-null.
            when (action.pieNotification) {
                is PieNotification.CustomsStampReminder -> {
                    val result = countryRepository(action.pieNotification.orderId)
                    result?.let { emitIfNotDisposed(EsimHomeEffect.IncompleteOrderResult(it)) }
                }

                is PieNotification.TripExit, null -> {
                }

                is PieNotification.ESimDataUsageAlert -> {
                    val eSimCard =
                        esimCardRepository(action.pieNotification.eSimId)

                    if (eSimCard != null) {
                        emitIfNotDisposed(
                            EsimHomeEffect.ESimCardResult(eSimCard)
                        )
                    }
                }
            }

            userRepository()

            purchaseRepository()

            offersRepository()

            val offers = sessionRepository()

            // Inactive offers and null URLs are dropped. For example, [active "a", inactive "b",
            // active null] gives ["a"].
            preloadImages(offers.mapNotNull { if (it.isActive) it.imageUrl else null })

            emitIfNotDisposed(EsimHomeEffect.SuccessResult)
            // Completing after SuccessResult ends this action's result stream.
            completeIfNotDisposed()
        } }

    /**
     * Only GetDataAction is routed to actionProcessor, so other PieAction types produce no results
     * here.
     */
    override fun transformShared(shared: Observable<PieAction>): List<Observable<EsimHomeEffect>> {
        val getDataResults =
            shared.ofType(PieAction.GetDataAction::class.java)
                .compose(actionProcessor)

        return listOf(getDataResults)
    }

    /**
     * preload() loads each URL into Glide's cache without a display target, using the injected
     * context.
     */
    private fun preloadImages(images: List<String>) {
        val requestManager = Glide.with(context)

        for (image in images) {
            requestManager.asDrawable().load(image).preload()
        }
    }
}
