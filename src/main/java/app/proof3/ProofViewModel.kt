/*
 * Turns the shared ProofAction stream into ProofResult streams by sending each action type to its
 * own processor, both built from the injected SchedulerProvider. Loading looks up the proof's
 * images and pairs them with a passport from the action or from the user sources. Saving submits
 * the passport and photos, then fetches the proof's images again. Each processor emits one result,
 * then completes, and maps a Throwable to ErrorResult.
 */
package app.proof3

import app.core.FetchUserUseCase
import app.core.ProofFetcher
import app.core.SubmitPassportUseCase
import app.core.UserSupplier
import io.reactivex.rxjava3.core.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.proof3.ProofAction.GetDataAction
import app.proof3.ProofAction.SaveDataAction
import app.proof3.ProofResult.DataResult
import app.proof3.ProofResult.ErrorResult
import app.proof3.ProofResult.LoadingResult
import app.proof3.ProofResult.SaveSuccessResult
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed

class ProofViewModel : PublishingTransformer<ProofAction, ProofResult>(), KoinComponent {

    /**
     * Both processors are built from this SchedulerProvider; Koin's inject resolves each field
     * lazily on first use.
     */
    private val passportService by inject<SchedulerProvider>()
    private val proofService by inject<UserSupplier>()
    private val sessionService by inject<FetchUserUseCase>()
    private val photoService by inject<SubmitPassportUseCase>()
    private val uploadService by inject<ProofFetcher>()

    /**
     * Passes null where the save processor passes LoadingResult; a proof that is missing or has no
     * images gives an empty photo list.
     */
    private val getDataProcessor = passportService.createActionProcessor<GetDataAction, ProofResult>(
            null,
            { ErrorResult(it) },
            { action ->
                val media = uploadService.invoke(action.proofId)?.images ?: emptyList()
                // A passport in the action skips both user lookups, e.g. GetDataAction(id, p)
                // emits DataResult(p, images).
                if (action.passport != null) {
                    emitIfNotDisposed(DataResult(action.passport, media))
                } else {
                    // No passport in the action: take the supplied user's, else the fetched user's
                    val passport = proofService.invoke()?.passport ?: sessionService.invoke().passport
                    emitIfNotDisposed(DataResult(passport, media))
                }
                completeIfNotDisposed()
            })


    /**
     * The proof is fetched only after submission returns, so the emitted images are read after the
     * save.
     */
    private val saveDataProcessor = passportService.createActionProcessor<SaveDataAction, ProofResult>(
            { LoadingResult },
            { ErrorResult(it) },
            { action ->
                photoService.invoke(action.passport, action.photos)
                val media = uploadService.invoke(action.proofId)

                emitIfNotDisposed(SaveSuccessResult(media?.images ?: emptyList()))
                completeIfNotDisposed()
            })


    /**
     * ofType filters the shared stream, so each action class reaches only its own processor.
     */
    override fun transformShared(shared: Observable<ProofAction>): List<Observable<ProofResult>> {
        val getData = shared.ofType(GetDataAction::class.java).compose(getDataProcessor)
        val saveData = shared.ofType(SaveDataAction::class.java).compose(saveDataProcessor)
        return listOf(getData, saveData)
    }
}
