/*
 * Turns address actions into address results. Each action type is split off the shared stream and
 * run through its own transformer on the injected schedulers. Loading reads the country list and
 * the stored user, then the remotely fetched user, so it can emit two data results in a row.
 * Saving submits the address and emits Idle.
 */
package address2

import app.core.AddressUpdater
import app.core.CountryListSupplier
import app.core.FetchUserUseCase
import app.core.UserSupplier
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createTransformer
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable
import org.koin.core.component.KoinComponent

class AddressViewModel : PublishingTransformer<AddressAction, AddressResult>(), KoinComponent {

    /**
     * Passing this into the transformers below resolves it while the view model is being built, so
     * Koin must already be started.
     */
    private val processorHolder: SchedulerProvider by lazy { getKoin().get() }

    private val addressRepository: UserSupplier by lazy { getKoin().get() }

    private val userRepository: FetchUserUseCase by lazy { getKoin().get() }

    private val countryRepository: CountryListSupplier by lazy { getKoin().get() }

    private val saveRepository: AddressUpdater by lazy { getKoin().get() }

    /**
     * Passes null where save passes Loading, so nothing precedes the data; any throwable is
     * wrapped in ErrorResult.
     */
    private val loadTransformer = createTransformer<AddressAction.GetDataAction, AddressResult>(
        processorHolder,
        null,
        { AddressResult.ErrorResult(it) },
    ){scope, action ->
        val countries = countryRepository.invoke()

        // A null user skips this emission; address and country id are both null when the user has
        // no address.
        val user = addressRepository.invoke()
        if (user != null) {
            scope.emitIfNotDisposed(AddressResult.DataResult(user.address, countries, user.address?.countryId))
        }

        // Always emitted after the stored user's result, so the remote data replaces it.
        val remoteUser = userRepository.invoke()
        scope.emitIfNotDisposed(AddressResult.DataResult(remoteUser.address, countries, remoteUser.address?.countryId))
        scope.completeIfNotDisposed()
    }

    private val saveTransformer = createTransformer<AddressAction.SaveDataAction, AddressResult>(
        processorHolder,
        { AddressResult.Loading },
        { AddressResult.ErrorResult(it) },
    ){scope, action ->
        saveRepository.invoke(action.newAddress, action.currentCountryId)
        // Idle, not a data result, marks the end of a save; the address is not reloaded here.
        scope.emitIfNotDisposed(AddressResult.Idle)
        scope.completeIfNotDisposed()
    }

    override fun transformShared(shared: Observable<AddressAction>): List<Observable<AddressResult>> {
        val getData = shared
            .ofType(AddressAction.GetDataAction::class.java)
            .compose(loadTransformer)

        val saveData = shared
            .ofType(AddressAction.SaveDataAction::class.java)
            .compose(saveTransformer)

        // Returns one result stream per action type.
        return listOf(
            getData,
            saveData
        )
    }

}
